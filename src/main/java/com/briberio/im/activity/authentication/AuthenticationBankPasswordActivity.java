/*
 * Takes a six-character payment password through a hidden input field, mirrored as dots in six
 * views. When the sixth character arrives it submits requestNo, payPwd, opType "4" and the SMS
 * code carried in from the previous screen. On either outcome it closes every screen of the
 * authentication flow, including itself, and opens AuthenticationStatusActivity with a success or
 * failure state. Only on success does it also mark the stored user as having a payment password.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityBankPsdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class AuthenticationBankPasswordActivity extends AuthenticationBaseActivity<ActivityBankPsdBinding> implements TextWatcher {

    private ActivityBankPsdBinding binding;
    /**
     * code is the SMS code typed on AuthenticationBankPhoneActivity; requestNo is passed along the
     * whole chain; both arrive as intent extras.
     */
    private String code;
    private String requestNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getStringExtra("code");
        requestNo = getIntent().getStringExtra("requestNo");
        setContentView(R.layout.activity_bank_psd);
        binding = bindingView;
        initView();
    }

    @Override
    protected String onTitle() {
        return "设置支付密码";
    }

    private void initView() {
        // Without long-press and without a visible cursor, the field works only as a key input
        // behind the dot views.
        binding.pwd.setLongClickable(false);
        binding.pwd.setCursorVisible(false);
        binding.pwd.addTextChangedListener(this);
        binding.bankTitle.setText(onTitle());
        binding.psdNotice.setText("");
        // The soft keyboard is requested after a 300 ms delay posted on the field, not directly
        // during onCreate.
        binding.pwd.postDelayed(() -> KeyboardUtils.showSoftInput(binding.pwd), 300);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        initText(s.toString());
    }

    /**
     * Each dot view shows "●" once the text is long enough. For example, "123" fills text01 to
     * text03 and clears text04 to text06. Any length of six or more submits, so if the field
     * accepts more characters, each further edit submits again unless the fast-click guard drops
     * it.
     */
    private void initText(String text) {
        binding.text01.setText(text.length() > 0 ? "●" : "");
        binding.text02.setText(text.length() > 1 ? "●" : "");
        binding.text03.setText(text.length() > 2 ? "●" : "");
        binding.text04.setText(text.length() > 3 ? "●" : "");
        binding.text05.setText(text.length() > 4 ? "●" : "");
        binding.text06.setText(text.length() > 5 ? "●" : "");
        if (text.length() > 5) {//密码完成
            // A submit is skipped when Utils.isFastClick() returns true.
            if (Utils.isFastClick()) return;
            checkPwd(text);
        }
    }

    private void checkPwd(String password) {
        LoadingDialogUtil.show(this);

        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("requestNo", requestNo));
        list.add(MultipartBodyUtil.toRequestBodyOfText("payPwd", password));
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "4"));
        list.add(MultipartBodyUtil.toRequestBodyOfText("code", code));
        HttpMethods.getInstance().authentication(list, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                LoadingDialogUtil.cancel();
                // Closes every activity of the flow, including this one and any earlier status
                // screen, before opening a fresh status screen, so Back does not lead into the
                // finished flow.
                ActivityUtils.finishActivity(AuthenticationActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankCardActivity.class);
                ActivityUtils.finishActivity(AuthenticationStatusActivity.class);
                ActivityUtils.finishActivity(AuthenticationCardNewActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankNamePhoneActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPasswordActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPhoneActivity.class);

                // Read-modify-write of the stored user: the entity is fetched, zfPw is set to
                // true, and the entity is written back through UserManager.setInstance.
                UserInfoEntity instance = UserManager.getInstance();
                instance.setZfPw(true);
                UserManager.setInstance(instance);

                Intent intent = new Intent(AuthenticationBankPasswordActivity.this, AuthenticationStatusActivity.class);
                intent.putExtra("state", AuthenticationStatusActivity.State.STATE_SUCCESS);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                // The failure path clears the same set of screens as success but leaves the user's
                // zfPw unchanged.
                ActivityUtils.finishActivity(AuthenticationActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankCardActivity.class);
                ActivityUtils.finishActivity(AuthenticationStatusActivity.class);
                ActivityUtils.finishActivity(AuthenticationCardNewActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankNamePhoneActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPasswordActivity.class);
                ActivityUtils.finishActivity(AuthenticationBankPhoneActivity.class);
                Intent intent = new Intent(AuthenticationBankPasswordActivity.this, AuthenticationStatusActivity.class);
                intent.putExtra("state", AuthenticationStatusActivity.State.STATE_FAIL);
                // The failure reason is the exception message, which may be null.
                intent.putExtra("reason", e.getMessage());
                startActivity(intent);
                finish();
            }
        });
    }

}
