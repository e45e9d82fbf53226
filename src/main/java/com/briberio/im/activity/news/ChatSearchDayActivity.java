/*
 * Builds a month-by-month calendar of the days on which one conversation has messages, and jumps
 * to the earliest message of a chosen day. initData reads the conversation's messages, parses the
 * newest and oldest realDay strings into year, month and day, and calls addData for each month in
 * that span in ascending order. addData lays each month out as a Sunday-first grid of Day cells
 * whose status comes from a per-day Realm lookup in findFirst. A tapped day goes to findResult,
 * which posts that day's earliest message as a "search_locator" MessageCancelEvent and finishes
 * with RESULT_OK.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.SearchDayGroupAdapter;
import com.briberio.im.activity.news.entity.CalenderEntity;
import com.briberio.im.activity.news.entity.Day;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatSearchDayActivity extends BaseActivity {

    private ActivityRecycleBinding binding;
    /**
     * Year, month and day of the oldest (old_*) and newest (last_*) message, parsed in initData.
     */
    private int old_y,old_m,old_d,last_y,last_m,last_d;
    private SearchDayGroupAdapter adapter;
    private String identify = "";
    /**
     * Shared by every query in this screen and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * realDay strings of the oldest and newest message; lastTime also marks the newest day in
     * findFirst.
     */
    private String oldTime = "";
    private String lastTime = "";
    private List<CalenderEntity> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding =(ActivityRecycleBinding)bindingView;
        binding.swipeRefresh.setEnabled(false);
        identify = getIntent().getStringExtra("identify");
        initData();
    }

    private void initData() {
        RealmResults<LocalMessage> infos = realm.where(LocalMessage.class).beginGroup()
                .equalTo("identify", identify)
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.DESCENDING);

        if (infos.size() != 0) {
            // The results are sorted newest first, so index 0 holds the newest message and the
            // last index holds the oldest.
            lastTime = infos.get(0).getRealDay();
            oldTime = infos.get(infos.size()-1).getRealDay();
            LogUtils.e("DDDD", "=======lastTime========" + lastTime);
            LogUtils.e("DDDD", "=======oldTime========" + oldTime);
            // Splitting on the year, month and day markers leaves three numeric parts. A realDay
            // in any other format makes parseInt throw.
            String[] lastParts = lastTime.split("年|月|日");
            last_y = Integer.parseInt(lastParts[0]);
            last_m = Integer.parseInt(lastParts[1]);
            last_d = Integer.parseInt(lastParts[2]);
            String[] oldParts = oldTime.split("年|月|日");
            old_y = Integer.parseInt(oldParts[0]);
            old_m = Integer.parseInt(oldParts[1]);
            old_d = Integer.parseInt(oldParts[2]);

            for (LocalMessage vo:infos) {
                LogUtils.e("DDDD", "-------RealDay:" + vo.getRealDay());
                LogUtils.e("DDDD","infos="+Utils.getTimeStr(vo.getTimestamp()));
            }

            // Example: oldest in month 11 of year Y and newest in month 2 of Y+1. The first year
            // runs months 11 to 12 and the last year runs 1 to 2, so four entries are added in
            // order. Within a single year only old_m to last_m are added.
            for (int i = old_y;i<last_y+1;i++){
                if(i==old_y){
                    if (old_y == last_y){//判断为一年
                        for (int j = old_m; j <last_m+1 ; j++) {
                            addData(i,j);
                        }
                    }else{
                        for (int j = old_m; j <13 ; j++) {
                            addData(i,j);
                        }
                    }
                }else {
                    if (i==last_y){
                        for (int j = 1; j <last_m+1 ; j++) {
                            addData(i,j);
                        }
                    }else {
                        for (int j = 1; j <13 ; j++) {
                            addData(i,j);
                        }
                    }
                }
            }
            initBaseView();
            LogUtils.e("DDDD", "=======1========" + infos.get(0).getRealDay());
        }else{
            // With no messages, only the empty view is shown and no adapter is attached.
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    private void initBaseView() {
        adapter = new SearchDayGroupAdapter(this,dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
        // Months are added oldest first, so scrolling to the last index shows the most recent
        // month.
        binding.recyclerView.scrollToPosition(dataList.size()-1);
        adapter.setListener(new SearchDayGroupAdapter.OnItemClickListener(){

            @Override
            public void onClickItem(String  time, String day) {
                // The concatenated string must equal a stored realDay exactly, because findResult
                // matches with equalTo.
                findResult(time+day);
            }
        });
    }

    private void addData(int year, int month) {
        CalenderEntity calend = new CalenderEntity();
        calend.setYear(year);
        calend.setMonth(month);
        String thisTime;
        // The month is zero-padded to two digits so the label lines up with the realDay text used
        // in the queries.
        if(month<10){
            thisTime = year+"年0"+month+"月";
        }else {
            thisTime = year+"年"+month+"月";
        }
        calend.setTime(thisTime);
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        // The day is set to 1 before the month, so that a current day such as 31 cannot roll the
        // date into the following month when a shorter month is set.
        ca.set(Calendar.DATE, 1);
        ca.set(Calendar.MONTH, month-1);
        //获取某月最大天数
        int lastDay = ca.getActualMaximum(Calendar.DATE);
        //设置为当月第一天
        ca.set(Calendar.DATE, 1);
        //当月第一天是星期几
        int day_of_week = ca.get(Calendar.DAY_OF_WEEK);
        LogUtils.e("SDLVNDLSV","dayOfWeek:"+day_of_week);
        List<Day> monthkList = new ArrayList<Day>();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        // Sunday-first grid: day_of_week - 1 blank cells before the 1st.
        for (int y = 0; y < day_of_week - 1; y++) {
            // Blank cells have empty text and status 0. For example, a month whose 1st falls on a
            // Wednesday (4) starts with three blanks.
            monthkList.add(new Day("",0));
        }
        for (int h = 1;h<=ca.getActualMaximum(Calendar.DAY_OF_MONTH);h++){
            if(h<10){
                // The day is zero-padded so that findFirst builds the same text as the stored
                // realDay.
                monthkList.add( findFirst(thisTime,"0"+h));
            }else {
                monthkList.add( findFirst(thisTime,h+""));
            }
        }
        calend.setDayList(monthkList);
        dataList.add(calend);
    }

    private Day findFirst(String thisTime, String day) {
        Day vo = new Day(day);
        // Full day string with the day marker. The query uses contains, so it also matches a
        // realDay that merely includes this text.
        String time = thisTime+day+"日";
        RealmQuery<LocalMessage> query = realm.where(LocalMessage.class)
                .beginGroup().equalTo("identify", identify)
                .contains("realDay", time)
                .endGroup();
        LogUtils.e("DDDD", "-------thisTime:" + time);
        LocalMessage dayMessage = query.findFirst();
        // Status 0 means no message that day and 1 means at least one. The newest message's day is
        // then overridden to 3.
        vo.setColorStatus( dayMessage ==  null ? 0 : 1);
        if (lastTime.equalsIgnoreCase(time)) vo.setColorStatus(3);
        return vo;
    }

    @Override
    protected String onTitle() {
        return "按日期查找";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void findResult(String time) {
        // Sorted ascending, so index 0 is the earliest message of the chosen day.
        RealmResults<LocalMessage> infos = realm.where(LocalMessage.class)
                .beginGroup().equalTo("identify", identify)
                .equalTo("realDay", time)
                .endGroup()
                .findAll()
                .sort("timestamp", Sort.ASCENDING);
        // When the day has no matching message, nothing is posted and the screen stays open.
        if (infos.size() != 0){
            EventBus.getDefault().post(new MessageCancelEvent("search_locator",infos.get(0)));
            LogUtils.e("DLLVS","==search_locator==1=");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
