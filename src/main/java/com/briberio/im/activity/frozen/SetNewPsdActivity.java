/*
 * Lets the user set a new login password for the account in the "account" extra, as forwarded by
 * FrozenStateActivity after a successful unfreeze. The sure button is enabled only while both
 * fields have text. It checks that they match, then posts keyWord and password. On success the
 * user goes to login if the changed account is the signed-in one; otherwise the screen just
 * closes.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivitySetNewPsdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class SetNewPsdActivity extends BaseActivity implements TextWatcher {

    private ActivitySetNewPsdBinding binding;
    private String account;
    @Override
    protected String onTitle() {
        return "设置登录密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_psd);
        binding = (ActivitySetNewPsdBinding) bindingView;
        initView();
    }

    private void initView() {
        account = getIntent().getStringExtra("account");
        binding.sure.setOnClickListener(v -> {
            // Exact, case-sensitive comparison. A mismatch shows a hint and sends nothing.
            if(!binding.newPsd.getText().toString().equals(binding.repeatPsd.getText().toString())) {
                ZZToast.showInfo("两次输入密码不相同");
                return;
            }
            updatePsd();
        });
        binding.newPsd.addTextChangedListener(this);
        binding.repeatPsd.addTextChangedListener(this);
    }

    private void updatePsd() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyWord",account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("password",binding.newPsd.getText().toString()));
        HttpMethods.getInstance().setNewPassword(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // The loading dialog is closed before any navigation takes place.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                UserInfoEntity entity = UserManager.getInstance();
                // The account counts as the signed-in one when it equals their phone or yxNum,
                // ignoring case. In that case every activity is finished and login starts, so the
                // user signs in with the new password.
                if(entity != null && UserManager.isLogin() && (account.equalsIgnoreCase(entity.getPhone()) || account.equalsIgnoreCase(entity.getYxNum()))) { //当前登录的账号
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(new Intent(SetNewPsdActivity.this,LoginActivity.class));
                }else{
                    finish();
                }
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
        // Both fields share this check. The button is disabled as soon as either field is empty,
        // for example after clearing the repeat field.
        binding.sure.setEnabled(binding.newPsd.getText().length() > 0 && binding.repeatPsd.getText().length() > 0);
    }
}
