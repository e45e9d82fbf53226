/*
 * Base class for the real-name authentication screens that asks for confirmation before leaving
 * with the back key. Confirming with the positive button closes every listed authentication screen
 * and then runs the default back handling; any other button leaves the current screen open.
 */
package com.briberio.im.activity.authentication;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.view.DialogTips;

public abstract class AuthenticationBaseActivity<SV extends ViewDataBinding> extends BaseActivity<SV> {

    @Override
    public void onBackPressed() {
        // The dialog asks "是否放弃实名认证？" ("Give up real-name authentication?"). The listener only
        // reacts to Dialog.BUTTON_POSITIVE.
        new DialogTips(this, which -> {
            if (which == Dialog.BUTTON_POSITIVE) {
                ActivityUtils.finishActivity(AuthenticationActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankCardActivity.class);
                ActivityUtils.finishActivity(AuthenticationStatusActivity.class);
                ActivityUtils.finishActivity(AuthenticationCardNewActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankNamePhoneActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPasswordActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPhoneActivity.class);
                // Runs only after the other authentication screens have been finished, so the
                // whole flow closes together.
                super.onBackPressed();
            }
        }).show("是否放弃实名认证？", 1,false,"", "取消", "放弃",true);
    }
}
