/*
 * Lets the user change the wallet pay password. The confirm button is enabled only while the old,
 * new and repeat fields all have text. The new and repeated values must match and be six
 * characters long. Then old and new are posted with type "1", and on success a message shows and
 * the screen closes. A checkbox switches all three fields between masked and plain text.
 */
package com.briberio.im.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletUpdateBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class WalletUpdateActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher {

    private ActivityWalletUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_update);
        binding = (ActivityWalletUpdateBinding) bindingView;
        binding.showPassword.setOnCheckedChangeListener(this);
        binding.sure.setOnClickListener(this);
        binding.newPsd.addTextChangedListener(this);
        binding.repeatPsd.addTextChangedListener(this);
        binding.oldPsd.addTextChangedListener(this);
    }

    @Override
    protected String onTitle() {
        return "修改支付密码";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The same transformation is applied to all three fields, so they always show or hide
        // together.
        binding.newPsd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        binding.repeatPsd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        binding.oldPsd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // The match check runs before the length check, so a mismatch message takes priority.
            if (!binding.newPsd.getText().toString().equals(binding.repeatPsd.getText().toString())) {
                ZZToast.showInfo("两次密码输入不相同");
                return;
            }
            if (binding.newPsd.getText().length() != 6) {
                ZZToast.showInfo("请输入6位数字密码");
                return;
            }
            updatePsd();

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher is shared by the three fields, so any edit re-evaluates the button from all
        // of them.
        binding.sure.setEnabled(binding.newPsd.getText().length() > 0 && binding.repeatPsd.getText().length() > 0 && binding.oldPsd.getText().length() > 0);
    }

    /**
     * 更新支付密码
     */
    private void updatePsd() {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // Request type "1" goes with the new and old password values.
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        list.add(MultipartBodyUtil.toRequestBodyOfText("newPwd", binding.newPsd.getText().toString()));
        list.add(MultipartBodyUtil.toRequestBodyOfText("oldPwd", binding.oldPsd.getText().toString()));
        HttpMethods.getInstance().updateWalletPsd(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                // Closes only after a successful response.
                WalletUpdateActivity.this.finish();
            }
        });
    }
}
