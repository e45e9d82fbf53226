/*
 * Shows the bank name passed in and asks for a phone number, enabling confirm only while the input
 * passes RegexUtils.isMobileSimple. Confirm sends requestNo, the phone and opType "3". On success
 * it opens AuthenticationBankPhoneActivity with the same requestNo and phone, then finishes
 * itself; on error it shows the exception message in a dialog.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.RegexUtils;
import com.briberio.im.R;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankNameBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.DialogTips;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class AuthenticationBankNamePhoneActivity extends AuthenticationBaseActivity<ActivityBankNameBinding> {
    /**
     * Both are read from the launching intent's extras; requestNo is carried unchanged into the
     * request and the next screen.
     */
    private String bankName;
    private String requestNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_name);
        initView();
    }

    @Override
    protected String onTitle() {
        return "验证手机号";
    }

    private void initView() {
        bankName = getIntent().getStringExtra("bankName");
        requestNo = getIntent().getStringExtra("requestNo");
        bindingView.bankName.setText(bankName);

        bindingView.bankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Re-evaluated on every change, so deleting a digit from a valid number disables
                // the button again.
                bindingView.sure.setEnabled(RegexUtils.isMobileSimple(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bindingView.sure.setOnClickListener(view -> {
            // When Utils.isFastClick() returns true the tap is dropped and no request is sent.
            if (Utils.isFastClick()) return;
            sendCode();
        });
    }

    /**
     * The phone field is read both when sending and again in onNext; if it is edited while the
     * request runs, the next screen gets the edited value.
     */
    private void sendCode() {
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        list.add(MultipartBodyUtil.toRequestBodyOfText("phone", bindingView.bankPhone.getText().toString()));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "3"));
        HttpMethods.getInstance().authentication(list, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent();
                intent.setClass(AuthenticationBankNamePhoneActivity.this, AuthenticationBankPhoneActivity.class);
                intent.putExtra("requestNo", requestNo);
                intent.putExtra("phone", bindingView.bankPhone.getText().toString());
                startActivity(intent);
                // Finishing here keeps this screen out of the back stack, so Back from the code
                // screen does not return to it.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                // Shows the error message with a single "确定" button whose action does nothing.
                new DialogTips(AuthenticationBankNamePhoneActivity.this, action -> {
                }).show(e.getMessage(), 0, true, "", "确定", "", false);
            }
        });
    }

}
