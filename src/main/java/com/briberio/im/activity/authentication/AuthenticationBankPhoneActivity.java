/*
 * Handles SMS-code entry for the bank's phone. It shows the masked number in a hint and starts a
 * 60-second resend countdown as soon as the screen opens. Resend repeats the opType "3" request
 * and restarts the countdown on success. Confirm checks only that the code and requestNo are
 * non-empty, then passes both to AuthenticationBankPasswordActivity, where the code is submitted
 * together with the password.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankPhoneBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class AuthenticationBankPhoneActivity extends AuthenticationBaseActivity<ActivityBankPhoneBinding> implements View.OnClickListener {

    private String requestNo;
    private String phone;
    /**
     * %s receives the masked phone number built in initView.
     */
    public static final String TITLE_HINT = "本次操作需要短信验证确认，请输入\n%s收到的短信校验码";

    /**
     * Counts down 60 s in 1 s ticks. For example, at 59000 ms left the button reads "重新发送(59)" and
     * stays disabled; onFinish re-enables it in the theme green. The callbacks touch bindingView,
     * so the timer is only started after setContentView.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            bindingView.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            bindingView.codeButton.setText("重新发送");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            bindingView.codeButton.setEnabled(true);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_phone);
        initView();
        // Started after setContentView and initView so the views exist before the first tick.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the activity is torn down so no pending tick updates the views of a
        // destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected String onTitle() {
        return "验证手机号";
    }

    private void initView() {
        Intent intent = getIntent();
        requestNo = intent.getStringExtra("requestNo");
        phone = intent.getStringExtra("phone");
        // Keeps the first three characters and everything from index 8 on. For example,
        // "12345678901" becomes "123*****901". A null phone, or one shorter than 8 characters,
        // throws here.
        String maskedPhone = phone.substring(0,3) + "*****" + phone.substring(8);
        bindingView.titleCodeHint.setText(String.format(TITLE_HINT, maskedPhone));

        bindingView.sure.setOnClickListener(this);
        bindingView.codeButton.setOnClickListener(this);
        bindingView.lookSupportBank.setOnClickListener(this);

        bindingView.bankSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button is enabled as soon as any code is typed; no length check is made
                // here.
                bindingView.sure.setEnabled(charSequence != null && charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * The parameter shadows the field of the same name; the caller passes the field. Neither check
     * contacts the server: the code is first checked when the password screen submits it.
     */
    private void bankCardConfirm(String requestNo) {
        String code = bindingView.bankSmsCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(requestNo)) {
            ZZToast.showInfo("请输入正确的验证码");
            return;
        }
        Intent intent = new Intent(this, AuthenticationBankPasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("requestNo", requestNo);
        // This screen stays open, so Back from the password screen returns here.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_button://验证码
                sendCode();
                break;
            case R.id.look_support_bank:
                new DialogTips(this, action -> {
                }).show("短信验证码已发送至您的银行预留手机\n1、请确认当前使用的手机号是否使用银行预留的手机号码\n2、请检查短信是否被手机安全软件拦截\n3、若预留号码已停用，请联系银行客服咨询", 0, true, null, "我知道了", null, false);
                break;
            case R.id.sure:
                bankCardConfirm(requestNo);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same opType "3" request as AuthenticationBankNamePhoneActivity, using the stored
     * requestNo and the unmasked phone. onError is not overridden, so failures take HttpObserver's
     * default handling.
     */
    private void sendCode() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        list.add(MultipartBodyUtil.toRequestBodyOfText("phone", phone));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "3"));
        HttpMethods.getInstance().authentication(list, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                // start() restarts the countdown from the full 60 s, so the resend button is
                // disabled again.
                timer.start();
            }
        });
    }

}
