/*
 * Is the last step of card binding: the user enters the SMS code sent to the bank-reserved phone,
 * and bankInfoCode confirms the binding. Extras from BankNamePhoneActivity are kept in fields, and
 * requestNo and phone are reused for resending and confirming. A 60-second CountDownTimer starts
 * in onCreate and restarts after each accepted resend, holding the resend button disabled while it
 * counts down. A single onClick handles the help, resend and confirm buttons. Success closes
 * WalletCardNewActivity and this screen, and onDestroy cancels the timer.
 */
package com.briberio.im.activity.bank;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.wallet.WalletCardNewActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankPhoneBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BankPhoneActivity extends BaseActivity<ActivityBankPhoneBinding> implements View.OnClickListener {
    private String cardNum;
    private String bankName;
    private String realName;
    private String phone;
    private String requestNo;
    /**
     * %s is filled with the masked phone number in initView.
     */
    public static final String TITLE_HINT = "本次操作需要短信验证确认，请输入\n%s收到的短信校验码";

    @Override
    protected String onTitle() {
        return "验证手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_phone);
        initView();
        // Started at once because the previous step's request already sent a code, so resending is
        // blocked for the first minute.
        timer.start();
    }

    private void initView() {
        Intent intent = getIntent();
        cardNum = intent.getStringExtra("cardNum");
        phone = intent.getStringExtra("phone");
        bankName = intent.getStringExtra("bankName");
        realName = intent.getStringExtra("realName");
        requestNo = intent.getStringExtra("requestNo");

        // Masks the middle of the phone number: the first three characters, then five asterisks,
        // then everything from index 8. For example, 13812345678 becomes 138*****678.
        bindingView.titleCodeHint.setText(String.format(TITLE_HINT, phone.substring(0, 3) + "*****" + phone.substring(8)));

        bindingView.sure.setOnClickListener(this);
        bindingView.codeButton.setOnClickListener(this);
        bindingView.lookSupportBank.setOnClickListener(this);

        bindingView.bankSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled whenever any code text is present; the code's length is not
                // checked.
                bindingView.sure.setEnabled(s != null && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void bankCardConfirm() {
        String bankSmsCode = bindingView.bankSmsCode.getText().toString();
        // Guards the request even though the button is already disabled while the field is empty.
        if (TextUtils.isEmpty(bankSmsCode)) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code", bankSmsCode));
        // The code and requestNo go with type 0 and opType 3, whereas sending the code uses opType
        // 2 with the same requestNo.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "3"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().bankInfoCode(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity response) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(response.getMsg());
                // Closing WalletCardNewActivity as well ends the whole binding flow, since
                // BankNamePhoneActivity has already finished itself.
                ActivityUtils.finishActivity(WalletCardNewActivity.class);
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The user leaves only by choosing the positive button, after a warning that only one step
        // remains.
        new DialogTips(this, i -> {
            if (i == Dialog.BUTTON_POSITIVE) {
                super.onBackPressed();
            }
        }).show("还差一步就完成了\n是否放弃绑定银行卡？", 1, false, "", "取消", "放弃", true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise update the views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Switching on R.id values needs them to be constants, which is why NonConstantResourceId
        // is suppressed above.
        switch (view.getId()) {
            case R.id.look_support_bank:
                DialogTips dialogTips = new DialogTips(this, i -> {

                });
                dialogTips.show("短信验证码已发送至您的银行预留手机\n1、请确认当前使用的手机号是否使用银行预留的手机号码\n2、请检查短信是否被手机安全软件拦截\n3、若预留号码已停用，请联系银行客服咨询", 0, true, null, "我知道了", null, false);
                break;
            case R.id.code_button:
                sendCode();
                break;
            case R.id.sure:
                bankCardConfirm();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        LoadingDialogUtil.show(this);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("phone", phone));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "2"));

        HttpMethods.getInstance().bankInfo(parts, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> response) {
                // The countdown restarts only after the server accepts the resend, so a failed
                // request leaves the button usable.
                timer.start();
            }
        });
    }

    /**
     * Runs for 60 000 ms with 1 000 ms ticks, and onTick shows whole seconds left. With 42 500 ms
     * remaining, 42500 / 1000 gives 42.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bindingView.codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            bindingView.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button goes back to the theme color and can be pressed to
            // resend.
            bindingView.codeButton.setText("重新发送");
            bindingView.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            bindingView.codeButton.setEnabled(true);
        }
    };
}
