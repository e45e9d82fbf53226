/*
 * Runs the sign-in screen: a phone field, plus a second field that holds either a password or an
 * SMS code depending on isLoginPsd, and a button that requests a code and starts a 60-second
 * countdown. Taps reach onClick, which either launches another screen or calls login; login
 * validates input and hands it to LoginUtil with a listener that opens MainActivity or reacts to
 * the failure message. OtherLoginEvent posts can trigger the same login or a third-party login
 * through loginOther. The isAdd extra decides whether the screen registers for events, prefills
 * saved credentials and closes every activity on back.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.frozen.FrozenAccountActivity;
import com.briberio.im.activity.frozen.UnfrozenActivity;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.login.entity.OtherLoginEvent;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.databinding.ActivityLoginBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.sevice.presentation.LoginBusiness;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogStr;
import com.briberio.im.view.DialogTips;
import com.briberio.im.widget.LinkTouchMovementMethod;
import com.briberio.im.widget.NoUnderLineClickSpan;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe :登陆页面
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    /**
     * Read from intent extras in onCreate; isAdd shows the close button, skips event registration
     * and lets back act normally, while isChange still allows prefilling saved credentials when
     * isAdd is set.
     */
    private boolean isAdd, isChange;
    /**
     * Opened when the activity object is created and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Also decides the hint, the input type and which LoginUtil call is used; a failed login whose
     * message is "0000" forces it to false.
     */
    private boolean isLoginPsd = true;//是否密码登陆
    /**
     * switchPasSee flips this before applying it, so setting it to true and then calling
     * switchPasSee leaves the password hidden.
     */
    private boolean canSee = false;//能否显示密码
    private Drawable drawableTrue, drawableFalse;
    /**
     * Numbers loaded from the "login_phone" entry; index 0 is prefilled, and typing a number that
     * is in this list restores the string saved under it.
     */
    private List<String> phoneList = new ArrayList<>();
    /**
     * Filled from the fields on a button tap or from an event just before each login call.
     */
    private String account = "", pwd = ""; //账号 密码
    /**
     * Third-party identifier and type from an OtherLoginEvent, reused both by loginOther and by
     * the dialog that opens ThirdPhoneActivity.
     */
    private String openId, type;
    /**
     * Each dialog's result callback sets its field back to null, so the next request builds a
     * fresh dialog.
     */
    private DialogStr dialogStr;
    private DialogTips dialogTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        StatusBarUtil.setWhiteStatusBar(this);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        isChange = getIntent().getBooleanExtra("isChange", false);
        // Only the primary login screen announces the user change and subscribes to
        // OtherLoginEvent; the add-account flow does neither.
        if (!isAdd) {
            EventBus.getDefault().post("user_change");
            EventBus.getDefault().register(this);
        }
        binding.close.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        binding.close.setOnClickListener(v -> finish());
        initBaseView();

        // A caller can ask for a message to appear on arrival; the text comes from the
        // show_content extra.
        if (getIntent().getBooleanExtra("show_login_dialog", false)) {
            String content = getIntent().getStringExtra("show_content");
            showLoginDialog(content);
        }
        MyApplication.initTencentLive(getApplication());
    }

    private void showLoginDialog(String content) {
        // Reuses the dialog while one exists; its callback clears the field so a later call
        // creates a new one.
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, result -> dialogTips = null);
        }
        dialogTips.show(content, 3);
    }

    private void initBaseView() {
        // Prefill runs for the primary screen or the change flow, not for a plain add-account
        // flow, and happens before the watcher below is attached so it is not cleared straight
        // away.
        if (!isAdd || isChange) {
            phoneList = Utils.strToList(Utils.getString(this, "login_phone"));
            if (phoneList.size() != 0) {
                binding.loginPhone.setText(phoneList.get(0));
                binding.loginPassword.setText(Utils.getString(this, phoneList.get(0)));
                binding.loginPhone.setSelection(phoneList.get(0).length());
            }
        }
        binding.loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone clears the second field first, so a value never stays next
                // to a different number; typing a number that is in phoneList then restores its
                // saved value, but only when isAdd is false.
                binding.loginPassword.setText("");
                if (!isAdd && phoneList.size() > 0 && phoneList.contains(s.toString())) {
                    binding.loginPassword.setText(Utils.getString(LoginActivity.this, s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The root view listens too, so tapping outside the fields hides the keyboard in onClick;
        // its id matches no case, so intent stays null.
        binding.getRoot().setOnClickListener(this);
        binding.loginSee.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.loginForget.setOnClickListener(this);
        binding.loginRegister.setOnClickListener(this);
        binding.codeButton.setOnClickListener(this);
        binding.frozenAccount.setOnClickListener(this);
        binding.unfrozenAccount.setOnClickListener(this);
        binding.loginSwitch.setOnClickListener(this);
        // Icons for the visible and hidden states, swapped in switchPasSee.
        drawableTrue = getResources().getDrawable(R.drawable.icon_see);
        drawableFalse = getResources().getDrawable(R.drawable.icon_notsee);
        binding.privacyPolicy.setLinkTouchMovementMethod(new LinkTouchMovementMethod());
        // Builds the clickable "隐私政策、用户协议" line: both links open WebUrlActivity with a WebEntity
        // placed in a bundle under "bundle", differing only in title and URL, and the separator is
        // drawn grey.
        SpanUtils utils=new SpanUtils();
        utils.append("隐私政策").setClickSpan(new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginActivity.this, WebUrlActivity.class);
                        WebEntity webEntity = new WebEntity();
                        webEntity.setStatus(1);
                        webEntity.setTitle("隐私政策");
                        webEntity.setWebUrl("http://www.app.example/aboutus/privacy.html");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("webEntity", webEntity);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The colour is set after the base span styling so the link text keeps
                        // this colour.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75C7C3"));
                    }
                })
                .append("、").setForegroundColor(Color.parseColor("#666666"))
                .append("用户协议").setClickSpan(new NoUnderLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, WebUrlActivity.class);
                WebEntity webEntity = new WebEntity();
                webEntity.setStatus(1);
                webEntity.setTitle("用户协议");
                webEntity.setWebUrl("https://www.app.example/aboutus/yonghu.html");
                Bundle bundle = new Bundle();
                bundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#75C7C3"));
            }
        });
        binding.privacyPolicy.setText(utils.create());
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(this);
        // Navigation cases only set intent and the single startActivity call at the end launches
        // it; cases that act in place leave it null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.login_button://点击登陆
                account = binding.loginPhone.getText().toString();
                pwd = binding.loginPassword.getText().toString();
                login(account, pwd);
                break;
            case R.id.login_forget://忘记密码
                intent = new Intent(this, ForgetPsdActivity.class);
                break;
            case R.id.login_register://注册账号
                intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("isAdd", isAdd);
                break;
            case R.id.login_see://密码是否可见
                switchPasSee();
                break;
            case R.id.login_switch://切换登陆方式
                // The mode is flipped before switchLoginWay so that method reads the new value.
                isLoginPsd = !isLoginPsd;
                switchLoginWay();
                break;
            case R.id.unfrozen_account://解冻账号
                intent = new Intent(this, UnfrozenActivity.class);
                break;
            case R.id.frozen_account://冻结账号
                intent = new Intent(this, FrozenAccountActivity.class);
                break;
            case R.id.code_button://发送验证码
                sendCode();
                break;
            case R.id.privacy_policy://隐私政策
                intent = new Intent(this, WebUrlActivity.class);
                WebEntity webEntity = new WebEntity();
                webEntity.setStatus(1);
                webEntity.setTitle("隐私政策");
                webEntity.setWebUrl("http://www.app.example/aboutus/privacy.html");
                Bundle bundle = new Bundle();
                bundle.putSerializable("webEntity", webEntity);
                intent.putExtra("bundle", bundle);

                break;
        }
        Utils.startActivity(this, intent);
    }


    private void switchPasSee() {
        // Toggles first, then the eye icon and input type follow canSee; the cursor is moved to
        // the end so it stays there after the input type changes.
        canSee = !canSee;
        binding.loginSee.setImageDrawable(canSee ? drawableTrue : drawableFalse);
        binding.loginPassword.setInputType(canSee ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        binding.loginPassword.setSelection(binding.loginPassword.getText().toString().length());
    }

    /**
     * 切换登陆方式
     */
    private void switchLoginWay() {
        // Password mode sets canSee to true and calls switchPasSee, which flips it to false, so
        // the field comes back hidden; code mode shows the code as plain text and swaps the eye
        // for the send-code button. Both branches clear the field.
        if (isLoginPsd) {
            binding.loginPassword.setHint("请输入密码");
            binding.loginPassword.setText("");
            binding.loginSee.setVisibility(View.VISIBLE);
            binding.codeButton.setVisibility(View.GONE);
            binding.loginSwitch.setText("短信验证登录");
            canSee = true;
            switchPasSee();
        } else {
            binding.loginPassword.setHint("请输入验证码");
            binding.loginPassword.setText("");
            binding.loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.loginSee.setVisibility(View.GONE);
            binding.codeButton.setVisibility(View.VISIBLE);
            binding.loginSwitch.setText("密码登录");
        }
    }

    /**
     * account  用户  pwd 密码
     */
    private void login(final String account, final String pwd) {
        // Only emptiness of the trimmed values is checked; the untrimmed strings are what get
        // sent, and unlike sendCode there is no phone format check.
        if (TextUtils.isEmpty(account.trim())) {
            ZZToast.showInfo("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            ZZToast.showInfo(isLoginPsd ? "请输入密码" : "请输入短信验证码");
            return;
        }

        LoginUtil.LoginListener listener = new LoginUtil.LoginListener() {
            @Override
            public void success() {
                toMain();
            }

            @Override
            public void failed(Throwable e) {
                String msg = e.getMessage();
                //"0000" 表示非常用手机登录，改用短信验证登录
                if ("0000".equals(msg)) {
                    ZZToast.showInfo("非常用手机登录，请使用短信验证登录");
                    // The mode switch is hidden here, so after this failure the user cannot return
                    // to password login on this screen.
                    binding.loginSwitch.setVisibility(View.INVISIBLE);
                    isLoginPsd = false;
                    switchLoginWay();
                } else if (msg != null && msg.contains("不正确")) {
                    new DialogTips(LoginActivity.this, result -> {
                    }).show(msg, 0, true, "");
                } else {
                    Utils.showErrorMessage(e);
                }
                // On any failure the field is cleared and the string saved under this account is
                // overwritten with an empty one, so the phone watcher no longer restores a value
                // for it.
                binding.loginPassword.setText("");
                Utils.putString(LoginActivity.this, account, "");
            }
        };

        // One listener serves both routes; isLoginPsd picks whether pwd goes to LoginUtil as a
        // password or as an SMS code.
        if (isLoginPsd) {
            LoginUtil.login(this, account, pwd, listener);
        } else {
            LoginUtil.loginWithSms(this, account, pwd, listener);
        }
    }

    private void toMain() {
        ZZToast.showOk("登录成功");
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // If MainActivity is not in the stack, the new-task and clear-task flags start it as the
        // root of a fresh task, removing this screen and those below; otherwise it is launched
        // without extra flags and this screen finishes.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        Utils.startActivity(LoginActivity.this, intent);
        finish();
    }

    /**
     * 三方登陆
     */
    private void loginOther() {
        // Sends openId and type as multipart text parts, both taken from the last ShareSdkUtils
        // event.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("account", openId));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().loginOther(list, new HttpObserver<LoginEntity>() {
            @Override
            public void onNext(LoginEntity model) {
                LoginUtil.loginOther(model, new LoginUtil.LoginListener() {
                    @Override
                    public void success() {
                        toMain();
                    }

                    @Override
                    public void failed(Throwable e) {
                        Utils.showErrorMessage(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                // An error whose message contains "10003" opens the dialog that leads to
                // ThirdPhoneActivity with the same openId and type; any other error is shown
                // directly.
                if (e.getMessage() != null && e.getMessage().contains("10003")) {
                    showCacheDialog();
                } else {
                    Utils.showErrorMessage(e);
                }
            }
        });
    }

    /**
     * Delivered on the main thread and only while registered, which happens when isAdd is false.
     * "ShareSdkUtils" events carry a third-party id and type, while "login_only" and "login" both
     * use the type field as pwd and go through login in the current mode; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtherLoginEvent event) {
        switch (event.getTag()) {
            case "ShareSdkUtils":
                openId = event.getUserId();
                type = event.getType();
                loginOther();
                break;
            case "login_only":
                account = event.getUserId();
                pwd = event.getType();
                login(account, pwd);
                break;
            case "login":
                account = event.getUserId();
                pwd = event.getType();
                login(account, pwd);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its callbacks from touching the binding after the screen is
        // gone.
        timer.cancel();
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    private void showCacheDialog() {
        // Built once while shown; confirming clears the field and opens ThirdPhoneActivity with
        // statusNow 3 and the stored openId and type.
        if (dialogStr == null) {

            dialogStr = new DialogStr(this, result -> {
                dialogStr = null;
                Intent intent = new Intent(LoginActivity.this, ThirdPhoneActivity.class);
                intent.putExtra("statusNow", 3);
                intent.putExtra("key", openId);
                intent.putExtra("type", type);
                Utils.startActivity(LoginActivity.this, intent);
            });
        }
        dialogStr.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the primary screen back closes every activity instead of returning to an earlier one;
        // in the add-account flow back behaves normally.
        if (!isAdd && keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishAllActivities();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts 60 seconds in 1-second ticks; each tick shows the remaining whole seconds, e.g. 59500
     * ms divides to 59, and keeps the button grey and disabled, while onFinish restores the theme
     * colours and re-enables it. Being a field, the same timer is restarted by each later start
     * call.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.codeButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
            binding.codeButton.setBackgroundResource(R.drawable.circle_back_gray5);
            binding.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.codeButton.setText("重新发送");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setBackgroundResource(R.drawable.circle_back_blue5);
            binding.codeButton.setEnabled(true);
        }
    };

    /**
     * Checks the phone is non-empty and passes a simple mobile regex before requesting a code; the
     * countdown starts only in onNext, so a failed request leaves the button enabled.
     */
    private void sendCode() {
        String phone = binding.loginPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }

        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("account", phone));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", "3"));
        HttpMethods.getInstance().accountSmsBank(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity model) {
                ZZToast.showOk(model.getMsg());
                timer.start();
            }
        });
    }

}
