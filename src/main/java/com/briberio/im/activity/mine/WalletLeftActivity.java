/*
 * Balance home screen. Each onResume fetches the wallet with type "0" and shows the amount to two
 * decimals, so the figure is current after returning from another screen. The two buttons and the
 * title's right-hand text share one click handler, which opens the top-up, withdrawal or detail
 * screen.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletLeftBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class WalletLeftActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWalletLeftBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_left);
        binding = (ActivityWalletLeftBinding) bindingView;
        setTitleColor(getResources().getDrawable(R.mipmap.icon_back), getResources().getColor(R.color.transparent), getResources().getColor(R.color.color_title));
        initBaseView();
    }

    private void initBaseView() {
        binding.walletIn.setOnClickListener(this);
        binding.walletOut.setOnClickListener(this);
        setTitleRightText2("零钱明细", getResources().getColor(R.color.color_title), 0);
        // The title's right view is routed to the same onClick, where it is matched by
        // R.id.title_right.
        getTitleRightView().setOnClickListener(this);
    }

    @Override
    protected String onTitle() {
        return "余额";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Only the three matched ids build an intent, which is then handed to Utils.startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.wallet_in://充值
                intent = new Intent(this, WalletInActivity.class);
                break;
            case R.id.wallet_out://提现
                intent = new Intent(this, WalletOutActivity.class);
                break;
            case R.id.title_right://明细
                intent = new Intent(this, WalletDetailActivity.class);
                break;
        }
        Utils.startActivity(this, intent);
    }

    private void wallet() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().walletMoney(list, new Observer<WalletEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WalletEntity walletEntity) {
                LoadingDialogUtil.cancel();
                // Two-decimal format: a balance of 3 shows as ¥3.00.
                binding.walletMoney.setText("¥" + String.format("%.2f", Double.valueOf(walletEntity.getMoney())));
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onCreate requests nothing.
        wallet();
    }
}
