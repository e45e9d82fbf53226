/*
 * First step of a trade complaint. The user taps one of three issue types, and the matching code
 * 3, 4 or 5 is passed with the "tradeNo" extra to OrderComplainActivity, which sends both with the
 * complaint.
 */
package com.briberio.im.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityOrderQuestionBinding;

public class OrderQuestionActivity extends BaseActivity<ActivityOrderQuestionBinding> implements View.OnClickListener {

    @Override
    protected String onTitle(){ return "交易申诉"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_question);
        initView();
    }

    String tradeNo;

    private void initView() {
        tradeNo = getIntent().getStringExtra("tradeNo");
        bindingView.typeTextView3.setOnClickListener(this);
        bindingView.typeTextView4.setOnClickListener(this);
        bindingView.typeTextView5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a trade number the taps do nothing, because the complaint could not be tied to a
        // trade.
        if (TextUtils.isEmpty(tradeNo)) {
            return;
        }
        // Stays 0 only for a view not listed below; the three registered views always set 3, 4 or
        // 5.
        int type = 0;
        switch (v.getId()) {
            case R.id.type_textView3:
                type = 3;
                break;
            case R.id.type_textView4:
                type = 4;
                break;
            case R.id.type_textView5:
                type = 5;
                break;
        }
        Intent intent = new Intent(this, OrderComplainActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
