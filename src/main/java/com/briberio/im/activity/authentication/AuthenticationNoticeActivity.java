/*
 * Shows the notice for cancelling real-name verification; its next button opens
 * AuthenticationCancelPasswordActivity, and this screen stays in the back stack.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityAuthenticationNoticeBinding;

public class AuthenticationNoticeActivity extends BaseActivity<ActivityAuthenticationNoticeBinding> {
    @Override
    protected String onTitle() {
        return "注销实名";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindingView is used right after this call, with the type given by the class's generic
        // parameter.
        setContentView(R.layout.activity_authentication_notice);

        bindingView.cancelNextTextView.setOnClickListener(v -> {
            startActivity(new Intent(AuthenticationNoticeActivity.this, AuthenticationCancelPasswordActivity.class));
        });
    }

}
