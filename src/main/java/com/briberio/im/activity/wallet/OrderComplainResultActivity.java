/*
 * Confirmation screen shown after a complaint is submitted. On creation it finishes the open
 * OrderQuestionActivity and OrderComplainActivity screens, so its back button, which finishes only
 * itself, returns past the whole complaint flow.
 */
package com.briberio.im.activity.wallet;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityOrderComplainResultBinding;

public class OrderComplainResultActivity extends BaseActivity<ActivityOrderComplainResultBinding> {

    @Override
    protected String onTitle(){ return "交易申诉"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain_result);
        initView();
    }

    private void initView() {
        ActivityUtils.finishActivity(OrderQuestionActivity.class);
        ActivityUtils.finishActivity(OrderComplainActivity.class);
        bindingView.backTextView.setOnClickListener(v -> finish());
    }
}
