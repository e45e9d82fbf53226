/*
 * Edits a recurring mute schedule made of a start time, an end time and a set of weekdays. Initial
 * values come from the "startTime", "endTime" and "weekDays" extras. The day buttons toggle the
 * digits "1" to "7" in weekDays, and showDayView redraws highlights and a summary line after each
 * change. The time fields open a PopChoiceTime picker seeded with "start-end" and keep the half
 * that matches the field tapped. "完成" returns the joined weekdays in "result_str" plus both times
 * with RESULT_OK, but only after both times are set and at least one day is chosen.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityForbiddenTimeBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.PopChoiceTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 禁言时间段
 */
public class ForbiddenTimeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityForbiddenTimeBinding binding;
    /**
     * Backgrounds for selected and unselected day buttons, loaded once and reused on every redraw.
     */
    private Drawable drawableTrue,drawableFalse;
    private PopChoiceTime popChoiceTime;

    /**
     * Defaults used only to seed the picker; they count as chosen only once isStart or isEnd
     * becomes true.
     */
    private String startTime = "00:00";
    private String endTime = "23:59";
    /**
     * Day numbers as strings, "1" for Monday through "7" for Sunday according to the button
     * comments; sorting keeps the summary and the returned string in day order.
     */
    private List<String> weekDays = new ArrayList<>();//禁言重复

    private int colorWhite=0,colorTitle=0,colorTime=0;
    /**
     * isStart and isEnd record whether each time was given, either by an incoming extra containing
     * ':' or by the picker; the finish action checks both.
     */
    private boolean isStart = false;
    private boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_time);
        binding = (ActivityForbiddenTimeBinding) bindingView;
        initBaseView();
    }

    private void initBaseView() {
        colorWhite = getResources().getColor(R.color.color_white);
        colorTitle = getResources().getColor(R.color.color_title);
        colorTime = getResources().getColor(R.color.color_time);
        drawableTrue = getResources().getDrawable(R.drawable.corner_back_green);
        drawableFalse = getResources().getDrawable(R.drawable.corner_back_white);
        setTitleRightText("完成", Color.TRANSPARENT, 0);

        getTitleRightView().setOnClickListener(this);
        binding.itemTime1.setOnClickListener(this);
        binding.itemTime2.setOnClickListener(this);
        binding.itemTime3.setOnClickListener(this);
        binding.itemTime4.setOnClickListener(this);
        binding.itemTime5.setOnClickListener(this);
        binding.itemTime6.setOnClickListener(this);
        binding.itemTime7.setOnClickListener(this);

        binding.timeEnd.setOnClickListener(this);
        binding.timeStart.setOnClickListener(this);
        String timeStart = getIntent().getStringExtra("startTime");
        String timeEnd = getIntent().getStringExtra("endTime");
        String weekStr = getIntent().getStringExtra("weekDays");
        // A missing or empty weekDays extra keeps the empty list, so the summary shows "无".
        if(!Utils.getStringValue(weekStr).isEmpty()){
            weekDays = Utils.strToList(weekStr);
            Collections.sort(weekDays);
        }
        showDayView();
        // A value without ':' counts as unset: the field is blanked and isStart stays false, so a
        // time must be picked before finishing.
        if(timeStart.contains(":")){
            startTime = timeStart;
            isStart = true;
            showTimeView(binding.timeStart,startTime);
        }else {
            binding.timeStart.setText("");
        }
        if(timeEnd.contains(":")){
            endTime = timeEnd;
            isEnd = true;
            showTimeView(binding.timeEnd,endTime);
        }else {
            binding.timeEnd.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_right://完成
                if(!isStart){
                    ZZToast.showInfo("请设置开始时间");
                    return;
                }
                if(!isEnd){
                    ZZToast.showInfo("请设置关闭时间");
                    return;
                }
                if(weekDays.size()==0){
                    ZZToast.showInfo("请设置重复周期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result_str", Utils.listToStringAll(weekDays));
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.item_time1://周一
                // A String argument selects List.remove(Object), which removes by value rather
                // than by index, so tapping a selected day clears just that day.
                if(weekDays.contains("1")){
                    weekDays.remove("1");
                }else {
                    weekDays.add("1");
                }
                showDayView();
                break;
            case R.id.item_time2://周二
                if(weekDays.contains("2")){
                    weekDays.remove("2");
                }else {
                    weekDays.add("2");
                }
                showDayView();
                break;
            case R.id.item_time3://周三
                if(weekDays.contains("3")){
                    weekDays.remove("3");
                }else {
                    weekDays.add("3");
                }
                showDayView();
                break;
            case R.id.item_time4://周四
                if(weekDays.contains("4")){
                    weekDays.remove("4");
                }else {
                    weekDays.add("4");
                }
                showDayView();
                break;
            case R.id.item_time5://周五
                if(weekDays.contains("5")){
                    weekDays.remove("5");
                }else {
                    weekDays.add("5");
                }
                showDayView();
                break;
            case R.id.item_time6://周六
                if(weekDays.contains("6")){
                    weekDays.remove("6");
                }else {
                    weekDays.add("6");
                }
                showDayView();
                break;
            case R.id.item_time7://周日
                if(weekDays.contains("7")){
                    weekDays.remove("7");
                }else {
                    weekDays.add("7");
                }
                showDayView();
                break;
            case R.id.time_start://选择开始时间
                showTimeChoice(1);
                break;
            case R.id.time_end://选择结束时间
                showTimeChoice(2);
                break;
        }
    }

    private void showDayView() {
        // A string sort is enough because each entry is one digit, so text order and numeric order
        // agree: ["5","1","3"] becomes ["1","3","5"].
        Collections.sort(weekDays);
        binding.itemTime1.setBackground(weekDays.contains("1") ? drawableTrue : drawableFalse);
        binding.itemTime2.setBackground(weekDays.contains("2") ? drawableTrue : drawableFalse);
        binding.itemTime3.setBackground(weekDays.contains("3") ? drawableTrue : drawableFalse);
        binding.itemTime4.setBackground(weekDays.contains("4") ? drawableTrue : drawableFalse);
        binding.itemTime5.setBackground(weekDays.contains("5") ? drawableTrue : drawableFalse);
        binding.itemTime6.setBackground(weekDays.contains("6") ? drawableTrue : drawableFalse);
        binding.itemTime7.setBackground(weekDays.contains("7") ? drawableTrue : drawableFalse);

        binding.itemTime1.setTextColor(weekDays.contains("1") ? colorWhite : colorTitle);
        binding.itemTime2.setTextColor(weekDays.contains("2") ? colorWhite : colorTitle);
        binding.itemTime3.setTextColor(weekDays.contains("3") ? colorWhite : colorTitle);
        binding.itemTime4.setTextColor(weekDays.contains("4") ? colorWhite : colorTitle);
        binding.itemTime5.setTextColor(weekDays.contains("5") ? colorWhite : colorTitle);
        // Saturday and Sunday use colorTime when unselected, which sets the weekend buttons apart
        // from the weekdays.
        binding.itemTime6.setTextColor(weekDays.contains("6") ? colorWhite : colorTime);
        binding.itemTime7.setTextColor(weekDays.contains("7") ? colorWhite : colorTime);
        // Maps each digit to its Chinese day name and any comma in the joined string to "、"; a
        // join of "1,3,7" becomes "一、三、日".
        String week = Utils.listToStringAll(weekDays)
                .replace("1","一")
                .replace("2","二")
                .replace("3","三")
                .replace("4","四")
                .replace("5","五")
                .replace("6","六")
                .replace("7","日")
                .replace(",","、");
        binding.dayChoiced.setText(week);
        // No selected days yields an empty string, which is shown as "无" instead.
        if(week.isEmpty()){
            binding.dayChoiced.setText("无");
        }
    }

    private void showTimeView(TextView textView, String choiceData) {
        // Expects a time with one ':' separating hours and minutes, so "08:30" is shown as
        // "08时30分".
        String[] str = choiceData.split(":");
        textView.setText(str[0]+"时"+str[1]+"分");
    }

    private void showTimeChoice(int state) {
        // The picker is seeded with both current times joined by '-', which by default is
        // "00:00-23:59".
        String timeChoice = startTime + "-" + endTime;//默认
        popChoiceTime = new PopChoiceTime(this, new PopChoiceTime.OnClickListener() {
            @Override
            public void onClick(StringBuilder str) {
                String choice = str.toString();
                // The picker returns both times as "start-end"; state 1 keeps index 0 and state 2
                // keeps index 1, so editing one field leaves the other unchanged. For example,
                // "09:00-18:00" picked from the start field sets startTime to "09:00".
                String[] array = choice.split("-");
                switch (state){
                    case 1:
                        isStart = true;
                        startTime = array[0];
                        showTimeView(binding.timeStart, startTime);
                        break;
                    case 2:
                        isEnd = true;
                        endTime = array[1];
                        showTimeView(binding.timeEnd, endTime);
                        break;
                }
            }
        });
        if(popChoiceTime.isShowing()){
            return;
        }
        // state tells the picker which of the two times is being edited.
        popChoiceTime.show(binding.getRoot(),state,timeChoice);
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "设置时间段禁言";
    }
}
