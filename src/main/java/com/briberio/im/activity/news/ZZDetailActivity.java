/*
 * Shows the details of one money transfer from intent extras: amount, status text, a fixed icon
 * and the start time. The amount is shown with two decimals when it parses as a number, and the
 * status texts are picked by the state code and by whether the current user sent the transfer.
 */
package com.briberio.im.activity.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briberio.im.R;
import com.briberio.im.databinding.ActivityZhuanzhuangDetailBinding;
import com.briberio.im.utils.StatusBarUtil;

public class ZZDetailActivity extends AppCompatActivity {
    private ActivityZhuanzhuangDetailBinding binding;

    private String money = "";
    private String reqId = "";
    private String state = "";
    private String startTime = "";

    private boolean isSelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhuanzhuang_detail);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        money = getIntent().getStringExtra("money");
        reqId = getIntent().getStringExtra("reqId");
        state = getIntent().getStringExtra("state");
        startTime = getIntent().getStringExtra("startTime");
        isSelf = getIntent().getBooleanExtra("isSelf", false);

        binding.titleBack.setOnClickListener(v -> finish());

        try {
            // Example: "12.5" shows as "￥12.50"; text that does not parse, such as "abc", lands in
            // the catch and is shown as "￥abc". String.format uses the default locale, so some
            // locales print a comma as the decimal mark.
            double ms = Double.parseDouble(money);
            binding.itemMoney.setText(String.format("￥%.2f", ms));
        } catch (Exception e) {
            binding.itemMoney.setText("￥" + money);
        }
        // The same icon is set for every state; only the texts change.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_ysk);
        binding.itemImage.setImageDrawable(drawable);
        // The state from transferState: "10000" still waiting for the receiver, "10011" returned,
        // anything else received; isSelf picks which side the text names.
        if ("10000".equals(state)) {
            binding.itemState.setText(isSelf ? "待对方收款" : "待收款");
            binding.itemStr.setText(isSelf ? "1天内对方未收款，将退还给你" : "");
        } else if ("10011".equals(state)) {
            binding.itemState.setText("已退回");
            binding.itemStr.setText(isSelf ? "已退还到零钱中" : "已退还给对方");
        } else {
            binding.itemState.setText("已收款");
            if (isSelf) {
                binding.itemStr.setText("已存入对方零钱中");
            } else {
                binding.itemStr.setText("已存入零钱中");
            }
        }
        // startTime is shown as passed in, with no formatting.
        binding.timeStart.setText("转账时间：" + startTime);
    }

}
