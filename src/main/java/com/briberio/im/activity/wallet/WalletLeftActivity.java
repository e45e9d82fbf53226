/*
 * Balance screen: shows the wallet amount, and the title-bar text and the two buttons open detail,
 * top-up and withdrawal screens. The balance request runs in onResume, so it also runs on first
 * display and again whenever the user comes back from one of those screens. It uses a plain RxJava
 * Observer, so success and error handling are written out here.
 */
package com.briberio.im.activity.wallet;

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
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 钱包
 */
public class WalletLeftActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWalletLeftBinding binding;

    @Override
    protected String onTitle() {
        return "余额";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_left);
        binding = (ActivityWalletLeftBinding) bindingView;

        setTitleColor(getResources().getDrawable(R.mipmap.icon_back), getResources().getColor(R.color.transparent), getResources().getColor(R.color.color_title));
        initBaseView();
    }

    private void initBaseView(){
        binding.walletIn.setOnClickListener(this);
        binding.walletOut.setOnClickListener(this);
        // The right title view is looked up after its text is set and shares this activity's click
        // handler, where it is told apart by the title_right id.
        setTitleRightText2("零钱明细",getResources().getColor(R.color.color_title),0);
        getTitleRightView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each handled id picks the destination, and one call then starts it.
        Intent intent = null;
        switch (v.getId()){
            case R.id.title_right://零钱明细
                intent = new Intent(this, WalletDetailActivity.class);
                break;
            case R.id.wallet_in://充值
                intent = new Intent(this, WalletInActivity.class);
                break;
            case R.id.wallet_out://提现
                intent = new Intent(this, WalletOutActivity.class);
                break;
        }
        Utils.startActivity(this,intent);
    }

    private void wallet(){
        List<MultipartBody.Part> param = new ArrayList<>();
        // The request carries a single fixed type part with the value "0".
        param.add(MultipartBodyUtil.toRequestBodyOfText("type","0"));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().walletMoney(param, new Observer<WalletEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WalletEntity walletEntity) {
                LoadingDialogUtil.cancel();
                // The amount is converted with Double.valueOf and formatted to two decimals, so
                // "12.5" is shown as "¥12.50".
                binding.walletMoney.setText("¥" + String.format("%.2f",Double.valueOf(walletEntity.getMoney())));
            }

            @Override
            public void onError(Throwable e) {
                // Failure handling is left to Utils.showErrorMessage, and the balance text keeps
                // its previous value.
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
        wallet();
    }

    @Override
    protected void onErrorRefresh() {

    }
}
