/*
 * Final step of the freeze flow. The screen fits its two shared input fields to the chosen
 * verification way: phone plus SMS code, cardholder name plus bank card, or real name plus ID
 * number. In phone mode it also lets the user request an SMS code. After a confirmation dialog it
 * posts a multipart freeze request. The account and way come from the intent built by
 * FrozenAccountActivity and FrozenWayActivity. Success and failure both close the three flow
 * screens, then open either the login screen or FrozenStateActivity with the outcome.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityFrozenBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class FrozenActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityFrozenBinding binding;
    /**
     * The account to freeze, from the "account" extra. It is sent as keyWord and, after success,
     * compared with the signed-in user.
     */
    private String account;
    /**
     * The verification way, from the "way" extra. It sets the title, the field labels, the request
     * field names and the type code.
     */
    private Way way;
    private DialogTips dialogTips;
    @Override
    protected String onTitle() {
        // The return after the switch is needed because Java does not treat a switch over an enum
        // as exhaustive. It makes the phone title the default.
        switch (way) {
            case WAY_PHONE:
                return "手机号验证";
            case WAY_BANK:
                return "银行卡验证";
            case WAY_ID:
                return "身份证验证";
        }
        return "手机号验证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // way and account are read before initView, because initView switches on way.
        way = (Way) getIntent().getSerializableExtra("way");
        account = getIntent().getStringExtra("account");
        setContentView(R.layout.activity_frozen);
        binding = (ActivityFrozenBinding) bindingView;
        initView();
    }

    private void initView() {
        // Every way reuses the cardName and cardNumber fields. Only phone mode shows the
        // supported-bank help link, its divider and the SMS code button.
        switch (way) {
            case WAY_PHONE:
                binding.titleTextView1.setText("手机号");
                binding.titleTextView2.setText("验证码");
                binding.cardName.setHint("请输入银行预留手机号");
                binding.cardNumber.setHint("填写验证码");
                binding.lookSupportBank.setVisibility(View.VISIBLE);
                binding.dividerCode.setVisibility(View.VISIBLE);
                binding.codeButton.setVisibility(View.VISIBLE);
                break;
            case WAY_BANK:
                binding.titleTextView1.setText("姓名");
                binding.titleTextView2.setText("银行卡号");
                binding.cardName.setHint("请输入持卡人姓名");
                binding.cardNumber.setHint("请输入已绑定的银行卡卡号");
                break;
            case WAY_ID:
                binding.titleTextView1.setText("姓名");
                binding.titleTextView2.setText("证件号码");
                binding.cardName.setHint("请输入账户本人的真实姓名");
                binding.cardNumber.setHint("请输入账户本人的身份证号");
                break;
        }
        binding.lookSupportBank.setOnClickListener(this);
        binding.codeButton.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        // The activity itself watches both fields, so afterTextChanged rechecks both whichever one
        // changed.
        binding.cardName.addTextChangedListener(this);
        binding.cardNumber.addTextChangedListener(this);

        // Only a which value of 1 starts the freeze request; any other value does nothing here.
        dialogTips = new DialogTips(this, which -> {
            if(which == 1){
                frozenAccount();
            }
        });
    }

    private void frozenAccount() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // keyWord always carries the account. The two way-specific fields are read from cardName
        // and cardNumber at send time.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyWord",account));
        switch (way) {
            case WAY_PHONE:
                parts.add(MultipartBodyUtil.toRequestBodyOfText("phone",binding.cardName.getText().toString()));
                parts.add(MultipartBodyUtil.toRequestBodyOfText("code",binding.cardNumber.getText().toString()));
                break;
            case WAY_BANK:
                parts.add(MultipartBodyUtil.toRequestBodyOfText("name",binding.cardName.getText().toString()));
                parts.add(MultipartBodyUtil.toRequestBodyOfText("bankCard",binding.cardNumber.getText().toString()));
                break;
            case WAY_ID:
                parts.add(MultipartBodyUtil.toRequestBodyOfText("name",binding.cardName.getText().toString()));
                parts.add(MultipartBodyUtil.toRequestBodyOfText("idCard",binding.cardNumber.getText().toString()));
                break;
        }
        // The type code is "1" for phone, "2" for bank card and "3" otherwise, which covers the ID
        // way. For example, WAY_BANK sends name, bankCard and type "2".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type",way == Way.WAY_PHONE ? "1" : way == Way.WAY_BANK ? "2":"3"));
        // The loading dialog is closed by clearFrozenActivity on both the success path and the
        // error path.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().frozenAccount(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {

                UserInfoEntity entity = UserManager.getInstance();
                Intent intent;
                // The freeze hit the signed-in user if the account matches their yxNum or phone,
                // ignoring case. In that case the session is ended and login opens in a fresh
                // task, with the flags clearing the old back stack.
                if(entity != null && (account.equalsIgnoreCase(entity.getYxNum()) || account.equalsIgnoreCase(entity.getPhone()))){
                    UserManager.logout();
                    ZZToast.showOk("冻结成功，请更换账号重新登录");
                    intent = new Intent(FrozenActivity.this,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }else{
                    // Otherwise a different account was frozen, so the session stays and the
                    // result screen reports success.
                    intent = new Intent(FrozenActivity.this, FrozenStateActivity.class);
                    intent.putExtra("state", FrozenStateActivity.State.STATE_FROZEN_SUCCESS);
                }
                startActivity(intent);
                // The flow screens are finished after the next screen is started, so back cannot
                // return into the flow.
                clearFrozenActivity();
            }

            @Override
            public void onError(Throwable e) {
                Intent intent = new Intent(FrozenActivity.this, FrozenStateActivity.class);
                intent.putExtra("state", FrozenStateActivity.State.STATE_FROZEN_FAIL);
                // The error message becomes the reason. FrozenStateActivity shows a generic retry
                // text when the reason is null or empty.
                intent.putExtra("reason", e.getMessage());
                startActivity(intent);
                clearFrozenActivity();
            }
        });
    }

    private void clearFrozenActivity() {
        LoadingDialogUtil.cancel();
        ActivityUtils.finishActivity(FrozenWayActivity.class);
        ActivityUtils.finishActivity(FrozenAccountActivity.class);
        // Finishes FrozenWayActivity, FrozenAccountActivity and this screen, whichever of them are
        // still open.
        ActivityUtils.finishActivity(FrozenActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // The sure button only opens the confirmation dialog; the request itself is sent
                // from the dialog callback.
                dialogTips.show("冻结账号后将不能正常登录此账号，未实名账户冻结后将不能继续使用该账号",1,false,"确定冻结此账号吗？");
                break;
            case R.id.look_support_bank:
                dialogTips.show("短信验证码已发送至您的银行预留手机\n1、请确认当前使用的手机号是否使用银行预留的手机号码\n2、请检查短信是否被手机安全软件拦截\n3、若预留号码已停用，请联系银行客服咨询", 0,true,null,"我知道了");
                break;
            case R.id.code_button:
                accountSms();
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
    public void afterTextChanged(Editable s) {
        // Enables sure only while both fields are non-empty. For example, a filled name with an
        // empty card number keeps it disabled.
        binding.sure.setEnabled(binding.cardName.getText().length() > 0 && binding.cardNumber.getText().length() > 0);
    }

    /**
     * A 60-second resend cooldown that ticks once per second. While it runs, the code button is
     * disabled and shows the whole seconds left; for example, 42,500 ms remaining displays 42
     * because of integer division.
     */
    CountDownTimer timer =  new CountDownTimer(1000 * 60,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.codeButton.setText("重新发送("+(millisUntilFinished/1000)+")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            binding.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets back the theme colour and is enabled for a
            // new request.
            binding.codeButton.setText("重新发送");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(true);
        }
    };

    private void accountSms() {
        // In phone mode cardName holds the phone number. It must be non-empty and pass the simple
        // mobile-number check before any request is sent.
        String phone = binding.cardName.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if(!RegexUtils.isMobileSimple(phone)) {
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",phone));
        // The SMS request always uses type "2", regardless of the freeze type code.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type","2"));

        HttpMethods.getInstance().accountSmsBank(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                // The cooldown starts only in onNext. After a failed request this code leaves the
                // button as it was.
                timer.start();
            }
        });
    }

    public enum Way {
        WAY_PHONE,WAY_BANK,WAY_ID;
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from touching the button after the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
}
