/*
 * Bottom-sheet picker that edits one end of a daily time range written as "HH:MM-HH:MM". show
 * parses the current range into the from and to fields, uses the state to pick which end to edit,
 * and seeds two wheels with that end's hour and minute. Wheel selections update the pending choice
 * fields. Confirm copies them into the chosen end, rebuilds the zero-padded range string and hands
 * it to the listener. While the picker is shown the activity window is dimmed, and the dismiss
 * listener restores it on every close path.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.briberio.im.R;
import com.briberio.im.databinding.PopChoiceTimeBinding;
import com.briberio.im.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PopChoiceTime extends PopupWindow {

    private Context context;
    private OnClickListener onClickListener;

    private PopChoiceTimeBinding binding;

    private int state;

    /**
     * Labels for the wheels: 24 hour entries and 60 minute entries, each zero-padded to two digits
     * with a unit suffix, so a list index equals the value it shows.
     */
    private List<String> hourData;
    private List<String> minData;
    private Window window = null;
    private final int offset = 2;
    /**
     * Both ends of the range as parsed by show, followed by the pending wheel selection that
     * confirm writes into one of them.
     */
    private int fromHour = 0;
    private int fromMin = 0;
    private int toHour = 0;
    private int toMin = 0;
    private int choiceHour = 0;
    private int choiceMin = 0;

    public PopChoiceTime(Activity context, OnClickListener onClickListener) {
        this.context = context;
        window = context.getWindow();
        this.onClickListener = onClickListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PopChoiceTimeBinding.inflate(inflater);

        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);

        hourData = new ArrayList<>();
        minData = new ArrayList<>();
        hourData.clear();
        minData.clear();
        for (int i = 0; i < 60; i++) {
            if (i < 24) {
                if (i < 10) {
                    hourData.add("0" + i + "时");
                } else {
                    hourData.add(i + "时");
                }
            }
            if (i < 10) {
                minData.add("0" + i + "分");
            } else {
                minData.add(i + "分");
            }
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0f;
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
        });

        binding.popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.popSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 commits the choice to the start and state 2 to the end. Any other state
                // changes neither end.
                switch (state) {
                    case 1:
                        fromHour = choiceHour;
                        fromMin = choiceMin;
                        break;
                    case 2:
                        toHour = choiceHour;
                        toMin = choiceMin;
                        break;
                }
                // Worked example: a start of 8:05 and an end of 17:30 give "08:05-17:30", with
                // each part padded to two digits.
                StringBuilder builder = new StringBuilder();
                if (fromHour < 10) {
                    builder.append("0");
                }
                builder.append(fromHour).append(":");
                if (fromMin < 10) {
                    builder.append("0");
                }
                builder.append(fromMin).append("-");
                if (toHour < 10) {
                    builder.append("0");
                }
                builder.append(toHour).append(":");
                if (toMin < 10) {
                    builder.append("0");
                }
                builder.append(toMin);
                onClickListener.onClick(builder);
                PopChoiceTime.this.dismiss();
            }
        });
    }

    public void show(View parent, int state, String time) {
        Log.e("SDKVNDLSV", "==time===" + time);
        // Splits on either ':' or '-', so "08:30-17:05" yields four fields parsed as 8, 30, 17 and
        // 5. The string must hold four integer fields, or parsing throws.
        String[] times = time.split(":|-");
        fromHour = Integer.parseInt(times[0]);
        fromMin = Integer.parseInt(times[1]);
        toHour = Integer.parseInt(times[2]);
        toMin = Integer.parseInt(times[3]);

        this.state = state;
        // For any state other than 1 or 2, the title and the pending choice stay as the previous
        // call left them.
        switch (state) {
            case 1:
                binding.popTitle.setText("开启时间");
                choiceHour = fromHour;
                choiceMin = fromMin;
                break;
            case 2:
                binding.popTitle.setText("关闭时间");
                choiceHour = toHour;
                choiceMin = toMin;
                break;
        }
        showWheel(binding.wheelHour, hourData, choiceHour);
        showWheel(binding.wheelMin, minData, choiceMin);
        // Dims the activity behind the popup; the dismiss listener set in the constructor undoes
        // this.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each call installs a fresh listener on the wheel. The wheel's view id decides whether a
     * selection updates the pending hour or the pending minute, and the selected index is used
     * directly as the value.
     */
    private void showWheel(WheelView wheelView, List<String> data, int choice) {
        wheelView.setOffset(offset - 1);
        wheelView.setItems(data);
        wheelView.setSeletion(choice);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("TAG", "selectedIndex: " + selectedIndex + ", item: " + item);
                switch (wheelView.getId()) {
                    case R.id.wheel_hour:
                        choiceHour = selectedIndex;
                        break;
                    case R.id.wheel_min:
                        choiceMin = selectedIndex;
                        break;
                }
            }
        });
    }

    private boolean isRightChoice() {
        if (fromHour > toHour) {
            return false;
        }
        if (fromHour == toHour) {
            return fromMin < toMin;
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(StringBuilder time);
    }

}
