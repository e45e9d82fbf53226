/*
 * Collects a new password twice, validates it, and submits it either as a password reset for an
 * account or as a third-party account binding, depending on the isThird extra. onCreate reads the
 * extras before inflating the layout, so initBaseView and onTitle can pick the matching texts. On
 * a successful request it posts an OtherLoginEvent carrying the account and password. It also
 * listens on EventBus for the string "login_success" and closes itself when jump_main was set.
 * Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.login.entity.OtherLoginEvent;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityThirdPasBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdPasActivity extends BaseActivity implements View.OnClickListener {

    private ActivityThirdPasBinding binding;

    @Override
    protected String onTitle() {
        return isThird ? "设置密码" : "修改密码";
    }

    /**
     * These fields are filled once from the launching intent in onCreate. key and type are read
     * only when isThird is true and otherwise stay empty strings.
     */
    private boolean isThird = false;
    private String key = "";
    private String type = "";
    private String account = "";
    /**
     * Holds the last submitted password so the asynchronous success callbacks can put it into the
     * login event.
     */
    private String pwd = "";
    /**
     * When true, a successful reset posts the "login" tag and a later "login_success" closes this
     * screen. When false, a reset posts "login_only" and the screen stays open on "login_success".
     */
    private boolean jump_main = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isThird = intent.getBooleanExtra("isThird",false);
        account = intent.getStringExtra("account_phone");
        jump_main = intent.getBooleanExtra("jump_main",jump_main);
        if (isThird){
            key = intent.getStringExtra("key");
            type = intent.getStringExtra("type");
        }
        setContentView(R.layout.activity_third_pas);
        this.binding = (ActivityThirdPasBinding) this.bindingView;
        EventBus.getDefault().register(this);
        initBaseView();
    }


    private void initBaseView(){
        binding.getRoot().setOnClickListener(this);
        binding.buttonComplete.setOnClickListener(this);

        binding.thirdPas.setHint(isThird?"请设置登录密码":"请输入新密码");
        binding.thirdPasAgain.setHint(isThird?"请再次输入登录密码":"请再次输入新密码");
        binding.buttonComplete.setText(isThird?"绑定并登录":"完成并登录");
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.button_complete:{
                pwd = binding.thirdPas.getText().toString();
                String again = binding.thirdPasAgain.getText().toString();
                // Checks run in order and stop at the first failure: blank after trimming, then
                // length outside 6 to 12 counted on the untrimmed text, then a blank confirmation,
                // then an exact mismatch. For example, "abc12" has length 5 and is rejected before
                // the confirmation is examined.
                if (TextUtils.isEmpty(pwd.trim())){
                    ZZToast.showInfo("请输入密码");
                    return;
                }
                if (pwd.length() < 6 || pwd.length() > 12) {
                    ZZToast.showInfo("请输入6~12位数字或字母为密码");
                    return;
                }
                if (TextUtils.isEmpty(again.trim())){
                    ZZToast.showInfo("请再次输入密码");
                    return;
                }
                if (!pwd.equals(again)){
                    ZZToast.showInfo("两次输入密码不一致，请重新输入");
                    return;
                }
                // The loading dialog is shown only after every check has passed.
                LoadingDialogUtil.show(this);
                if (isThird){
                    // 第三方登录绑定
                    accountBinding();
                }else{
                    // 重置密码
                    resetPwd();
                }
            }
            break;
        }
    }

    private void resetPwd() {
        // 忘记密码设置密码
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd",pwd));
        // On success the credentials are forwarded in an OtherLoginEvent. Its tag is "login" when
        // jump_main is set and "login_only" otherwise.
        HttpMethods.getInstance().resetPwd(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
                ZZToast.showOk(s.getMsg());
                if (jump_main){
                    EventBus.getDefault().post(new OtherLoginEvent("login",account,pwd));
                }else {
                    EventBus.getDefault().post(new OtherLoginEvent("login_only",account,pwd));
                }
            }
        });
    }

    private void accountBinding() {
        // 第三方账号绑定手机号码
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account",account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("key",key));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type",type));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd",pwd));
        // Binding posts the "login" tag regardless of jump_main, together with the account and the
        // new password.
        HttpMethods.getInstance().accountBinding(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
                ZZToast.showOk(s.getMsg());
                EventBus.getDefault().post(new OtherLoginEvent("login",account,pwd));
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // The comparison ignores case, and the screen closes only when it was opened with
        // jump_main.
        if (event.equalsIgnoreCase("login_success")) {
            if (jump_main){
                finish();
            }
        }
    }
    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
