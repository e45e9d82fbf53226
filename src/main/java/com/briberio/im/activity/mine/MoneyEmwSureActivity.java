/*
 * Confirms a wallet payment to another user, whose linkId, name and photo arrive in the intent.
 * onCreate refuses a payment to the current user, loads the wallet balance, and wires the amount
 * field, the wallet checkbox and the pay button. Every edit of the amount goes through
 * editTextChange, which trims it to at most eight integer digits and two decimals and stores the
 * parsed value in payMoney. The pay button checks the amount, the payment password setup and the
 * checkbox, then opens the password dialog. That dialog's callback sends the payment and, on
 * success, hands name, amount and remark on to PayOkActivity.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityEwmZzBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPayPwd;
import com.briberio.im.view.DialogSetPay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

//选中了钱包选着付款
public class MoneyEmwSureActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private ActivityEwmZzBinding binding;
    /**
     * Payee's user id from the "linkId" extra; compared with the current user's id in onCreate and
     * sent as "linkId" with the payment.
     */
    private String linkId = ""; //收款者
    private String name = ""; //收款者名字
    private boolean icCheck = true; //是否选中了钱包
    private int colorShadow = 0; //文字颜色
    private int colorWhite = 0; //文字颜色
    private Drawable backEnabled; //按钮可用背景
    private Drawable backShadow; //阴影背景
    private String remark = "";
    private Drawable drawableTrue; //选中图片
    private Drawable drawableFalse; //未选中图片
    private DialogPayPwd dialogPayPwd; //密码弹窗
    /**
     * Guards editTextChange against itself: setText inside it fires afterTextChanged again, and
     * while this is true those nested calls return at once.
     */
    private boolean isChanged = false; //是否输入框在变化
    /**
     * Parsed amount as a double. 0 means nothing to pay and keeps the pay button on the shadow
     * background.
     */
    private double payMoney = 0; //付款金额
    private double moneyLeft = 0; //用户钱包的余额


    @Override
    protected String onTitle() {
        return "确认付款";
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewm_zz);
        binding = (ActivityEwmZzBinding) bindingView;
        linkId = getIntent().getStringExtra("linkId");
        LoginEntity user = UserManager.getCurrentUser();
        // A payment to oneself is stopped here, before any view is filled or the balance is
        // requested.
        if (null != user && linkId.equals(user.getUserId())) {
            ZZToast.showError("不能给自己转账");
            finish();
            return;
        }
        name = getIntent().getStringExtra("name");
        String photo = getIntent().getStringExtra("photo");
        binding.giftName.setText("付款给：" + name);
        NetImageUtil.loadRoundAvatar(binding.giftPhoto, Utils.getStringValue(photo));
        binding.liner1.setVisibility(View.VISIBLE);
        binding.walletSure.setVisibility(View.VISIBLE);
        colorShadow = this.getResources().getColor(R.color.white);
        colorWhite = this.getResources().getColor(R.color.white);
        backEnabled = this.getResources().getDrawable(R.drawable.corner_back_blue5);
        backShadow = this.getResources().getDrawable(R.drawable.corner_back_blue5);
        drawableTrue = this.getResources().getDrawable(R.mipmap.xuanze);
        drawableFalse = this.getResources().getDrawable(R.mipmap.noxuanze);
        binding.walletOut.addTextChangedListener(this);
        binding.walletSure.setOnClickListener(this);
        binding.checkbox.setOnClickListener(this);
        // Starts with the wallet checked, so the pay button works without touching the checkbox
        // first.
        changeBox(icCheck);
        wallet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                changeBox(!icCheck);
                break;
            case R.id.wallet_sure:
                showPayDialog();
                break;
            case R.id.complete:
                finish();
                break;
        }
    }

    private void changeBox(boolean check) {
        icCheck = check;
        binding.checkbox.setImageDrawable(icCheck ? drawableTrue : drawableFalse);
    }

    /**
     * 初始化支付密码弹窗
     */
    private void showPayDialog() {
        // The dialog is built once and reused; its callback passes the entered password to sure.
        if (dialogPayPwd == null)
            dialogPayPwd = new DialogPayPwd(MoneyEmwSureActivity.this, data -> sure(data));
        // Checks run in this order: amount, then whether a payment password exists (if not,
        // DialogSetPay is opened to set one), then the wallet checkbox. Only when all three pass
        // is the password dialog shown with the amount.
        if (payMoney == 0) {
            ZZToast.showInfo("请输入转账金额");
            return;
        }
        if (!UserManager.getInstance().isZfPw()) {
            new DialogSetPay(MoneyEmwSureActivity.this);
            return;
        }
        if (!icCheck) {
            ZZToast.showInfo("请选择付款方式");
            return;
        }
        dialogPayPwd.show(payMoney);
    }

    //钱包付款
    private void sure(String data) {
        // The remark is read at send time, so it is whatever the content field holds when the
        // password is confirmed.
        remark = binding.content.getText().toString();
        List<MultipartBody.Part> params = new ArrayList<>();
        // pwd is the password string handed over by the DialogPayPwd callback.
        params.add(MultipartBodyUtil.toRequestBodyOfText("pwd", data));
        // The amount is sent as plain text, so 12.5 goes as "12.5", not "12.50", and 12345678.99
        // as "12345678.99".
        params.add(MultipartBodyUtil.toRequestBodyOfText("money", BigDecimal.valueOf(payMoney).toPlainString()));
        params.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        params.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        // On success the loading dialog is closed, and PayOkActivity gets the payee name, the
        // amount in plain form and the remark. This screen then finishes so Back does not return
        // to it. On error only the message is shown.
        HttpMethods.getInstance().scanPay(params, new Observer<GiftEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(GiftEntity giftEntity) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(MoneyEmwSureActivity.this, PayOkActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("money", BigDecimal.valueOf(payMoney).toPlainString());
                intent.putExtra("remark", remark);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                Utils.showErrorMessage(throwable);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void afterTextChanged(Editable s) {
        editTextChange(binding.walletOut, s);
    }

    /**
     * Rewrites the raw input into an amount. Empty input resets payMoney to 0 and the button to
     * the shadow style. Otherwise, with a dot, the decimals are cut to two and the integer part to
     * eight digits. Example: "0123.456" gives decimals "45" and integer part "0123", so "0123.45";
     * the leading zero is then dropped to "123.45", parsed as 123.45.
     */
    private void editTextChange(EditText edit, Editable s) {
        if (Utils.getStringValue(s.toString()).isEmpty()) {
            binding.walletSure.setBackground(backShadow);
            binding.walletSure.setTextColor(colorShadow);
            payMoney = 0;
            return;
        }
        if (isChanged)
            return;
        String str = s.toString().trim();
        isChanged = true;
        if (str.contains(".")) {
            String decimals = str.substring(str.indexOf(".") + 1, str.length());
            if (decimals.length() > 2)
                decimals = decimals.substring(decimals.indexOf(".") + 1, 2);
            String integerPart = str.substring(0, str.indexOf("."));
            if (integerPart.length() >= 8)
                integerPart = integerPart.substring(0, 8);
            str = integerPart + "." + decimals;
        } else if (str.length() >= 8) {
            str = str.substring(0, 8);
        }
        // A lone "." becomes "0.", which parses to 0.
        if (str.length() == 1 && str.substring(0, 1).equalsIgnoreCase(".")) {
            str = "0" + str;
        }
        // Only one leading zero is removed per call: "07" becomes "7", while "0.5" becomes ".5"
        // and then "0.5" again just below.
        if (str.length() > 1) {
            if (str.substring(0, 1).equalsIgnoreCase("0")) {
                str = str.substring(1, str.length());
            }
            if (str.substring(0, 1).equalsIgnoreCase(".")) {
                str = "0" + str;
            }
        }
        if (!Utils.getStringValue(s.toString()).isEmpty()) {
            // The parsed value drives the button style here and is what showPayDialog and sure
            // read later.
            payMoney = Double.parseDouble(str);
            LogUtils.e("SDLVNDSV", "-====payMoney====" + payMoney);
            if (payMoney == 0.00f) {
                binding.walletSure.setBackground(backShadow);
                binding.walletSure.setTextColor(colorShadow);
            } else {
                binding.walletSure.setBackground(backEnabled);
                binding.walletSure.setTextColor(colorWhite);
            }
        }
        LogUtils.e("SDLVNDSV", "-====payMoney====" + payMoney);
        LogUtils.e("SDLVNDSV", "-====str====" + str);
        if (payMoney != 0.00f) {
            binding.walletOut.setText(String.format("%.2f", payMoney));
        }
        // Writes the cleaned string back and moves the cursor to its end; isChanged is still true
        // here, so the TextWatcher call this triggers returns early.
        edit.setText(str);
        edit.setSelection(edit.length());
        isChanged = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Asks the server for the wallet balance with type "0", showing the loading dialog until a
     * result arrives. The balance is shown with two decimals, e.g. 12.5 as 钱包余额（12.50）.
     */
    private void wallet() {
        List<MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        LoadingDialogUtil.show(MoneyEmwSureActivity.this);
        HttpMethods.getInstance().walletMoney(params, new Observer<WalletEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(WalletEntity walletEntity) {
                LoadingDialogUtil.cancel();
                moneyLeft = walletEntity.getMoney();
                binding.moneyLeft.setText("钱包余额（" + String.format("%.2f", walletEntity.getMoney()) + "）");
            }

            @Override
            public void onError(Throwable throwable) {
                Utils.showErrorMessage(throwable);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
