/*
 * Lets the user enter a WeChat account and the last digits of the withdrawal bank card, then sends
 * them as the accountName and doubleCard text parts of bindThirdAccount. Both fields must be
 * non-empty after trimming before any request is made. On a successful reply the loading dialog is
 * closed, the server message is shown and the screen finishes.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityBindThirdAccountBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 绑定第三方帐号: binds a WeChat account for withdrawals (bindThirdAccount with accountName and
 * doubleCard, the last digits of the withdrawal bank card). Opened from the withdraw channels.
 */
public class BindThirdAccountActivity extends BaseActivity<ActivityBindThirdAccountBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_third_account);
        // The hints are set in code, the account field for a WeChat account and the card field for
        // the card's last digits.
        bindingView.accountEdit.setHint("微信账号");
        bindingView.cardEdit.setHint("提现银行卡尾号");
        bindingView.sure.setOnClickListener(v -> bind());
    }

    private void bind() {
        // Both values are trimmed first, so input of only spaces counts as empty and is rejected
        // with the "fill in all fields" toast.
        String account = bindingView.accountEdit.getText().toString().trim();
        String card = bindingView.cardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(card)) {
            ZZToast.showInfo("请填写完整信息");
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("accountName", account));
        list.add(MultipartBodyUtil.toRequestBodyOfText("doubleCard", card));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().bindThirdAccount(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                // The dialog shown before the call is closed here on success before the screen
                // finishes.
                LoadingDialogUtil.cancel();
                ZZToast.showOk(entity.getMsg());
                finish();
            }
        });
    }

    @Override
    protected String onTitle() {
        // Screen title, meaning "bind account".
        return "绑定账户";
    }
}
