/*
 * Cancels real-name verification with a phone number and an SMS code. One click handler routes the
 * code button to accountSms and the sure button to cancelAuthentication. Both first check that the
 * phone number is non-empty and passes RegexUtils.isMobileSimple. A successful SMS request shows
 * the server message and starts a 60-second countdown that locks the code button. The cancellation
 * request sends type "3" with phone and code. Its result opens AuthenticationCancelStateActivity
 * with SUCCESS or FAILED. The timer is cancelled in onDestroy.
 */
package com.briberio.im.activity.authentication;

import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.FAILED;
import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.SUCCESS;
import static com.briberio.im.net.MultipartBodyUtil.toRequestBodyOfText;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityAuthenticationCancelPhoneBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 手机号注销实名
 */
public class AuthenticationCancelPhoneActivity extends BaseActivity<ActivityAuthenticationCancelPhoneBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_cancel_phone);
        bindingView.codeButton.setOnClickListener(this);
        bindingView.sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views other than the two registered buttons fall through without action.
        switch (v.getId()) {
            case R.id.code_button:
                //获取验证码
                accountSms();
                break;
            case R.id.sure:
                //注销实名
                cancelAuthentication();
                break;
        }

    }

    /**
     * 注销实名
     */
    private void cancelAuthentication() {
        // The view named cardName holds the phone number here, and cardNumber holds the SMS code.
        String phoneNumber = bindingView.cardName.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        // The format check runs after the empty check, so an empty field gets the "请输入手机号" ("enter
        // phone number") prompt instead.
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }
        String code = bindingView.cardNumber.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Type "3" selects the phone method and matches the type sent with the SMS request.
        parts.add(toRequestBodyOfText("type", "3"));//解绑方式为3
        parts.add(toRequestBodyOfText("phone", phoneNumber));
        parts.add(toRequestBodyOfText("code", code));

        HttpMethods.getInstance().logoutRealName(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelPhoneActivity.this, SUCCESS, "");
            }

            @Override
            public void onError(Throwable e) {
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelPhoneActivity.this, FAILED, e.getMessage());
            }
        });
    }

    /**
     * 获取验证码
     */
    private void accountSms() {
        String phoneNumber = bindingView.cardName.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The number is sent under "account", not "phone" as in the cancellation request.
        parts.add(toRequestBodyOfText("account", phoneNumber));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "3"));//解绑方式为3

        // Only onNext is overridden, so the countdown starts only after a successful SMS request.
        HttpMethods.getInstance().accountSmsBank(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                ZZToast.showOk(entity.getMsg());
                // The countdown only starts here, so the button stays enabled until the server
                // accepts the SMS request.
                timer.start();
            }
        });
    }

    /**
     * The countdown lasts 60000 ms and ticks every 1000 ms. With 42500 ms left, the label reads
     * "重新发送(42)" because integer division drops the remainder.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            // The button is disabled on each tick, which blocks repeat SMS requests during the
            // countdown.
            bindingView.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            bindingView.codeButton.setText("重新发送");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            // On finish the button gets its theme colour back and is enabled again for another
            // request.
            bindingView.codeButton.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the bindings after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected String onTitle() {
        return "注销实名";
    }
}
