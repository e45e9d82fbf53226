/*
 * Shows a wallet screen with a balance fetched from the server and entries that open
 * WalletInActivity, WalletCardActivity, WalletDetailActivity, WalletOutActivity,
 * BindThirdAccountActivity and a password flow. The balance is requested in onResume, so it is
 * reloaded each time the screen returns to the foreground, for instance after one of those screens
 * closes. Every tap goes through one onClick that picks the target Intent by view id and starts it
 * through Utils.startActivity.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.login.ThirdPhoneActivity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityWalletBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The cast relies on bindingView holding the ActivityWalletBinding for the layout set just
        // above.
        binding = (ActivityWalletBinding) bindingView;
        initBaseView();
    }

    private void initBaseView() {
        binding.toCard.setOnClickListener(this);
        binding.toSecret.setOnClickListener(this);
        binding.walletIn.setOnClickListener(this);
        binding.walletOut.setOnClickListener(this);
        binding.toAuthentication.setOnClickListener(this);
        binding.toTradeRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.wallet_in:
                intent = new Intent(MineWalletActivity.this, WalletInActivity.class);
                break;
            case R.id.to_card:
                intent = new Intent(MineWalletActivity.this, WalletCardActivity.class);
                break;
            case R.id.to_trade_record:
                intent = new Intent(MineWalletActivity.this, WalletDetailActivity.class);
                break;
            case R.id.to_secret:
                // When isZfPw() is true the user goes to ThirdPhoneActivity with statusNow set to
                // 4. Otherwise the user goes straight to PayPwdActivity.
                if (UserManager.getInstance().isZfPw()) {
                    intent = new Intent(MineWalletActivity.this, ThirdPhoneActivity.class);
                    intent.putExtra("statusNow", 4);
                } else {
                    intent = new Intent(MineWalletActivity.this, PayPwdActivity.class);
                }
                break;
            case R.id.wallet_out:
                intent = new Intent(MineWalletActivity.this, WalletOutActivity.class);
                break;
            case R.id.to_authentication:
                intent = new Intent(MineWalletActivity.this, BindThirdAccountActivity.class);
                break;
        }
        Utils.startActivity(MineWalletActivity.this, intent);
    }

    //-----------------------------------------------钱包-----------------------------------------//

    private void wallet() {
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        // The request sends a single multipart field, type set to 0. The loading dialog stays up
        // until a value arrives.
        part.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().walletMoney(part, new Observer<WalletEntity>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onNext(WalletEntity walletEntity) {
                LoadingDialogUtil.cancel();
                // The balance is converted with Double.valueOf and shown with two decimals, so
                // 12.5 appears as ¥12.50.
                binding.walletMoney.setText("¥" + String.format("%.2f", Double.valueOf(walletEntity.getMoney())));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        wallet();
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected String onTitle() {
        return "我的钱包";
    }

}
