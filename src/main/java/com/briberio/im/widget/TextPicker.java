/*
 * Wraps a styled OptionPicker dialog from the cn.qqtheme library for choosing one string from a
 * list, and reports the pick through OnComplete. The picker is built from the options list at
 * construction, so setOptions rebuilds it through init. A selection set earlier is then lost,
 * while the callback survives because the listener reads the field when a pick happens.
 */
package com.briberio.im.widget;

import android.app.Activity;
import android.graphics.Color;

import cn.qqtheme.framework.picker.OptionPicker;

import com.briberio.im.R;

import java.util.List;

public class TextPicker {
    public interface OnComplete{
        void onComplete(int index,String text);
    }
    Activity activity;
    OptionPicker picker;
    OnComplete onComplete;
    List<String> options;
    public TextPicker(Activity activity){
        this.activity = activity;
        init(activity);
    }
    public TextPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = options;
        init(activity);
    }

    public void setOnComplete(OnComplete onComplete) {
        this.onComplete = onComplete;
    }

    public void setSelect(int index){
        picker.setSelectedIndex(index);
    }
    private void init(Activity activity) {
        // Each call creates a new picker and replaces the previous one.
        picker = new OptionPicker(activity, options);
        picker.setOffset(3);
        picker.setTextSize(18);
        picker.setTextColor(Color.parseColor("#1A1A1A"),Color.parseColor("#808080"));
        picker.setHalfScreen(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.color_line));
        picker.setDividerColor(activity.getResources().getColor(R.color.color_line));
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(Color.parseColor("#1A1A1A"));
        picker.setTopLineHeight(1);
        picker.setTopLineVisible(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // With no callback set, a pick is ignored.
                if (onComplete != null) onComplete.onComplete(index, item);
            }
        });
    }

    public void setOptions(List<String> options) {
        this.options = options;
        init(activity);
    }

    public boolean isShowing() {
        return picker.isShowing();
    }
    public void show(){
        // A null or empty list shows nothing, as after the one-argument constructor.
        if (options == null || options.size() == 0) return;
        picker.show();
    }
    public void dismiss(){
        picker.dismiss();
    }
}
