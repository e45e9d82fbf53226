/*
 * Shows the level rules: onCreate loads four fixed HTML strings into the bound text views, with
 * each hour threshold shown in a highlight colour. The rules say four stars make a moon, four
 * moons a sun and four suns a crown, and each tier needs more online hours per star.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.Html;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityLevelBinding;

/**
 * @Description: 等级规则
 */
public class MineLevelActivity extends BaseActivity {

    private ActivityLevelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        binding = (ActivityLevelBinding) bindingView;
        // Html.fromHtml applies the font colour tag to the hour span.
        binding.levelStr1.setText(Html.fromHtml("1、默认等级一个星星=1级，按在线时间递增等级，在线时<font color='#1E98FF'>长达8小时</font>增加一颗星星"));
        binding.levelStr2.setText(Html.fromHtml("2、4个星星称为一个月亮，当用户的等级到达一个月亮时，在线时长要<font color='#1E98FF'>达到15个小时</font>才会增加一颗星星"));
        binding.levelStr3.setText(Html.fromHtml("3、4个月亮称为一个太阳，当用户的等级到达一个太阳时，在线时长要<font color='#1E98FF'>达到20个小时</font>才会增加一颗星星"));
        binding.levelStr4.setText(Html.fromHtml("4、4个太阳称为一个皇冠，当用户的等级到达一个皇冠时，在线时长要<font color='#1E98FF'>达到24个小时</font>才会增加一颗星星"));
    }

    /**
     * Left empty: this screen makes no request to refresh.
     */
    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected String onTitle() {
        return "等级规则";
    }
}
