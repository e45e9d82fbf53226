/*
 * Result screen for freeze and unfreeze requests. The "state" extra picks the title, the success
 * or failure icon, the button label and the message. For failures, a non-empty "reason" extra
 * replaces the default message. The button either goes back or, after a successful unfreeze, goes
 * on to SetNewPsdActivity.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityFrozenStateBinding;

public class FrozenStateActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFrozenStateBinding binding;
    private State state;
    private String reason;

    @Override
    protected String onTitle() {

        // Both freeze states share one title, and both unfreeze states share another. The final
        // return is needed because Java does not treat a switch over an enum as exhaustive, and it
        // defaults to the freeze title.
        switch (state) {
            case STATE_FROZEN_SUCCESS:
            case STATE_FROZEN_FAIL:
                return "冻结账号";
            case STATE_UNFROZEN_SUCCESS:
            case STATE_UNFROZEN_FAIL:
                return "解冻账号";
        }
        return "冻结账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = (State) getIntent().getSerializableExtra("state");
        reason = getIntent().getStringExtra("reason");
        setContentView(R.layout.activity_frozen_state);
        binding = (ActivityFrozenStateBinding) bindingView;
        initView();
    }

    private void initView() {
        switch (state) {
            case STATE_FROZEN_SUCCESS:
            case STATE_UNFROZEN_SUCCESS:
                binding.stateImage.setImageResource(R.mipmap.chenggong);
                binding.completeBtn.setText("完成");
                break;
            case STATE_FROZEN_FAIL:
            case STATE_UNFROZEN_FAIL:
                binding.stateImage.setImageResource(R.mipmap.shibai);
                binding.completeBtn.setText("确定");
                break;
        }
        // These start as empty strings because Java requires definite assignment; each State value
        // sets both.
        String resultText = "", describeText = "";
        switch (state) {
            case STATE_FROZEN_SUCCESS:
                resultText = "账号冻结成功";
                describeText = "如有涉及信息泄露或财产损失等问题\n请及时联系青柚客服，我们将尽快为您处理。";
                break;
            case STATE_FROZEN_FAIL:
                resultText = "账号冻结失败";
                // A missing or empty reason, such as an error without a message, falls back to the
                // generic check-and-retry text.
                describeText = TextUtils.isEmpty(reason) ? "输入信息有误，请核实后重试" : reason;
                break;
            case STATE_UNFROZEN_SUCCESS:
                resultText = "账号解冻成功";
                describeText = "请及时查看账号信息\n对此给您带来的不便我们深感抱歉";
                break;
            case STATE_UNFROZEN_FAIL:
                resultText = "账号解冻失败";
                describeText = TextUtils.isEmpty(reason) ? "输入信息有误，请核实后重试" : reason;
                break;
        }
        binding.resultText.setText(resultText);
        binding.describeText.setText(describeText);
        binding.completeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (state) {
            case STATE_UNFROZEN_SUCCESS:
                // The received intent is reused with a new target, so its extras reach
                // SetNewPsdActivity, which reads "account". This screen finishes so that back does
                // not return to it.
                Intent intent = getIntent();
                intent.setClass(this, SetNewPsdActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                // Every other state simply returns to the previous screen.
                onBackPressed();
        }
    }

    public enum State {
        STATE_FROZEN_SUCCESS,
        STATE_FROZEN_FAIL,
        STATE_UNFROZEN_SUCCESS,
        STATE_UNFROZEN_FAIL
    }
}
