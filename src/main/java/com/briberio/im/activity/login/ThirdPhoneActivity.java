/*
 * Drives a phone-number and SMS-code step whose behaviour is selected by the statusNow extra: 1
 * changes the user's phone, 2 and 3 verify a number before opening ThirdPasActivity, and 4
 * verifies the stored phone before opening PayPwdActivity. accountSms requests a code and, once
 * the server accepts, starts a 60-second countdown on the code button. smsValidate submits the
 * code and then branches on statusNow. With status 3, the third-party key and type are bound
 * directly when the server reports the number as registered. The screen closes on the EventBus
 * strings "login_success" or "PayPwdActivity", and onDestroy stops the timer and unregisters.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.OtherLoginEvent;
import com.briberio.im.activity.mine.PayPwdActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityThirdPhoneBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ActivityThirdPhoneBinding binding;
    @Override
    protected String onTitle() {
        // Besides choosing the title, statuses 2 and 3 overwrite isThird with false and true. This
        // is the flag later passed to ThirdPasActivity.
        switch (statusNow){
            case 1:{
                return "修改手机号";
            }
            case 2:{
                isThird = false;
                return "忘记密码";
            }
            case 3:{
                isThird = true;
                return "绑定手机号";
            }
            case 4:{
                return "修改支付密码";
            }
            default:return "标题";
        }
    }

    private boolean isThird = false;
    /**
     * Defaults to 1 when the intent carries no value. key and type are read only for status 3.
     */
    private int statusNow = 1;

    private String key = "";
    private String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isThird = intent.getBooleanExtra("isThird",false);
        statusNow = intent.getIntExtra("statusNow",1);
        if (statusNow == 3){
            key = intent.getStringExtra("key");
            type = intent.getStringExtra("type");
        }
        setContentView(R.layout.activity_third_phone);
        this.binding = (ActivityThirdPhoneBinding) this.bindingView;
        EventBus.getDefault().register(this);
        initBaseView();
    }


    private void initBaseView(){
        binding.getRoot().setOnClickListener(this);
        binding.buttonCode.setOnClickListener(this);
        binding.buttonNext.setOnClickListener(this);

        switch (statusNow){
            case 1:{
                binding.thirdPhone.setHint("请输入新的手机号码");
                binding.buttonNext.setText("完成");
            }break;
            // Statuses 2 and 3 keep the layout's own phone hint and only relabel the button.
            case 2:
            case 3:{
                binding.buttonNext.setText("下一步");
            }break;
            case 4:{
                binding.thirdPhone.setCursorVisible(false);
                binding.thirdPhone.setFocusable(false);
                binding.thirdPhone.setFocusableInTouchMode(false);
                String phone = UserManager.getInstance().getPhone();
                // Keeps the first three characters, adds five asterisks, then appends everything
                // from index 9, so 13812345678 becomes 138*****78.
                phone = phone.substring(0, 3)+"*****"+phone.substring(9);
                binding.thirdPhone.setText(phone);
                binding.buttonNext.setText("下一步");
            }break;
        }
    }
    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, including clicks on the root view that match
        // neither case.
        Utils.hideSoftInput(this);
        switch(v.getId()){
            case R.id.button_code:{
                accountSms();
            }break;
            case R.id.button_next:{
                smsValidate();
            }break;
        }
    }

    private void accountSms() {
        String phone = binding.thirdPhone.getText().toString();
        // For status 4 the field holds masked text, so the stored phone is used instead.
        if (statusNow == 4){
            phone = UserManager.getInstance().getPhone();
        }
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the code request checks the number's format. smsValidate checks only that it is
        // non-empty.
        if (!RegexUtils.isMobileSimple(phone)){
            Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        // The type field is "0" for status 1, "2" for status 3, and "1" for every other status,
        // including 2 and 4.
        switch (statusNow){
            case 1:{
                parts.add(MultipartBodyUtil.toRequestBodyOfText("type","0"));
            }break;
            case 3:{
                parts.add(MultipartBodyUtil.toRequestBodyOfText("type","2"));
            }break;
            default:{
                parts.add(MultipartBodyUtil.toRequestBodyOfText("type","1"));
            }
        }
        HttpMethods.getInstance().accountSms(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
                ZZToast.showOk(s.getMsg());
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button enabled.
                timer.start();
            }
        });
    }
    private void smsValidate() {
        String phone = binding.thirdPhone.getText().toString();
        if (statusNow == 4){
            phone = UserManager.getInstance().getPhone();
        }
        String code = binding.thirdCode.getText().toString();
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code.trim())){
            ZZToast.showInfo("请输入验证码");
            return;
        }
        // Uses the same mapping as accountSms: status 1 keeps "0", statuses 2 and 4 send "1", and
        // status 3 sends "2".
        String smsType = "0";
        switch (statusNow){
            case 2:{
                smsType = "1";
            }break;
            case 3:{
                smsType = "2";
            }break;
            case 4:{
                smsType = "1";
            }break;
        }

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code",code));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type",smsType));
        // For status 2 and status 4 the dialog is cancelled in onNext. For status 1 it is
        // cancelled in modifyPhone's success callback.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().smsValidate(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity s) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(s.getMsg());
                // The number is re-read from the field so the password screen receives what is
                // shown. Status 4 passes no phone on.
                String phone = binding.thirdPhone.getText().toString();
                Intent intent = null;
                switch (statusNow){
                    case 1:{
                        // Status 1 starts no screen here. The change happens in modifyPhone, which
                        // re-checks both fields and sends only the account.
                        modifyPhone();
                    }break;
                    case 2:{
                        LoadingDialogUtil.cancel();
                        intent = new Intent(ThirdPhoneActivity.this,ThirdPasActivity.class);
                        intent.putExtra("isThird",isThird);
                        intent.putExtra("jump_main",true);
                        intent.putExtra("account_phone",phone);
                    }break;
                    case 3:{
                        // When the server reports the number as registered, binding happens at
                        // once and the return skips opening the password screen.
                        if (s.isRegister()){
                            // 直接绑定
                            accountBinding();
                            return;
                        }
                        intent = new Intent(ThirdPhoneActivity.this,ThirdPasActivity.class);
                        intent.putExtra("isThird",isThird);
                        intent.putExtra("account_phone",phone);
                        intent.putExtra("jump_main",true);
                        intent.putExtra("key",key);
                        intent.putExtra("type",type);
                    }break;
                    case 4:{
                        LoadingDialogUtil.cancel();
                        intent = new Intent(ThirdPhoneActivity.this,PayPwdActivity.class);
                    }break;
                }
                Utils.startActivity(ThirdPhoneActivity.this,intent);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends the phone with the third-party key and type but no password. On success it posts an
     * OtherLoginEvent tagged "ShareSdkUtils" that carries key and type in place of account and
     * password.
     */
    private void accountBinding() {
        // 第三方账号绑定手机号码
        String phone = binding.thirdPhone.getText().toString();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("key",key));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type",type));
        HttpMethods.getInstance().accountBinding(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(StrEntity s) {
                ZZToast.showOk(s.getMsg());
                EventBus.getDefault().post(new OtherLoginEvent("ShareSdkUtils",key,type));
            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }
            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Runs only from smsValidate's success callback for status 1. On success it cancels the
     * loading dialog, posts the string "user_refresh" on EventBus, and closes the screen.
     */
    private void modifyPhone() {
        // 修改手机号码
        String phone = binding.thirdPhone.getText().toString();
        String code = binding.thirdCode.getText().toString();
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code.trim())){
            ZZToast.showInfo("请输入验证码");
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        HttpMethods.getInstance().modifyPhone(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(StrEntity s) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(s.getMsg());
                EventBus.getDefault().post("user_refresh");
                finish();
            }
            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }
            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Counts 60 seconds in one-second ticks. Each tick disables the code button and shows the
     * whole seconds left, rounded down, such as 重发(59). onFinish re-enables the button with the
     * text 重新获取.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.buttonCode.setText("重发(" + millisUntilFinished / 1000 + ")");
            binding.buttonCode.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.buttonCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.buttonCode.setText("重新获取");
            binding.buttonCode.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.buttonCode.setEnabled(true);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Either string closes this screen whatever its status. Unlike ThirdPasActivity, there is
        // no jump_main condition.
        if (event.equalsIgnoreCase("login_success")) {
            finish();
        }
        if (event.equalsIgnoreCase("PayPwdActivity")) {
            finish();
        }
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the binding after the activity is
        // destroyed.
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
