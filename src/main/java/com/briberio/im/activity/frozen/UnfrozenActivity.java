/*
 * Collects an account keyword, cardholder name, ID card number, bank card number, phone and SMS
 * code, and submits them to unfreeze an account. All six inputs share one text watcher, which
 * enables the confirm button only when every field is non-empty. The code button checks the phone
 * and requests an SMS. On success it starts a 60-second countdown that locks the button, and
 * onDestroy cancels that countdown. Confirm posts all six values as multipart text parts, then
 * opens FrozenStateActivity with the success or failure state and closes this screen.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityUnfrozenBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UnfrozenActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityUnfrozenBinding binding;
    private DialogTips dialogTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfrozen);
        // Read after setContentView, and initView depends on this binding being set.
        binding = (ActivityUnfrozenBinding) bindingView;
        initView();
    }

    private void initView() {
        binding.codeButton.setOnClickListener(this);
        binding.lookSupportBank.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        // The activity itself watches all six fields, so an edit in any one of them re-runs the
        // full check in afterTextChanged.
        binding.accountEditText.addTextChangedListener(this);
        binding.cardName.addTextChangedListener(this);
        binding.idCard.addTextChangedListener(this);
        binding.cardNumber.addTextChangedListener(this);
        binding.phone.addTextChangedListener(this);
        binding.smsCode.addTextChangedListener(this);
    }

    @Override
    protected String onTitle() {
        return "解冻账号";
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating the code button after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_button://验证码
                accountSms();
                break;
            case R.id.look_support_bank:
                // The tips dialog is built on the first tap and reused after that; its close
                // callback does nothing.
                if (dialogTips == null) {
                    dialogTips = new DialogTips(UnfrozenActivity.this, dialog -> {
                    });
                }
                dialogTips.show("短信验证码已发送至您的银行预留手机\n1、请确认当前使用的手机号是否使用银行预留的手机号码\n" +
                        "2、请检查短信是否被手机安全软件拦截\n3、若预留号码已停用，请联系银行客服咨询", 0,
                        true, null, "我知道了");
                break;
            case R.id.sure://确定
                unfrozenAccount();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable argument is ignored and every field is re-checked, so clearing any one of
        // them, e.g. the SMS code, disables confirm again.
        binding.sure.setEnabled(binding.accountEditText.getText().length() > 0 &&
                binding.cardName.getText().length() > 0 &&
                binding.idCard.getText().length() > 0 &&
                binding.cardNumber.getText().length() > 0 &&
                binding.phone.getText().length() > 0 &&
                binding.smsCode.getText().length() > 0);
    }

    /**
     * 解冻账号
     */
    private void unfrozenAccount() {
        // Shown before the request is built; onError cancels it before navigating.
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Values are sent as entered, with no trimming and no format checks beyond the non-empty
        // rule that the confirm button enforces.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyWord", this.binding.accountEditText.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("phone", this.binding.phone.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code", this.binding.smsCode.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("bankCard", this.binding.cardNumber.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("name", this.binding.cardName.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("idCard", this.binding.idCard.getText().toString()));
        HttpMethods.getInstance().unfrozenAccount(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                Intent intent = new Intent(UnfrozenActivity.this, FrozenStateActivity.class);
                intent.putExtra("state", FrozenStateActivity.State.STATE_UNFROZEN_SUCCESS);
                // Only the success path passes the account, read again from the field when the
                // response arrives.
                intent.putExtra("account", binding.accountEditText.getText().toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(UnfrozenActivity.this, FrozenStateActivity.class);
                intent.putExtra("state", FrozenStateActivity.State.STATE_UNFROZEN_FAIL);
                // The failure reason passed on is the throwable's message, which can be null.
                intent.putExtra("reason", e.getMessage());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second steps; it is created with the activity but started only
     * after an SMS request succeeds.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. 45000 ms remaining shows 重新发送(45); the button is
            // greyed and disabled while counting.
            binding.codeButton.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            binding.codeButton.setEnabled(false);
        }

        public void onFinish() {
            // When the countdown ends, the label drops the count and the button is re-enabled in
            // the theme colour.
            binding.codeButton.setText("重新发送");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(true);
        }
    };

    /**
     * 获取验证码
     */
    private void accountSms() {
        String phone = this.binding.phone.getText().toString();
        // An empty phone is reported first, then a number failing RegexUtils.isMobileSimple;
        // neither case sends a request.
        if (TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ZZToast.showInfo("请输入正确的手机号");
        } else {
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBodyUtil.toRequestBodyOfText("account", phone));
            // The phone is sent as account with a fixed type of 2. Only a successful reply shows
            // the server message and starts the countdown, so a failed request leaves the button
            // usable.
            parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
            HttpMethods.getInstance().accountSmsBank(parts, new HttpObserver<StrEntity>() {
                @Override
                public void onNext(StrEntity strEntity) {
                    ZZToast.showOk(strEntity.getMsg());
                    timer.start();
                }
            });
        }
    }
}
