/*
 * Runs the withdrawal screen: the user picks a channel, types an amount that is normalised as it
 * is typed, and sees a fee built from the server's rate. Confirming checks the amount against the
 * balance and the limit info, asks for the payment password, then posts the withdrawal in cents.
 * onResume reloads the balance and the limits for currentPayType. onChoose either opens a binding
 * screen or switches the channel and reloads limits. The loaded balance, limits and typed amount
 * are kept in fields that the checks and fee display read later.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.activity.mine.dialog.ChooseChannelDialog;
import com.briberio.im.activity.mine.entity.ChannelEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.activity.mine.entity.WithdrawInfoEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityWalletOutBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPayPwd;
import com.briberio.im.view.DialogSetPay;
import com.briberio.im.view.DialogTips;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * Serves as its own click listener, amount-field text watcher and channel-choice listener, so
 * every UI event lands in the methods below.
 */
public class WalletOutActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        ChooseChannelDialog.OnChooseListener {
    private ActivityWalletOutBinding binding;
    private DialogPayPwd dialogPayPwd;
    /**
     * Sent as payType when loading limits. It starts at 1 and takes the chosen channel's type, so
     * onResume reloads limits for the last chosen channel.
     */
    private int currentPayType = 1;

    /**
     * Balance from the latest wallet response. It stays 0 until that arrives, so until then any
     * positive amount fails the balance check.
     */
    private double leftMoney;
    private ChooseChannelDialog channelDialog;
    /**
     * Selected withdrawal channel. It is null until onChoose accepts one, and while null
     * showPayDialog stops at its first check.
     */
    private ChannelEntity channelEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_out);
        binding = (ActivityWalletOutBinding) bindingView;
        initBaseView();
    }

    @Override
    protected String onTitle() {
        return "提现";
    }

    private void initBaseView() {
        binding.toCard.setOnClickListener(this);
        binding.walletSure.setOnClickListener(this);
        binding.walletOut.addTextChangedListener(this);
        binding.walletMoney.setOnClickListener(this);
        // The right title text opens the withdrawal records screen through the R.id.title_right
        // case.
        setTitleRightText("提现记录", 0, 0);
        getTitleRightView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
            case R.id.to_card:
                // The channel dialog is built once and reused on later taps.
                if (channelDialog == null) {
                    channelDialog = new ChooseChannelDialog(this);
                    channelDialog.setChooseListener(this);
                }
                channelDialog.show();
                break;
            case R.id.wallet_money:
                // Tapping the balance does nothing until the limit info has loaded.
                if (withdrawInfo == null) return;
                // The tips listener ignores the button press; the dialog only shows the single
                // minimum, single maximum and daily total.
                new DialogTips(this, new DialogTips.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                    }
                }).show(String.format("单笔提现最低金额%.2f元\r\n最高金额为%.2f元\r\n每日最高提现金额为%.2f元",
                        withdrawInfo.getLowestMoney(),
                        withdrawInfo.getHighestMoney(),
                        withdrawInfo.getTotalMoney()), 1);
                break;
            case R.id.wallet_sure:
                showPayDialog();
                break;
        }
    }

    //显示输入密码对话框
    private void showPayDialog() {
        // Checks run in order and the first failure shows its toast and returns: channel,
        // non-empty and non-zero amount, balance, then minimum, remaining quota and remaining
        // count once limits are loaded.
        if (channelEntity == null) {
            ZZToast.showInfo("请选择提现方式");
            return;
        }
        String text = payMoney;
        if (TextUtils.isEmpty(text)) {
            ZZToast.showInfo("请输入提现金额");
            return;
        }
        double money = Double.parseDouble(text);
        if (money == 0) {
            ZZToast.showInfo("请输入提现金额");
            return;
        }
        // With a balance of 50 and an amount of 60, this shows "可提现金额不足" and nothing more is
        // checked.
        if (money > leftMoney) {
            ZZToast.showInfo("可提现金额不足");
            return;
        }
        if (withdrawInfo != null) {
            if (money < withdrawInfo.getLowestMoney()) {
                ZZToast.showInfo(String.format("提现金额最低%.2f元", withdrawInfo.getLowestMoney()));
                return;
            }
            if (money > withdrawInfo.getLeftMoney()) {
                ZZToast.showInfo("可提现额度不足");
                return;
            }
            if (withdrawInfo.getLeftTimes() <= 0) {
                ZZToast.showInfo("今日提现次数已用完");
                return;
            }
        }

        // Without a payment password, a DialogSetPay is constructed and no withdrawal is sent.
        if (!UserManager.getInstance().isZfPw()) {
            new DialogSetPay(this);
            return;
        }
        if (dialogPayPwd == null) {
            dialogPayPwd = new DialogPayPwd(this, new DialogPayPwd.OnClickListener() {
                @Override
                public void onClick(String text) {
                    // The reference is cleared so the next confirm builds a fresh dialog. withdraw
                    // then reads channelEntity and payMoney as they stand at that moment.
                    dialogPayPwd = null;
                    //提现
                    withdraw();
                }
            });
        }
        // The dialog is shown with the parsed amount.
        dialogPayPwd.show(money);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are reloaded on every resume, so returning from a binding or records screen shows
        // fresh balance and limits.
        wallet();//钱包
        withdrawInfo(currentPayType);//提现限制信息
    }

    @Override
    protected void onErrorRefresh() {
    }

    //提现
    private void withdraw() {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        // The chosen channel's id and type go out as bankCardId and opType.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("bankCardId", String.valueOf(channelEntity.getId())));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(channelEntity.getType())));
        // The amount is sent in cents. Rounding absorbs binary error: 100 * 0.29 is
        // 28.999999999999996, which a plain cast would make 28 but Math.round makes 29.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("money", String.valueOf((int) Math.round(100 * Double.parseDouble(payMoney)))));//单位为分
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().withdraw(partList, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity entity) {
                // On success, the server message is toasted, the loading dialog closed and the
                // screen finished.
                ZZToast.showOk(entity.getMsg());
                LoadingDialogUtil.cancel();
                finish();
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

    //钱包
    private void wallet() {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        // The balance is requested with type "0".
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));

        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().walletMoney(partList, new Observer<WalletEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WalletEntity entity) {
                LoadingDialogUtil.cancel();
                // Stores the balance that showPayDialog compares against.
                leftMoney = entity.getMoney();
                binding.walletMoney.setText(String.format("可提现金额：%.2f元", entity.getMoney()));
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
     * Latest limit response. While null, the minimum, quota and count checks are skipped, the fee
     * is not computed and the limits tip does not open.
     */
    private WithdrawInfoEntity withdrawInfo;

    //获取提现限制信息
    private void withdrawInfo(int payType) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("payType", String.valueOf(payType)));
        // This request shows no loading dialog, unlike wallet and withdraw.
        HttpMethods.getInstance().withdrawLimit(partList, new Observer<WithdrawInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WithdrawInfoEntity entity) {
                withdrawInfo = entity;
                binding.leftMoney.setText(String.format("剩余可提现额度：%.2f元", withdrawInfo.getLeftMoney()));
                binding.leftCount.setText(String.format("剩余提现次数：%d次", withdrawInfo.getLeftTimes()));
                // The rate is a fraction, so 0.006 displays as "0.60%".
                binding.rate.setText(String.format("%.2f%%", 100 * withdrawInfo.getRate()));
                // The fee is recomputed because a new channel can bring a different rate.
                jisuanFee();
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
     * Re-entry guard: editTextChange calls setText, which fires afterTextChanged again, and this
     * flag makes that nested call return at once.
     */
    private boolean isChanged = false;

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

    //编辑框输入文本变化的监听
    private void editTextChange(EditText editText, Editable s) {
        // A nested call caused by the setText below ends here.
        if (isChanged) {
            return;
        }
        String et = s.toString().trim();
        isChanged = true;

        // With a dot, keeps at most two decimals and eight integer digits. For "123.456", decimals
        // is "456" and has no dot, so x is 0 and it becomes "45", giving "123.45".
        if (et.contains(".")) {
            int a = et.indexOf(".") + 1;
            String decimals = et.substring(a, et.length());//截取小数点后面位数
            if (decimals.length() > 2) {
                int x = decimals.indexOf(".") + 1;//所在位数
                decimals = decimals.substring(x, 2);
            }
            String integerPart = et.substring(0, et.indexOf("."));//取得整数部分
            if (integerPart.length() >= 8) {
                integerPart = integerPart.substring(0, 8);
            }
            et = integerPart + "." + decimals;
        } else {
            // Without a dot, the entry is capped at eight digits: "123456789" becomes "12345678".
            if (et.length() >= 8) {
                et = et.substring(0, 8);
            }
        }

        // A lone "." becomes "0.".
        if (et.length() == 1) {//只输入小数点时前面补0
            if (et.substring(0, 1).equalsIgnoreCase(".")) {
                et = "0" + et;
            }
        }

        // Drops one leading zero, then re-adds it if the text now starts with a dot: "05" becomes
        // "5", and "0.5" becomes ".5" and then "0.5".
        if (et.length() > 1) {//去掉开头的0，以小数点开头时补0
            if (et.substring(0, 1).equalsIgnoreCase("0")) {
                et = et.substring(1, et.length());
            }
            if (et.substring(0, 1).equalsIgnoreCase(".")) {
                et = "0" + et;
            }
        }
        // payMoney holds the normalised text that showPayDialog and withdraw parse.
        payMoney = et;
        editText.setText(et);
        if (!et.equalsIgnoreCase(".")) {
            jisuanFee();
        }
        // The caret moves to the end because setText would otherwise leave it at the start.
        editText.setSelection(editText.length());
        isChanged = false;
    }

    /**
     * Normalised amount text, empty until something is typed.
     */
    private String payMoney = "";

    /**
     * Fee is amount times rate, rounded HALF_UP to cents, with a floor of 0.01. For example, 100 *
     * 0.006 gives 0.60, and 1 * 0.001 gives 0.00 before the floor lifts it to 0.01. It reads the
     * field's text rather than payMoney.
     */
    private void jisuanFee() {
        if (withdrawInfo == null) return;
        String money = binding.walletOut.getText().toString();
        if (TextUtils.isEmpty(money)) {
            binding.fee.setText("提现费用：0.00");
            return;
        }
        // The text is parsed as a float and widened to double before multiplying.
        double tixian = Float.parseFloat(money);
        if (tixian < 0.01) {
            binding.fee.setText("提现费用：0.00");
            return;
        }

        double feeValue = tixian * withdrawInfo.getRate();
        BigDecimal bfeeValue = new BigDecimal(feeValue).setScale(2, BigDecimal.ROUND_HALF_UP);
        feeValue = bfeeValue.doubleValue();
        if (feeValue < 0.01) feeValue = 0.01;

        binding.fee.setText(String.format("提现费用：%.2f", feeValue));
    }

    @Override
    public void onChoose(ChannelEntity entity) {
        // Types -2 and -3 open BindThirdAccountActivity and type -1 opens WalletCardNewActivity;
        // these entries return without being selected.
        int type = entity.getType();
        Intent intent = null;
        if (type == -2 || type == -3) {
            intent = new Intent(this, BindThirdAccountActivity.class);
        } else if (type == -1) {//绑定银行卡
            intent = new Intent(this, WalletCardNewActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
            return;
        }
        // Any other type becomes the selected channel, and its logo and name are shown.
        channelEntity = entity;
        NetImageUtil.loadImage(binding.logoImageView, entity.getLogo());
        binding.nameTextView.setText(entity.getText());
        // Stored so onResume reloads limits for this channel's type.
        currentPayType = type;
        //重新获取提现限制信息
        withdrawInfo(type);
    }
}
