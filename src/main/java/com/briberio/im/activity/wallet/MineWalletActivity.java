/*
 * Wallet home screen that shows the balance and sends each button to a wallet sub-screen. onCreate
 * only wires the click listeners. The balance request runs in onResume, so the figure is refreshed
 * each time the screen comes back to the front. onClick builds at most one Intent and starts it
 * through Utils.startActivity. The pay-password row is the exception: when a password is already
 * set, it shows a chooser instead.
 */
package com.briberio.im.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.bank.BankListActivity;
import com.briberio.im.activity.mine.BindThirdAccountActivity;
import com.briberio.im.activity.mine.PayPwdActivity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityWalletBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.BottomOperationDialog;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 我的钱包: wallet home of the current wallet screens (balance, top-up, withdraw, cards, bills,
 * pay password). Opened from MainMineFragment once real name and pay password are set.
 */
public class MineWalletActivity extends BaseActivity<ActivityWalletBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindingView is read on the next lines, so setContentView must come first.
        setContentView(R.layout.activity_wallet);
        bindingView.toCard.setOnClickListener(this);
        bindingView.toSecret.setOnClickListener(this);
        bindingView.walletIn.setOnClickListener(this);
        bindingView.walletOut.setOnClickListener(this);
        bindingView.toAuthentication.setOnClickListener(this);
        bindingView.toTradeRecord.setOnClickListener(this);
        bindingView.walletMoney.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume so a top-up, withdrawal or payment shows on return.
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        // The request is sent as a multipart text part, and only money from the reply is used
        // here.
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        // Only onNext is overridden, so the label changes only when the request succeeds.
        HttpMethods.getInstance().walletMoney(part, new HttpObserver<WalletEntity>() {
            @Override
            public void onNext(WalletEntity entity) {
                // Two decimals with a yuan sign, so 12.5 shows as ¥12.50. String.format uses the
                // default locale, so some locales print a decimal comma.
                bindingView.walletMoney.setText(String.format("¥%.2f", entity.getMoney()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stays null for the chooser branch and for any unmatched id, and then nothing is started
        // below.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.wallet_money: // 零钱
                intent = new Intent(this, WalletLeftActivity.class);
                break;
            case R.id.wallet_in:
                intent = new Intent(this, WalletInActivity.class);
                break;
            case R.id.wallet_out:
                intent = new Intent(this, WalletOutActivity.class);
                break;
            case R.id.to_card:
                intent = new Intent(this, BankListActivity.class);
                break;
            case R.id.to_trade_record:
                intent = new Intent(this, WalletDetailActivity.class);
                break;
            case R.id.to_authentication:
                intent = new Intent(this, BindThirdAccountActivity.class);
                break;
            case R.id.to_secret:
                // No pay password yet, so this opens the screen that creates one and leaves the
                // common start below to launch it.
                if (!UserManager.getInstance().isZfPw()) {
                    intent = new Intent(this, PayPwdActivity.class);
                    break;
                }
                // Set already: change it with the old one, or reset it after verifying identity.
                BottomOperationDialog dialog = new BottomOperationDialog(this);
                dialog.setOptions(new String[]{"修改支付密码", "忘记支付密码"});
                // Index 0 opens change and 1 opens forget. These start directly, not through
                // Utils.startActivity.
                dialog.setOptionListener(which -> startActivity(new Intent(this,
                        which == 0 ? WalletUpdateActivity.class : WalletForgetDataActivity.class)));
                dialog.show();
                // intent is still null here, so the check below starts nothing more.
                break;
        }
        if (intent != null) {
            Utils.startActivity(this, intent);
        }
    }

    @Override
    protected String onTitle() {
        return "我的钱包";
    }
}
