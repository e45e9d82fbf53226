/*
 * Cancels real-name verification after the user enters a six-digit payment password. Typing goes
 * into the hidden field pwd, and six text views mirror its length as dots. When the sixth
 * character arrives, the password is first checked with payPwdValidate. Only if that succeeds is
 * logoutRealName called with type "1" and the same password. A failed check clears the field so
 * the user can type it again.
 */
package com.briberio.im.activity.authentication;

import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.FAILED;
import static com.briberio.im.activity.authentication.AuthenticationCancelStateActivity.State.SUCCESS;
import static com.briberio.im.net.MultipartBodyUtil.toRequestBodyOfText;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityAuthenticationCancelPasswordBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 支付密码注销实名
 */
public class AuthenticationCancelPasswordActivity extends BaseActivity<ActivityAuthenticationCancelPasswordBinding> implements TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_cancel_password);
        // Turning off long-press and the cursor keeps the field from offering selection or paste,
        // so the six dot views are the only visible state.
        bindingView.pwd.setLongClickable(false);
        bindingView.pwd.setCursorVisible(false);
        bindingView.pwd.addTextChangedListener(this);
        // The soft keyboard is requested 300 ms after creation rather than immediately.
        bindingView.pwd.postDelayed(() -> KeyboardUtils.showSoftInput(bindingView.pwd), 300);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit, including a programmatic clear, goes through initText. The dots therefore
        // always match the current text.
        initText(editable.toString());
    }

    /**
     * 初始化密码显示文本
     */
    private void initText(String pwdStr) {
        // Each box shows a dot once the text is longer than its index. For example, "123" fills
        // text01 to text03 and blanks text04 to text06.
        bindingView.text01.setText(pwdStr.length() > 0 ? "●" : "");
        bindingView.text02.setText(pwdStr.length() > 1 ? "●" : "");
        bindingView.text03.setText(pwdStr.length() > 2 ? "●" : "");
        bindingView.text04.setText(pwdStr.length() > 3 ? "●" : "");
        bindingView.text05.setText(pwdStr.length() > 4 ? "●" : "");
        bindingView.text06.setText(pwdStr.length() > 5 ? "●" : "");

        // The check fires once the length reaches six.
        if (pwdStr.length() > 5) {
            // When Utils.isFastClick() returns true, no validation request is sent for this edit.
            if (Utils.isFastClick()) {
                return;
            }
            checkPwd(pwdStr);
        }
    }

    /**
     * 支付密码校验
     */
    private void checkPwd(String pwdStr) {

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(toRequestBodyOfText("keyword", pwdStr));

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().payPwdValidate(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                // The validated password is reused as "paypwd" in the cancellation request.
                // Cancellation is never sent without a successful check first.
                cancelAuthentication(pwdStr);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the field triggers afterTextChanged with "", which blanks all six dots
                // and resets the entry.
                bindingView.pwd.setText("");
            }
        });
    }

    /**
     * 注销实名请求
     */
    private void cancelAuthentication(String pwdStr) {

        // The loading dialog is shown again for the second request.
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Type "1" selects the payment-password method.
        parts.add(toRequestBodyOfText("type", "1"));//解绑方式为1
        parts.add(toRequestBodyOfText("paypwd", pwdStr));

        HttpMethods.getInstance().logoutRealName(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelPasswordActivity.this,SUCCESS,"");
            }
            @Override
            public void onError(Throwable e) {
                // Any cancellation error goes to the state screen as FAILED with the exception
                // message as the reason.
                AuthenticationCancelStateActivity.startIntent(AuthenticationCancelPasswordActivity.this,FAILED,e.getMessage());
            }
        });
    }


    @Override
    protected String onTitle() {
        return "注销实名";
    }
}
