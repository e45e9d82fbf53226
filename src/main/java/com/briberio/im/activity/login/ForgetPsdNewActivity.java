/*
 * Runs the second step of a password reset. It takes the phone from the "account_phone" extra,
 * collects the new password twice, sends it with resetPwd, and then logs in with the same phone
 * and password. The confirm button is enabled only while both fields hold at least six characters,
 * and each field is capped at twelve. A successful login clears the task into MainActivity; a
 * failed one clears it into LoginActivity.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletForgetBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class ForgetPsdNewActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityWalletForgetBinding binding;
    /**
     * pwd and pswAgain are written in onClick. pwd is then read by resetPwd and by the login call
     * that follows it.
     */
    private String pswAgain;
    private String account;
    private String pwd;

    @Override
    protected String onTitle() {
        return "忘记密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_forget);
        binding = (ActivityWalletForgetBinding) bindingView;
        account = getIntent().getStringExtra("account_phone");
        // The screen reuses a wallet password layout, so its show-password control is hidden and
        // the notice line is shown.
        binding.showPassword.setVisibility(View.GONE);
        binding.psdNotice.setVisibility(View.VISIBLE);
        // The rule text is shown to the user only. The checks in this class are the length gate in
        // afterTextChanged and the equality test in onClick.
        binding.psdNotice.setText("密码长度须6-12位，且包含以下情况：大小写字母、数字，符号* & @等");
        binding.sure.setOnClickListener(this);
        binding.sure.setText("完成并登录");
        binding.newPsd.addTextChangedListener(this);
        binding.repeatPsd.addTextChangedListener(this);
        binding.newPsd.setHint("请输入新的密码");
        binding.repeatPsd.setHint("再次输入新的密码");
        // The same filter array is given to both fields, so neither accepts more than 12
        // characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(12)};
        binding.newPsd.setFilters(filters);
        binding.repeatPsd.setFilters(filters);
        binding.newPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.repeatPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                pwd = binding.newPsd.getText().toString();
                pswAgain = binding.repeatPsd.getText().toString();
                // The check compares exactly what was typed; for example, "abc123" and "abc123 "
                // count as different.
                if (!pwd.equals(pswAgain)) {
                    ZZToast.showInfo("两次输入密码不一致，请重新输入");
                    return;
                }
                resetPwd();
                break;
        }
    }

    private void resetPwd() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        HttpMethods.getInstance().resetPwd(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                ZZToast.showOk(entity.getMsg());
                // The new password is used right away to log in, so a reset that succeeds leads
                // straight into a session.
                LoginUtil.login(ForgetPsdNewActivity.this, account, pwd, new LoginUtil.LoginListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(ForgetPsdNewActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ForgetPsdNewActivity.this.finish();
                    }

                    @Override
                    public void failed(Throwable e) {
                        // A failed automatic login sends the user to LoginActivity with a cleared
                        // task rather than back to this screen.
                        ZZToast.showError("登录失败，请重新登录");
                        Intent intent = new Intent(ForgetPsdNewActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ForgetPsdNewActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // "> 5" means at least 6 characters. For example, lengths 6 and 5 leave the button
        // disabled until the second field also reaches 6.
        boolean pass = binding.newPsd.getText().length() > 5;
        boolean pass2 = binding.repeatPsd.getText().length() > 5;
        binding.sure.setEnabled(pass && pass2);
    }
}
