/*
 * Shows the account's phone number and opens ThirdPhoneActivity to change it. The number is read
 * from UserManager in onResume, so it refreshes when the user comes back to this screen. A String
 * EventBus subscriber also re-runs onResume when a message containing "refresh_user_ui" arrives.
 * The bus registration in onCreate is matched by the unregistration in onDestroy.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.login.ThirdPhoneActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityUserPhoneBinding;
import com.briberio.im.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserChangePhone extends BaseActivity implements View.OnClickListener {

    private ActivityUserPhoneBinding binding;

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_phone);
        binding = (ActivityUserPhoneBinding) bindingView;

        EventBus.getDefault().register(this);
        binding.phoneChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.phone_change:
                intent = new Intent(UserChangePhone.this, ThirdPhoneActivity.class);
                intent.putExtra("statusNow", 1);
                break;
        }

        Utils.startActivity(UserChangePhone.this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String phone = UserManager.getInstance().getPhone();
        binding.phoneNumber.setText("手机号：" + phone);
    }

    /**
     * 接受信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // contains() matches any string that includes the marker; other strings posted on the bus,
        // such as "PayPwdActivity" from the payment screen, are ignored here.
        if (event.contains("refresh_user_ui")) {
            if (UserManager.getInstance() != null) {
                // Calling onResume directly re-reads the phone and updates the label, and it also
                // runs super.onResume again outside the normal lifecycle.
                onResume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here, matched with the register in onCreate, stops the bus from keeping a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
