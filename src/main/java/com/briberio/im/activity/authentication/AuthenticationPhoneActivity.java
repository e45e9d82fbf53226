/*
 * This is the last step of verification. It checks the phone number and SMS code, then sends them
 * to the server together with the card, ID number, name and bank name taken from the launching
 * intent. The code button requests an SMS and starts a 60-second countdown that blocks resending.
 * Whether the request succeeds or fails, earlier verification screens are closed and
 * AuthenticationStatusActivity opens with a success or fail state. In the layout, cardName holds
 * the phone number and cardNumber holds the code.
 */
package com.briberio.im.activity.authentication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityAuthenticationPhoneBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class AuthenticationPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAuthenticationPhoneBinding binding;
    /**
     * Kept so that authentication can read the card, idCard, name and bankName extras when confirm
     * is tapped.
     */
    private Intent intent;

    @Override
    protected String onTitle() {
        return "验证手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_phone);
        binding = (ActivityAuthenticationPhoneBinding) bindingView;

        initView();

    }

    @Override
    protected void onDestroy() {
        // The timer keeps running until cancelled, so it is stopped here before its ticks could
        // touch the views of a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    private void initView() {
        intent = getIntent();

        binding.codeButton.setOnClickListener(this);
        binding.lookSupportBank.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.look_support_bank){
            // This button shows help about not receiving the SMS; closing the dialog does nothing
            // else.
            new DialogTips(this, which -> {

            }).show("短信验证码已发送至您的银行预留手机\n" +
                    "1、请确认当前使用的手机号是否使用银行预留的手机号码\n" +
                    "2、请检查短信是否被手机安全软件拦截\n" +
                    "3、若预留号码已停用，请联系银行客服咨询",0,true,null,"我知道了");
        }else if (id == R.id.sure) {
            authenticationAndUpload();
        } else if (id == R.id.code_button) {
            accountSms();
        }
    }

    /**
     * The checks run in order (phone empty, phone format, code empty), and each failure shows one
     * toast and stops. The loading dialog is shown only once all three pass.
     */
    private void authenticationAndUpload() {
        String phone = binding.cardName.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)){
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }
        String code = binding.cardNumber.getText().toString();
        if(TextUtils.isEmpty(code)) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        LoadingDialogUtil.show(this);
        authentication(phone,code);
    }

    private void authentication(String phone,String code) {
            ArrayList<MultipartBody.Part> list = new ArrayList<>();
            // The card, idCard, name and bankName values come unchanged from the launching
            // intent's extras.
            list.add(MultipartBodyUtil.toRequestBodyOfText("bankCard", intent.getStringExtra("card")));
            list.add(MultipartBodyUtil.toRequestBodyOfText("phone",phone));
            list.add(MultipartBodyUtil.toRequestBodyOfText("idCard",intent.getStringExtra("idCard")));
            list.add(MultipartBodyUtil.toRequestBodyOfText("name",intent.getStringExtra("name")));
            list.add(MultipartBodyUtil.toRequestBodyOfText("code",code));
            list.add(MultipartBodyUtil.toRequestBodyOfText("bankName",intent.getStringExtra("bankName")));
            HttpMethods.getInstance().authentication(list, new HttpObserver<Map<String, String>>() {
                @Override
                public void onNext(Map<String, String> stringStringMap) {
                    LoadingDialogUtil.cancel();
                    // Any open instances of the earlier verification screens and any old status
                    // screen are finished, so the new status screen follows with none of them in
                    // the back stack.
                    ActivityUtils.finishActivity(AuthenticationBankCardActivity.class);
                    ActivityUtils.finishActivity(AuthenticationActivity.class);
                    ActivityUtils.finishActivity(AuthenticationStatusActivity.class);
                    Intent statusIntent = new Intent(AuthenticationPhoneActivity.this, AuthenticationStatusActivity.class);
                    statusIntent.putExtra("state", AuthenticationStatusActivity.State.STATE_SUCCESS);
                    startActivity(statusIntent);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    LoadingDialogUtil.cancel();
                    ActivityUtils.finishActivity(AuthenticationBankCardActivity.class);
                    ActivityUtils.finishActivity(AuthenticationActivity.class);
                    ActivityUtils.finishActivity(AuthenticationStatusActivity.class);
                    Intent statusIntent = new Intent(AuthenticationPhoneActivity.this, AuthenticationStatusActivity.class);
                    statusIntent.putExtra("state", AuthenticationStatusActivity.State.STATE_FAIL);
                    // The fail state carries the error's message as the reason shown on the status
                    // screen.
                    statusIntent.putExtra("reason", e.getMessage());
                    startActivity(statusIntent);
                    finish();
                }
            });

    }

    /**
     * The same two phone checks as on confirm run before the SMS request, which sends the phone as
     * "account" with type "1".
     */
    private void accountSms(){
        String phone = binding.cardName.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)){
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type","1"));
        HttpMethods.getInstance().accountSmsBank(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                // The countdown starts only after the server accepts the SMS request, so a failed
                // request leaves the button usable.
                timer.start();
            }
        });
    }

    /**
     * A 60-second countdown with 1-second ticks, created when the activity object is built, so
     * onDestroy can cancel it even if it never started.
     */
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; with 45,500 ms left the button reads
            // "重新发送(45)". The button stays disabled until onFinish turns it back on.
            binding.codeButton.setText("重新发送("+millisUntilFinished/1000+")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            binding.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.codeButton.setText("重新发送");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(true);
        }
    };

}
