package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.databinding.ActivityAuthenticationStatusBinding;
import com.briberio.im.view.DialogTips;
import com.briberio.im.view.ProtocolDialog;

public class AuthenticationStatusActivity extends BaseActivity {
    public static final String AUTHENTICATION_AGREEMENT = "在申请实名认证服务（以下简称“认证”）前，请详细阅读本协议的所有内容。若您开始认证流程，即表示您充分理解并同意接受本协议的全部内容。\n" +
            "一、服务内容\n" +
            "本平台向您提供个人实名认证服务。认证指九足猫用户签署实名认证服务协议，采用身份证跟银行卡双重认证的方式对用户资料真实性进行的验证审核。经查证身份信息真实有效后，为用户提供个人实名认证的相关服务，包括：充值、购物、红包相关业务等。\n" +
            "二、适用范围\n" +
            "认证适用于九足猫平台的所有个人用户。\n" +
            "三、认证流程\n" +
            "1、目前提供一种认证方式：银行卡跟身份证的双重认证。\u000b" +
            "（1）用户输入姓名、身份证号、发卡银行、银行卡号、预留手机号，获取验证码，直连银行系统进行校验。\u000b" +
            "2、通过实名认证的用户不能自行修改实名相关信息\n" +
            "四、隐私保护\n" +
            "1、您在认证时提交给本平台的认证资料，即不可撤销的授权由本平台保留。本平台承诺除法定或约定的事由外，不公开或编辑或透露您的认证资料及保存在本平台的非公开内容用于商业目的，但下列情况除外：\u000b" +
            "1) 您授权本平台透露的相关信息；\u000b" +
            "2) 本平台向国家司法及行政机关提供；\u000b" +
            "3) 第三方和本平台一起为用户提供服务时，该第三方向您提供服务所需的相关信息。\n" +
            "2、我们将采取合理的方式以保护您个人资料的安全。我们将使用必要的可以获得的安全技术和程序来保护您的个人资料不被未经授权的访问、使用或泄漏。\n" +
            "五、免责条款\n" +
            "下列情况时本平台无需承担任何责任：\n1、由于您将平台账户密码告知他人或未保管好自己的密码或与他人共享平台账户或任何其他非本平台的过错，导致您的个人资料泄露。\n" +
            "2、由于不可抗力，例如出现故障、火灾、水灾、雷击、地震、洪水、台风、龙卷风、火山爆发、瘟疫和传染病流行、罢工、战争或暴力行为或类似事件等及其他非因本平台过错而造成的认证信息泄露、丢失、被盗用或被篡改等。\n" +
            "3、任何平台用户（包括未成年人用户）向本平台提供错误、不完整、不实信息等造成不能通过认证或遭受任何其他损失。\n" +
            "六、修改和解释权\n" +
            "1、本平台有权单方随时修改或变更本协议内容，并通过平台公告变更后的协议文本，无需单独通知您。本协议进行任何修改或变更后，您还继续使用实名认证服务的，即代表您已阅读、了解并同意接受变更后的协议内容，且不得因此而要求任何补偿或赔偿；您如果不同意变更后的协议内容，可停止使用我们所提供的服务。\n" +
            "2、我们保留对本协议条款、产品和服务以及我们所提供的产品和服务的相关官方网站的最终解释权。\n";
    public enum State {
        STATE_NONE,
        STATE_SUCCESS,
        STATE_FAIL
    }

    private State state;
    ActivityAuthenticationStatusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = (State) getIntent().getSerializableExtra("state");
        setContentView(R.layout.activity_authentication_status);
        binding = (ActivityAuthenticationStatusBinding) bindingView;
        initView();
    }


    private void initView() {
        String reason = getIntent().getStringExtra("reason");
        switch (state){
            case STATE_NONE:
                binding.stateNoneLayout.setVisibility(View.VISIBLE);
                binding.stateLayout.setVisibility(View.GONE);
                binding.commitTextView.setText("立即认证");
                break;
            case STATE_SUCCESS:
                binding.stateNoneLayout.setVisibility(View.GONE);
                binding.stateLayout.setVisibility(View.VISIBLE);
                binding.stateImage.setImageResource(R.mipmap.chenggong);
                binding.stateTextView.setText("实名认证成功");
                binding.commitTextView.setText("完成");
                break;
            case STATE_FAIL:
                binding.stateNoneLayout.setVisibility(View.GONE);
                binding.stateLayout.setVisibility(View.VISIBLE);
                binding.stateImage.setImageResource(R.mipmap.shibai);
                binding.stateTextView.setText(TextUtils.isEmpty(reason)? "实名认证失败" : reason);
                binding.commitTextView.setText("确定");
                break;
        }

        binding.commitTextView.setOnClickListener( v -> {
            switch (state){
                case STATE_NONE:
                    ProtocolDialog protocolDialog = new ProtocolDialog(this);
                    protocolDialog.setTitle("实名认证服务协议");
                    protocolDialog.setContent(AUTHENTICATION_AGREEMENT);
                    protocolDialog.setOnAgreeListener(new ProtocolDialog.OnAgreeListener() {
                        @Override
                        public void onAgree() {
                            startActivity(new Intent(AuthenticationStatusActivity.this , AuthenticationBankCardActivity.class));
                            finish();
                        }

                        @Override
                        public void onDisagree() {
                            DialogTips dialogTips = new DialogTips(AuthenticationStatusActivity.this, which -> {
                                // 1: the "next step" button; reopen the agreement
                                if (which == 1) {
                                    binding.commitTextView.performClick();
                                }
                            });
                            dialogTips.show("请同意并接受《实名认证服务协议》全部条款然后再开始使用此项服务", 1, false, "温馨提示", "下一步", "我再想想");
                        }
                    });
                    protocolDialog.show();
                    break;
                case STATE_SUCCESS:
                    finish();
                    break;
                case STATE_FAIL:
                    reAuthentication();
                    break;
            }
        });
    }

    private void reAuthentication() {
        finish();
    }

    @Override
    protected String onTitle() {
        return "实名认证";
    }
}
