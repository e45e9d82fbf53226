/*
 * Wallet top-up screen. It shows the current balance on open and keeps the amount field in a money
 * format as the user types. On confirm it asks the server for a WeChat or Alipay order, depending
 * on the checked radio button. Each order reply stores orderNo and passes the signed parameters to
 * the matching payment SDK. An Alipay result posted to mHandler from a worker thread and a
 * "pay_ok" string on EventBus both lead to paySuccess, which queries the server with the stored
 * orderNo.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.PayInfoEntity;
import com.briberio.im.activity.mine.entity.PayResult;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.activity.mine.entity.WxPayInfoEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.databinding.ActivityWalletInBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletInActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ActivityWalletInBinding binding;
    /**
     * Re-entry guard for editTextChange: setText inside afterTextChanged fires the watcher again,
     * and this flag makes that nested call return at once.
     */
    private boolean isChanged = false;
    /**
     * Cleaned amount as last written back to the field; onClick validates and sends this value
     * rather than reading the field.
     */
    private String payMoney = "0";
    private float feeFloat = 0.00f;
    private String bankCardId = "";
    /**
     * Order number from the last wxPay or aliPay reply; paySuccess sends it, so it must be set
     * before a payment result is handled.
     */
    private String orderNo = "";

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread, so the Alipay result sent from the worker thread is handled
     * where the UI can be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" counts as success; any other status shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        ZZToast.showError("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_in);
        binding = (ActivityWalletInBinding) bindingView;
        EventBus.getDefault().register(this);
        initBaseView();
        wallet();
    }

    private void initBaseView() {
        binding.toCard.setVisibility(View.GONE);
        binding.walletSure.setOnClickListener(this);
        binding.toCard.setOnClickListener(this);
        // Takes the field's initial text; after this, payMoney changes only through the watcher.
        payMoney = binding.walletOut.getText().toString();

        binding.walletOut.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.walletOut);
            }
        },200);

        binding.walletOut.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_sure:
                // The checks run in order: empty, lone ".", then zero. Values such as "0.", "0.00"
                // and "0" all parse to 0 and stop at the third check.
                if (TextUtils.isEmpty(payMoney)) {
                    ZZToast.showInfo("请输入金额");
                    return;
                }
                if (payMoney.equalsIgnoreCase(".")) {
                    ZZToast.showInfo("充值金额必须大于0");
                    return;
                }
                if (Float.parseFloat(payMoney) == 0) {
                    ZZToast.showInfo("充值金额必须大于0");
                    return;
                }
                getOrderDetail(payMoney);
                break;
            case R.id.to_card:
                Intent cardIntent = new Intent(this, WalletCardActivity.class);
                cardIntent.putExtra("needBack",true);
                startActivityForResult(cardIntent, 202);
                break;
        }
    }

    private void getOrderDetail(String money) {

        // With no radio button checked the id is -1, and neither case matches, so no order is
        // requested.
        int radioButtonId = binding.platformGroup.getCheckedRadioButtonId();
        switch (radioButtonId) {
            case R.id.platform_weixin:
                wxPay(money);
                break;
            case R.id.platform_alipay:
                aliPay(money);
                break;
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
        editTextChange(binding.walletOut, s);
    }

    /**
     * Cleans the text in one pass. It keeps at most two decimal digits and eight integer digits,
     * prefixes a leading "." with "0", and drops one leading zero. For example "12.345" becomes
     * "12.34", "123456789" becomes "12345678", ".5" becomes "0.5", "0123" becomes "123" and "."
     * becomes "0.".
     */
    private void editTextChange(EditText editText, Editable s) {
        if (isChanged) {
            return;
        }
        String temp = s.toString();
        isChanged = true;
        //处理小数点
        if (temp.contains(".")) {
            String decimals = temp.substring(temp.indexOf(".") + 1);
            if (decimals.length() > 2) {
                decimals = decimals.substring(decimals.indexOf(".") + 1, 2);
            }

            String integerPart = temp.substring(0, temp.indexOf("."));
            if (integerPart.length() >= 8) {
                integerPart = integerPart.substring(0, 8);
            }
            temp = integerPart + "." + decimals;
        } else {
            if (temp.length() >= 8) {
                temp = temp.substring(0, 8);
            }
        }

        //排错处理
        if (temp.length() == 1 && temp.substring(0, 1).equalsIgnoreCase(".")) {
            temp = "0" + temp;
        }
        if (temp.length() > 1) {
            if (temp.substring(0, 1).equalsIgnoreCase("0")) {
                temp = temp.substring(1);
            }
            if (temp.substring(0, 1).equalsIgnoreCase(".")) {
                temp = "0" + temp;
            }
        }

        //重赋数据
        payMoney = temp;
        // Writing back fires the watcher again; isChanged is still true at that moment, so the
        // nested call exits.
        editText.setText(temp);

        if (!temp.equalsIgnoreCase(".")) {
            jisuanFee();
        }
        // After setText the cursor is moved to the end of the new text so typing continues from
        // there.
        editText.setSelection(editText.length());
        // Released only after setText and setSelection, so neither change re-enters the cleanup.
        isChanged = false;
    }

    private void jisuanFee() {
    }

    private void aliPay(String money) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("count", money));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().aliPay(list, new Observer<PayInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayInfoEntity payInfoEntity) {
                // orderNo is stored before the SDK is launched so that paySuccess can query this
                // order once the result arrives.
                orderNo = payInfoEntity.getOrderNo();
                //拉起支付宝
                doAlipay(payInfoEntity.getSign());
                LoadingDialogUtil.cancel();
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

    private void wxPay(String money) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("count", money));
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().wxPay(list, new Observer<WxPayInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WxPayInfoEntity payInfoEntity) {
                orderNo = payInfoEntity.getOrderNo();
                WxPayInfoEntity.SignBean signBean = payInfoEntity.getSign();
                //拉起微信
                doWXPay(signBean);
                LoadingDialogUtil.cancel();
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

    /**
     * Runs on the main thread and acts only on "pay_ok". Clearing the field runs the watcher,
     * which sets payMoney to "" before the order query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equalsIgnoreCase("pay_ok")) { //充值支付成功
            binding.walletOut.setText("");
            paySuccess();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String onTitle() {
        return "充值";
    }

    @Override
    protected void onErrorRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored before the request code is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Result of the card picker opened from to_card: shows the card's name and logo and
            // keeps its id in bankCardId.
            case 202:
                String cardName = data.getStringExtra("card_name");
                String outLogo = data.getStringExtra("out_logo");
                bankCardId = data.getStringExtra("bank_id");
                binding.itemName.setText(cardName);
                binding.outLogo.setVisibility(View.VISIBLE);
                NetImageUtil.loadImage(binding.outLogo, Utils.getStringValue(outLogo), R.drawable.icon_gsyh);
                break;
            case 131:
                finish();
                break;
        }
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
                // Formats the balance to two decimals, so 12.5 shows as 12.50.
                binding.left.setText("当前余额：¥" + String.format("%.2f", Double.valueOf(walletEntity.getMoney())));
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

    protected void doWXPay(WxPayInfoEntity.SignBean signBean) {
        // Copies the server-signed fields one to one into the SDK request; nothing here signs or
        // alters them, and the call does not wait for the payment outcome.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = signBean.getAppid();
        request.partnerId = signBean.getPartnerid();
        request.prepayId = signBean.getPrepayid();
        request.nonceStr = signBean.getNoncestr();
        request.timeStamp = signBean.getTimestamp();
        request.packageValue = signBean.getPackageX();
        request.sign = signBean.getSign();
        request.extData = "app data";
        api.sendReq(request);
    }

    protected void doAlipay(final String pay_param) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WalletInActivity.this);
                // payV2 blocks until the Alipay flow ends and returns its result map, which is
                // wrapped as an SDK_PAY_FLAG message.
                Map<String, String> result = alipay.payV2(pay_param, true);
                LogUtils.e("zz", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The local success status only triggers this lookup; the toast text comes from the server's
     * reply for orderNo.
     */
    private void paySuccess() {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("orderNo", orderNo));
        HttpMethods.getInstance().searchOrder(list, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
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
}
