/*
 * Shows withdrawal records in three tabs: all, income and expense. Each tab is a
 * WithdrawRecordFragment given the matching Type before being handed with the titles to the tab
 * layout's view pager.
 */
package com.briberio.im.activity.wallet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityWithdrawRecordBinding;

import java.util.ArrayList;

public class WithdrawRecordActivity extends BaseActivity {

    ActivityWithdrawRecordBinding binding;

    /**
     * Tab titles in the same order as fragmentList: all, income, expense.
     */
    String[] titles = new String[]{"全部", "收入", "支出"};
    ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        binding = (ActivityWithdrawRecordBinding) bindingView;

        fragmentList = new ArrayList<>();
        WithdrawRecordFragment recordFragmentAll = new WithdrawRecordFragment();
        recordFragmentAll.setType(WithdrawRecordFragment.Type.ALL);
        fragmentList.add(recordFragmentAll);

        WithdrawRecordFragment recordFragmentIn = new WithdrawRecordFragment();
        recordFragmentIn.setType(WithdrawRecordFragment.Type.IN);
        fragmentList.add(recordFragmentIn);

        WithdrawRecordFragment recordFragmentOut = new WithdrawRecordFragment();
        recordFragmentOut.setType(WithdrawRecordFragment.Type.OUT);
        fragmentList.add(recordFragmentOut);

        // Titles and fragments are paired by index, so both arrays must keep the same order and
        // length.
        binding.tabLayout.setViewPager(binding.recordViewPager, titles, this, fragmentList);
    }

    @Override
    protected String onTitle() {
        return "提现记录";
    }
}
