/*
 * Shows a fixed title and text naming the banks whose cards are supported, using the layout shared
 * with the complaint notice screen; nothing is loaded from the network.
 */
package com.briberio.im.activity.authentication;

import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityComplainNoticeBinding;

public class SupportBankListActivity extends BaseActivity {

    private ActivityComplainNoticeBinding binding;

    @Override
    protected String onTitle() {
        return "支持银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_notice);
        // The cast follows setContentView, and the binding type must match the layout set here, or
        // a ClassCastException is thrown.
        binding = (ActivityComplainNoticeBinding) bindingView;

        initView();
    }

    /**
     * Error refresh does nothing here, because the screen's content is static text.
     */
    @Override
    protected void onErrorRefresh() {

    }


    private void initView() {
        binding.titleTextView.setText("星环支持哪些银行的银行卡？");
        binding.contentTextView.setText("星环目前支持：工商、农业、建设、交通、中国、招商、兴业、光大、民生、浦发、广发、邮政、中信、华夏、平安、杭州、上海、北京等18家银行");
    }
}
