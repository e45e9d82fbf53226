/*
 * Registers a new account with phone, SMS code and password, then signs in through LoginUtil.login
 * using the same values. When the login chain succeeds, it sends a single-space text to each
 * system service id and opens MainActivity in a fresh task. It also finishes itself when
 * login_success arrives on the EventBus. The code button is clickable only while the phone passes
 * RegexUtils.isMobileSimple, and a 60-second timer disables it after a code is sent. A touch
 * outside the focused text field hides the keyboard.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.common.Constant;
import com.briberio.im.databinding.ActivityRegisterBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityRegisterBinding binding;
    private Drawable drawableTrue;
    private Drawable drawableFalse;
    /**
     * Must be true before registration is sent; the agreement icon toggles it.
     */
    private boolean agreed = false;
    /**
     * Read from the isAdd extra; it only decides whether the close button is shown.
     */
    private boolean isAdd;

    /**
     * A 60 s countdown in 1 s steps, started after a code is sent. onTick shows the whole seconds
     * left (e.g. 45300 ms left gives 45) and keeps the button disabled until onFinish enables it
     * again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.codeButton.setText("重发(" + millisUntilFinished / 1000 + ")");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.codeButton.setText("重新获取");
            binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
            binding.codeButton.setEnabled(true);
        }
    };
    /**
     * Kept in fields so the register callback can pass the same values to LoginUtil.login.
     */
    private String account = "";
    private String pwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        binding.close.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        binding.close.setOnClickListener(v -> {
            finish();
        });
        EventBus.getDefault().register(this);
        initBaseView();
    }

    private void initBaseView() {
        binding.getRoot().setOnClickListener(this);
        binding.codeButton.setOnClickListener(this);
        // Starts unclickable; the phone watcher turns it on once the number looks valid.
        binding.codeButton.setClickable(false);
        binding.registerButton.setOnClickListener(this);
        binding.login.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        binding.agreeStr.setOnClickListener(this);
        binding.login.setText(Html.fromHtml("已有账号?<font color='#1E98FF'>去登录</font>"));
        drawableTrue = getResources().getDrawable(R.drawable.icon_gou_small);
        drawableFalse = getResources().getDrawable(R.drawable.icon_gou_gray);

        binding.registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clickability and styling change here. setEnabled is left to the timer, so
                // during the countdown the button stays disabled even for a valid number.
                if (RegexUtils.isMobileSimple(s)) {
                    binding.codeButton.setBackgroundResource(R.drawable.circle_back_blue5);
                    binding.codeButton.setTextColor(getResources().getColor(R.color.color_theme_green));
                    binding.codeButton.setClickable(true);
                } else {
                    binding.codeButton.setBackgroundResource(R.drawable.circle_back_gray5);
                    binding.codeButton.setTextColor(getResources().getColor(R.color.color_bc));
                    binding.codeButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true, meaning hide, when nothing has focus or the focused EditText does not contain
     * the touch. Returns false for a touch inside the field, or when a view other than an EditText
     * has focus. Bounds come from getLocationInWindow. E.g. a field at left 40, top 300, sized
     * 600x120 keeps the keyboard for a touch at (100, 350) and hides it for (100, 450).
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null) {
            if (v instanceof EditText) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_button:
                // isFastClick guards both network buttons against double taps.
                if (Utils.isFastClick()) return;
                accountSms();
                break;
            case R.id.agree_str:
                userAgreement();
                break;
            case R.id.agreement:
                switchAgreed();
                break;
            case R.id.register_button:
                if (Utils.isFastClick()) return;
                accountRegister();
                break;
            case R.id.login:
                finish();
                break;
        }
    }

    private void switchAgreed() {
        agreed = !agreed;
        binding.agreement.setImageDrawable(agreed ? drawableTrue : drawableFalse);
    }

    /**
     * Requests a registration code with type 0; the countdown starts only when the server replies
     * with success.
     */
    private void accountSms() {
        String phone = binding.registerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ZZToast.showInfo("请输入正确的手机号");
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", phone));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        HttpMethods.getInstance().accountSms(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                timer.start();
            }
        });
    }

    private void accountRegister() {
        // Checks run in order: agreement, phone, code, then password. The first check that fails
        // shows a toast and stops.
        if (!agreed) {
            ZZToast.showInfo("请阅读并勾选用户协议");
            return;
        }
        binding.registerName.getText().toString();
        account = binding.registerPhone.getText().toString();
        pwd = binding.registerPas.getText().toString();
        String code = binding.registerCode.getText().toString();
        if (TextUtils.isEmpty(account.trim())) {
            ZZToast.showInfo("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code.trim())) {
            ZZToast.showInfo("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            ZZToast.showInfo("请输入密码");
            return;
        }
        // Length is measured without trimming: "12345" (5) is refused, 6 to 12 characters pass,
        // and 13 is refused.
        if (pwd.length() < 6 || pwd.length() > 12) {
            ZZToast.showInfo("请输入6~12位数字或字母为密码");
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code", code));
        // Sends the device id along with account, password and code.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("uuid", PhoneUtils.getDeviceId()));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().accountRegister(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity strEntity) {
                // A successful registration leads straight into the normal password login with the
                // same account and password; a failed login does nothing here.
                LoginUtil.login(RegisterActivity.this, account, pwd, new LoginUtil.LoginListener() {
                    @Override
                    public void success() {
                        getServiceList();
                    }

                    @Override
                    public void failed(Throwable e) {

                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Runs after the whole login chain. For each system service id it sends a one-space C2C text
     * and removes the local message whether sending succeeds or fails. It then opens MainActivity.
     */
    private void getServiceList() {
        for (String user_id : Constant.INSTANCE.getSYSTEM_SERVICE()) {
            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, user_id);
            TextMessage message = new TextMessage(" ");
            conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    if (message != null) {
                        message.remove();
                    }
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    timMessage.remove();
                }
            });
        }
        Intent launchIntent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes this and any earlier activities, so Back does not
        // return to registration.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.startActivity(this, launchIntent);

    }

    /**
     * Opens the user agreement in WebUrlActivity by passing a WebEntity under "webEntity" inside a
     * Bundle stored as the "bundle" extra.
     */
    private void userAgreement() {
        Intent intent = new Intent(this, WebUrlActivity.class);
        WebEntity webEntity = new WebEntity();
        webEntity.setStatus(1);
        webEntity.setTitle("用户协议");
        webEntity.setWebUrl("https://shop.example/aboutus/yonghu.html");
        Bundle bundle = new Bundle();
        bundle.putSerializable("webEntity", webEntity);
        intent.putExtra("bundle", bundle);
        Utils.startActivity(this, intent);
    }

    /**
     * LoginUtil posts login_success before the member update finishes, so this screen may close
     * first; the listener held by LoginUtil still calls getServiceList afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String comMsg) {
        if (comMsg.equalsIgnoreCase("login_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
