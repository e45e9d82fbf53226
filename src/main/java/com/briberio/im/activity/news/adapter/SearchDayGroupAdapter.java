/*
 * Renders a scrolling calendar of month blocks, each with a title and a seven-column grid of days
 * built by a nested SearchDayChildAdapter. The first block also shows a weekday header row from
 * Sunday to Saturday. A day tap inside a month is passed up together with that month's time text,
 * so the caller learns both the month and the day.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.CalenderEntity;
import com.briberio.im.activity.news.entity.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 搜索某天消息 月份的列表
 */
public class SearchDayGroupAdapter extends BaseQuickAdapter<CalenderEntity, BaseViewHolder> {

    private Context context;

    public SearchDayGroupAdapter(Context context, List<CalenderEntity> data) {
        super(R.layout.item_group_month, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderEntity item) {
        // The divider and title bar belong to the weekday header, which is shown only on the first
        // block.
        TextView line = helper.getView(R.id.title_line);
        LinearLayout titleLinear = helper.getView(R.id.title_linear);
        ((TextView) helper.getView(R.id.group_title)).setText(item.getTime());

        // Only the holder at position 0 builds the header. Others hide it, which also clears the
        // header from a reused holder that was first.
        if (helper.getPosition() == 0) {
            RecyclerView recyclerView_title = helper.getView(R.id.recyclerView_title);
            List<Day> day_list = new ArrayList<Day>();
            // Weekend names get status 0 and weekdays get -1. Neither status is tappable, so this
            // header adapter needs no listener.
            day_list.add(new Day("日", 0));
            day_list.add(new Day("一", -1));
            day_list.add(new Day("二", -1));
            day_list.add(new Day("三", -1));
            day_list.add(new Day("四", -1));
            day_list.add(new Day("五", -1));
            day_list.add(new Day("六", 0));

            SearchDayChildAdapter dayChildAdapter = new SearchDayChildAdapter(context, day_list);
            // Seven columns, so each weekday name lines up above its day column in the month grid
            // below.
            recyclerView_title.setLayoutManager(new GridLayoutManager(context, 7));
            recyclerView_title.setAdapter(dayChildAdapter);
            line.setVisibility(View.VISIBLE);
            titleLinear.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            titleLinear.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_day);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, item.getYear());
        calendar.set(Calendar.MONTH, item.getMonth() - 1);

        recyclerView.setVisibility(View.VISIBLE);
        // A new child adapter and grid layout are created on every bind, so a reused holder shows
        // only this month's days.
        SearchDayChildAdapter dayChildAdapter = new SearchDayChildAdapter(context, item.getDayList());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerView.setAdapter(dayChildAdapter);

        dayChildAdapter.setListener(new SearchDayChildAdapter.OnItemClickListener(){
            @Override
            public void onClickItem(String day) {
                // Combines the month text with the day string. Example: a month titled "2024年3月"
                // and a tapped "15日" reports both. The listener must already be set.
                listener.onClickItem(item.getTime(), day);
            }
        });

    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickItem(String time, String day);
    }

    /**
     * Must be called before any day cell with status 1 or 3 can be tapped.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
