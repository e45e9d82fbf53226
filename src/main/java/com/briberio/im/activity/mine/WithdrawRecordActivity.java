/*
 * Shows withdrawal records as three tabs backed by WithdrawRecordFragment instances, set to ALL,
 * IN and OUT in that order and bound to a view pager by the tab layout.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityWithdrawRecordBinding;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity {

    ActivityWithdrawRecordBinding binding;

    ArrayList<Fragment>fragmentList;

    /**
     * Tab titles pair with fragmentList by index, so their order must match the order the
     * fragments are added below.
     */
    String[] titles = {"全部", "收入", "支出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        binding = (ActivityWithdrawRecordBinding) bindingView;

        fragmentList = new ArrayList<>();

        WithdrawRecordFragment all = new WithdrawRecordFragment();
        all.setType(WithdrawRecordFragment.Type.ALL);
        fragmentList.add(all);

        WithdrawRecordFragment in = new WithdrawRecordFragment();
        in.setType(WithdrawRecordFragment.Type.IN);
        fragmentList.add(in);

        WithdrawRecordFragment out = new WithdrawRecordFragment();
        out.setType(WithdrawRecordFragment.Type.OUT);
        fragmentList.add(out);

        // Binds the pager, titles and fragments in one call; each fragment loads its own list once
        // its view is created.
        binding.tabLayout.setViewPager(binding.recordViewPager, titles, this, fragmentList);
    }

    @Override
    protected String onTitle() {
        return "提现记录";
    }

    @Override
    protected void onErrorRefresh() {

    }
}
