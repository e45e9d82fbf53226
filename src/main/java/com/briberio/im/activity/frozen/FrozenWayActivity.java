/*
 * Second step of the freeze flow. The user picks phone, bank card or ID verification. The chosen
 * FrozenActivity.Way is added to the intent that started this screen, and that intent is
 * redirected to FrozenActivity.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityFrozenWayBinding;

public class FrozenWayActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFrozenWayBinding binding;
    /**
     * The incoming intent, kept so its "account" extra travels on to FrozenActivity.
     */
    private Intent intent;

    @Override
    protected String onTitle() {
        return "冻结账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_way);
        binding = (ActivityFrozenWayBinding) bindingView;
        initView();
    }

    private void initView() {
        intent = getIntent();
        binding.wayPhone.setOnClickListener(this);
        binding.wayBankCard.setOnClickListener(this);
        binding.wayIdCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same intent object is reused on every click. putExtra overwrites "way", so after
        // going back and choosing again, only the latest choice is sent.
        intent.setClass(this, FrozenActivity.class);
        switch (v.getId()) {
            case R.id.way_phone:
                intent.putExtra("way", FrozenActivity.Way.WAY_PHONE);
                break;
            case R.id.way_bank_card:
                intent.putExtra("way", FrozenActivity.Way.WAY_BANK);
                break;
            case R.id.way_id_card:
                intent.putExtra("way", FrozenActivity.Way.WAY_ID);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onErrorRefresh() {

    }
}
