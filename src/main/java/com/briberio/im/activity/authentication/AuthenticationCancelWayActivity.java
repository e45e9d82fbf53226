/*
 * Lets the user choose how to cancel real-name verification. Each of the three layouts opens the
 * matching screen: payment password, ID card or phone. This screen stays in the back stack, and
 * AuthenticationCancelStateActivity later finishes it along with the chosen method's screen.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityAuthenticationCancelWayBinding;

/**
 * 注销实名方式
 */
public class AuthenticationCancelWayActivity extends BaseActivity<ActivityAuthenticationCancelWayBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_cancel_way);

        bindingView.wayPayPasswordLayout.setOnClickListener(this);
        bindingView.wayIdCardLayout.setOnClickListener(this);
        bindingView.wayPhoneLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        switch (v.getId()) {
            case R.id.way_pay_password_layout:
                //支付密码
                startActivity(new Intent(this, AuthenticationCancelPasswordActivity.class));
                break;
            case R.id.way_id_card_layout:
                //身份证
                startActivity(new Intent(this, AuthenticationCancelIdCardActivity.class));
                break;
            case R.id.way_phone_layout:
                //手机号
                startActivity(new Intent(this, AuthenticationCancelPhoneActivity.class));
                break;
        }
    }

    @Override
    protected String onTitle() {
        return "注销实名";
    }
}
