/*
 * Is the card-binding step that collects the phone number reserved with the bank and asks the
 * server to send it an SMS code. Card number, real name, bank name and request number arrive as
 * intent extras and are held in fields so they can be passed on. The confirm button is enabled
 * only while the typed text passes RegexUtils.isMobileSimple. Pressing it posts a multipart
 * request to bankInfo. On success it opens BankPhoneActivity with the same extras plus the phone
 * and finishes this screen. Pressing back asks for confirmation before leaving.
 */
package com.briberio.im.activity.bank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankNameBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BankNamePhoneActivity extends BaseActivity<ActivityBankNameBinding> {
    private String cardNum;
    private String realName;
    private String bankName;
    /**
     * requestNo ties the steps of one binding together: it is sent with the SMS request and
     * forwarded to BankPhoneActivity.
     */
    private String requestNo;

    @Override
    protected String onTitle() {
        return "验证手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_name);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        cardNum = intent.getStringExtra("cardNum");
        realName = intent.getStringExtra("realName");
        bankName = intent.getStringExtra("bankName");
        requestNo = intent.getStringExtra("requestNo");

        bindingView.bankName.setText(bankName);

        bindingView.bankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecked on every edit, so the button turns off again as soon as the text stops
                // matching the simple mobile pattern.
                bindingView.sure.setEnabled(RegexUtils.isMobileSimple(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindingView.sure.setOnClickListener(view -> sendCode());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only for the positive button. Any other choice keeps the user
        // on this step.
        new DialogTips(this, i -> {
            if (i == Dialog.BUTTON_POSITIVE) {
                super.onBackPressed();
            }
        }).show("是否放弃绑定银行卡？", 1, false, "", "取消", "放弃");
    }

    private void sendCode() {
        LoadingDialogUtil.show(this);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // type and opType are fixed values sent alongside requestNo and phone. BankPhoneActivity
        // sends the same four fields when the code is resent.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("phone", bindingView.bankPhone.getText().toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "2"));

        HttpMethods.getInstance().bankInfo(parts, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> response) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent();
                intent.setClass(BankNamePhoneActivity.this, BankPhoneActivity.class);
                intent.putExtra("cardNum", cardNum);
                intent.putExtra("bankName", bankName);
                intent.putExtra("realName", realName);
                intent.putExtra("requestNo", requestNo);
                intent.putExtra("phone", bindingView.bankPhone.getText().toString());
                startActivity(intent);
                // Finishing here removes this step from the back stack, so pressing back on the
                // code screen does not return to it.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading dialog is closed and the server's message appears in a
                // single-button dialog. The user stays here to try again.
                LoadingDialogUtil.cancel();
                DialogTips dialogTips = new DialogTips(BankNamePhoneActivity.this, i -> {

                });
                dialogTips.show(e.getMessage(), 0, true, "", "确定", "", false);
            }

        });
    }
}
