/*
 * Result screen for real-name cancellation, opened by the three cancellation screens through
 * startIntent with a state and a reason. onCreate reads both extras, and initView sets the image
 * and texts for FAILED or SUCCESS. On SUCCESS it also posts the "user_refresh" event on the
 * default EventBus. Then it finishes the listed cancellation screens, plus
 * AuthenticationInfoActivity on SUCCESS only. The confirm button simply closes on FAILED. On
 * SUCCESS it opens AuthenticationBankCardActivity and then closes this screen.
 */
package com.briberio.im.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityAuthenticationCancelStateBinding;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationCancelStateActivity extends BaseActivity<ActivityAuthenticationCancelStateBinding> implements View.OnClickListener {

    /**
     * 实名认证状态
     */
    public enum State {
        /**
         * Only these two values are handled by the switches in initView and onClick.
         */
        FAILED, SUCCESS;
    }

    private State state;
    private String reason;

    /**
     * 启动当前Activity
     *
     * @param context 当前Activity
     * @param state   当前状态
     * @param reason  不成功原因
     */
    public static void startIntent(Context context, State state, String reason) {
        Intent intent = new Intent(context, AuthenticationCancelStateActivity.class);
        // The enum travels as a Serializable extra and is read back with getSerializableExtra
        // under the same "state" key.
        intent.putExtra("state", state);
        // A null reason becomes "", so the reason view never receives null through this path.
        intent.putExtra("reason", TextUtils.isEmpty(reason) ? "" : reason);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_cancel_state);

        // The screen must be started with a "state" extra. A null state would make the switch in
        // initView throw.
        state = (State) getIntent().getSerializableExtra("state");
        reason = getIntent().getStringExtra("reason");
        initView();

    }

    /**
     * 初始化 view
     */
    private void initView() {

        switch (state) {
            case FAILED:
                bindingView.cancelStateImageView.setImageResource(R.mipmap.jingshi);
                bindingView.cancelStateTextView.setText("无法注销实名");
                bindingView.cancelReasonTextView.setText(reason);
                bindingView.cancelHintTextView.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // The plain string "user_refresh" is posted for any subscriber listening for that
                // exact value.
                EventBus.getDefault().post("user_refresh");
                bindingView.cancelStateImageView.setImageResource(R.mipmap.chenggong);
                bindingView.cancelStateTextView.setText("原实名认证已注销成功");
                // On success, the reason view carries a fixed hint about re-adding one's own bank
                // card to verify again, instead of a server reason.
                bindingView.cancelReasonTextView.setText("若您后续想要继续使用钱包功能\n可重新添加本人银行卡完成实名认证");
                bindingView.cancelHintTextView.setVisibility(View.VISIBLE);
                break;

        }
        bindingView.confirmTextView.setOnClickListener(this);
        // Runs after the views are set, so the earlier screens close while this one is already
        // showing its result.
        finishAllBeforeActivity();
    }

    /**
     * 关闭之前页面
     */
    private void finishAllBeforeActivity() {
        // On FAILED the info screen is not finished here.
        if (state == State.SUCCESS) {
            ActivityUtils.finishActivity(AuthenticationInfoActivity.class);
        }
        ActivityUtils.finishActivity(AuthenticationCancelWayActivity.class);
        ActivityUtils.finishActivity(AuthenticationNoticeActivity.class);
        ActivityUtils.finishActivity(AuthenticationCancelPhoneActivity.class);
        ActivityUtils.finishActivity(AuthenticationCancelPasswordActivity.class);
        ActivityUtils.finishActivity(AuthenticationCancelIdCardActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_textView:
                switch (state) {
                    case FAILED:
                        finish();
                        break;
                    case SUCCESS:
                        //  跳转到添加银行卡页面
                        Intent intent = new Intent(this, AuthenticationBankCardActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected String onTitle() {
        return "注销实名";
    }


}
