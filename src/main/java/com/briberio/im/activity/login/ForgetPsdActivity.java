/*
 * Runs the first step of a password reset. It asks the server to text a code to the phone number
 * entered in cardName, then sends that number with the code from cardNumber to be checked. When
 * the server accepts, it opens ForgetPsdNewActivity with the phone in "account_phone" and finishes
 * itself. A successful code request starts a 60-second countdown that keeps the code button
 * disabled until it ends.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityForgetPsdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class ForgetPsdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityForgetPsdBinding binding;

    @Override
    protected String onTitle() {
        return "忘记密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        binding = (ActivityForgetPsdBinding) bindingView;
        binding.sure.setOnClickListener(this);
        binding.codeButton.setOnClickListener(this);
        binding.lookSupportBank.setOnClickListener(this);
        // The watcher methods below have empty bodies, so these registrations do not change any
        // state.
        binding.cardName.addTextChangedListener(this);
        binding.cardNumber.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                smsValidate();
                break;
            case R.id.code_button:
                accountSms();
                break;
            case R.id.look_support_bank:
                // The help dialog only shows information; its listener does nothing, and it is
                // closed with the single acknowledge button.
                new DialogTips(this, (dialog) -> {
                }).show("短信验证码已发送至您的银行预留手机\n1、请确认当前使用的手机号是否使用银行预留的手机号码\n2、请检查短信是否被手机安全软件拦截\n3、若预留号码已停用，请联系银行客服咨询", 0, true, null, "我知道了");
                break;
        }
    }

    private void smsValidate() {
        String account = binding.cardName.getText().toString();
        String smsCode = binding.cardNumber.getText().toString();
        // Here the phone is only checked for being non-empty. The format check happens only in
        // accountSms, before a code is requested.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the emptiness check uses the trimmed code; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(smsCode.trim())) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        final ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code", smsCode));
        // Both requests in this class send type "1" alongside the account.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        // The loading dialog is shown before the request and cancelled in onNext.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().smsValidate(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // The phone is read again from the field when the response arrives, so it is
                // whatever the field holds at that moment.
                String phone = binding.cardName.getText().toString();
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(ForgetPsdActivity.this, ForgetPsdNewActivity.class);
                intent.putExtra("account_phone", phone);
                startActivity(intent);
                finish();
            }
        });
    }


    private void accountSms() {
        String account = binding.cardName.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // This check runs after the emptiness test, so an empty field shows the first message
        // rather than the format message.
        if (!RegexUtils.isMobileSimple(account)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        HttpMethods.getInstance().accountSms(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                ZZToast.showOk(entity.getMsg());
                // The countdown starts only after the server reports success, so a failed request
                // leaves the button enabled.
                timer.start();
            }
        });
    }


    /**
     * This runs for 60000 ms and ticks every 1000 ms. It is created together with the activity and
     * reused by each successful code request.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division turns the remaining milliseconds into whole seconds; for example,
            // 59500 ms shows as 59.
            binding.codeButton.setText("重发(" + (l / 1000) + ")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            binding.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.codeButton.setText("重新获取");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any further tick or finish callback from writing to the
        // binding after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
