/*
 * Renders one calendar cell per Day, styled by its colorStatus, and reports taps on selectable
 * cells. Status -1 and 1 give green text on white, 0 gives time-colored text on white, and 2 and 3
 * give white text on blue. Only status 1 or 3 forwards a tap, with "日" appended to the cell text.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.Day;

import java.util.List;

/**
 * 搜索某天消息 天的列表
 */
public class SearchDayChildAdapter extends BaseQuickAdapter<Day, BaseViewHolder> {

    /**
     * Needed to resolve colors and drawables while binding.
     */
    private Context context;

    public SearchDayChildAdapter(Context context, List<Day> data) {
        super(R.layout.item_child_day, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Day item) {
        TextView textView = helper.getView(R.id.item_day);
        textView.setText(item.getStr());

        // Values outside -1 to 3 are not styled, so the cell keeps whatever its view last had.
        int colorStatus = item.getColorStatus();
        if (colorStatus == -1) {
            textView.setTextColor(context.getResources().getColor(R.color.color_theme_green));
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_back_white));
        } else if (colorStatus == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.color_time));
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_back_white));
        } else if (colorStatus == 1) {
            textView.setTextColor(context.getResources().getColor(R.color.color_theme_green));
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_back_white));
        } else if (colorStatus == 2) {
            textView.setTextColor(context.getResources().getColor(R.color.color_white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_back_blue));
        } else if (colorStatus == 3) {
            textView.setTextColor(context.getResources().getColor(R.color.color_white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.corner_back_blue));
        }

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at tap time. Example: a cell "15" with status 3 reports
                // "15日", while status 0 or 2 does nothing. A listener must be set whenever a cell
                // with status 1 or 3 can be tapped.
                if (item.getColorStatus() == 1 || item.getColorStatus() == 3) {
                    listener.onClickItem(item.getStr()+"日");
                }
            }
        });

    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickItem(String day);
    }

    /**
     * Without this call, taps on status 1 or 3 cells reach a null listener. Header cells use only
     * 0 and -1, so they never reach it.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
