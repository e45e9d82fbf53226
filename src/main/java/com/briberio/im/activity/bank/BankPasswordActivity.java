/*
 * Collects the six-digit payment password before a bank card is added or unbound, as chosen by the
 * isUnBind extra. Each text change in the password field redraws six dot views. Once six
 * characters are present, the password is checked with payPwdValidate. On success the add path
 * opens WalletCardNewActivity. The unbind path instead calls bankCardAdd with the card id and
 * closes both the card detail screen and this one. A failed check clears the field so the user can
 * type again.
 */
package com.briberio.im.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.wallet.WalletCardNewActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBankPsdBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class BankPasswordActivity extends BaseActivity implements TextWatcher {

    private ActivityBankPsdBinding binding;

    private boolean isUnBind;
    private String id;

    @Override
    protected String onTitle() {
        return isUnBind ? "解绑银行卡" : "添加银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, which builds the title and notice from isUnBind.
        isUnBind = getIntent().getBooleanExtra("isUnBind", false);
        id = getIntent().getStringExtra("bankId");
        setContentView(R.layout.activity_bank_psd);
        binding = (ActivityBankPsdBinding) bindingView;
        initView();
    }

    private void initView() {
        // With long-press off, no selection or paste menu opens on the password field.
        binding.pwd.setLongClickable(false);
        binding.pwd.setCursorVisible(false);
        binding.pwd.addTextChangedListener(this);
        binding.bankTitle.setText(onTitle());
        binding.psdNotice.setText(isUnBind ? "请输入支付密码，以验证身份\n解绑后可重新添加银行卡" : "请输入支付密码，以验证身份");

        // Posting with a 300 ms delay lets the layout settle before KeyboardUtils opens the soft
        // keyboard for the field.
        binding.pwd.postDelayed(() -> KeyboardUtils.showSoftInput(binding.pwd), 300);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged sees the whole current text, so every edit, deletions included, redraws
        // the dots from its length.
        initText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void initText(String pwd) {
        // Each dot view shows a dot when the password is longer than that view's index. With 4
        // characters, text01 to text04 show dots and text05 and text06 stay blank.
        binding.text01.setText(pwd.length() > 0 ? "●" : "");
        binding.text02.setText(pwd.length() > 1 ? "●" : "");
        binding.text03.setText(pwd.length() > 2 ? "●" : "");
        binding.text04.setText(pwd.length() > 3 ? "●" : "");
        binding.text05.setText(pwd.length() > 4 ? "●" : "");
        binding.text06.setText(pwd.length() > 5 ? "●" : "");
        //密码输完后做相关跳转
        if (pwd.length() > 5) {
            // A second full-length change that comes too quickly is dropped, so one entry does not
            // send two validation requests.
            if (Utils.isFastClick()) {
                return;
            }
            checkPwd(pwd);
        }
    }

    private void checkPwd(String pwd) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("keyword", pwd));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().payPwdValidate(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity response) {
                // On the unbind path the loading dialog stays open through the second request and
                // is closed in unBindBankCard's success handler.
                if (isUnBind) {
                    unBindBankCard();
                } else {
                    LoadingDialogUtil.cancel();
                    startActivity(new Intent(BankPasswordActivity.this, WalletCardNewActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the field triggers afterTextChanged with an empty string, which blanks
                // all six dots for a fresh entry.
                binding.pwd.setText("");
            }
        });

    }

    private void unBindBankCard() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("id", id));
        // The card id is sent with type 2 to bankCardAdd for the unbind case.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "2"));
        HttpMethods.getInstance().bankCardAdd(parts, new HttpObserver<BankAddEntity>() {
            @Override
            public void onNext(BankAddEntity response) {
                LoadingDialogUtil.cancel();
                // Also closes the card detail screen, so the user lands back on BankListActivity,
                // whose onResume reloads the list.
                ActivityUtils.finishActivity(BankCardInfoActivity.class);
                finish();
            }
        });
    }

}
