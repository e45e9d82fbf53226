/*
 * Runs the withdrawal screen. On create it loads the withdrawal channels and preselects the one
 * saved under LAST_WITHDRAW_BANK, or else the first. On each resume it reloads the balance and the
 * limits for currentPayType. Typed amounts pass through editTextChange, which normalises them into
 * payMoney and refreshes the fee. Confirming checks payMoney against the balance and limits, asks
 * for the pay password, then posts the withdrawal in cents. Picking in ChooseChannelDialog either
 * opens an add or bind screen, or switches channel, reloads limits and saves the choice.
 */
package com.briberio.im.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.briberio.im.R;
import com.briberio.im.activity.bank.BankPasswordActivity;
import com.briberio.im.activity.bank.BankUtil;
import com.briberio.im.activity.mine.BindThirdAccountActivity;
import com.briberio.im.activity.mine.entity.ChannelEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.activity.mine.entity.WithdrawInfoEntity;
import com.briberio.im.activity.wallet.dialog.ChooseChannelDialog;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityWalletOutBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPayPwd;
import com.briberio.im.view.DialogSetPay;
import com.briberio.im.view.DialogTips;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class WalletOutActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ChooseChannelDialog.OnChooseListener {

    /**
     * Preferences key holding the Gson JSON of the channel last picked in the dialog; read back in
     * searchWithdrawBank to preselect it.
     */
    public static final String LAST_WITHDRAW_BANK = "last_withdraw_bank";
    private ActivityWalletOutBinding binding;
    private ChooseChannelDialog channelDialog;
    /**
     * Selected withdrawal channel; stays null until a non-empty channel list arrives or the user
     * picks one, and showPayDialog refuses to go on while it is null.
     */
    private ChannelEntity channelEntity;
    /**
     * Balance from wallet(); the upper bound checked in showPayDialog and the value the "withdraw
     * all" button fills in.
     */
    private double leftMoney;
    /**
     * Sent as payType to withdrawInfo(); starts at 2, is reset to 2 when searchWithdrawBank
     * preselects a card, and takes the channel type in onChoose.
     */
    private int currentPayType = 2;
    private boolean isChanged = false; //是否正在改写输入内容
    /**
     * Last normalised amount text written by editTextChange; parsed by showPayDialog and again by
     * withdraw.
     */
    private String payMoney = "";
    /**
     * Limits and fee terms from the last withdrawInfo response; while null, showPayDialog skips
     * the range checks and jisuanFee shows nothing.
     */
    private WithdrawInfoEntity withdrawInfo;
    /**
     * Kept so repeated confirm taps reuse one dialog; its callback clears it, so the next
     * confirmation builds a fresh one.
     */
    private DialogPayPwd dialogPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_out);
        binding = (ActivityWalletOutBinding) bindingView;
        initBaseView();
        // The channel list loads here and again in onResume only while the label still asks to add
        // a card.
        searchWithdrawBank();
    }

    @Override
    protected String onTitle() {
        return "提现";
    }

    //搜索提现银行
    private void searchWithdrawBank() {

        HttpObserver<List<ChannelEntity>> listHttpObserver = new HttpObserver<List<ChannelEntity>>() {
            @Override
            public void onNext(List<ChannelEntity> channels) {
                // An empty list leaves channelEntity null, so showPayDialog stops. The label text
                // containing "添加" then makes to_card and onResume treat the screen as having no
                // card.
                if (channels.isEmpty()) {
                    //如果没有数据，则显示添加银行卡提示
                    binding.nameTextView.setText("添加银行卡账号");
                    return;
                }

                //获取上一次使用的提现银行卡
                String lastChannelJson = Utils.getString(WalletOutActivity.this, LAST_WITHDRAW_BANK);
                if (!TextUtils.isEmpty(lastChannelJson)) {
                    ChannelEntity lastChannel = new Gson().fromJson(lastChannelJson, ChannelEntity.class);
                    if (lastChannel != null) {
                        for (ChannelEntity entity : channels) {
                            // Matched by id: the shown bank name and the selection come from the
                            // fresh list, but the card number comes from the stored JSON.
                            if (lastChannel.getId() == entity.getId()) {
                                channelEntity = entity;
                                String bankName = entity.getBank_name();
                                NetImageUtil.loadImage(binding.logoImageView, BankUtil.getColorLogoByBankName(bankName));
                                String cardNum = lastChannel.getCard_num();
                                // Shows only the last four digits, e.g. "6222021234" becomes
                                // "1234"; numbers of four or fewer characters are shown whole.
                                if (cardNum != null && cardNum.length() > 4)
                                    cardNum = cardNum.substring(cardNum.length() - 4);
                                binding.nameTextView.setText(String.format("%s（%s）", bankName, cardNum));
                                currentPayType = 2;
                                return;
                            }
                        }
                    }
                }
                // Fallback when nothing is stored, the stored JSON parses to null, or no id in the
                // list matches.
                channelEntity = channels.get(0);
                String bankName = channelEntity.getBank_name();
                NetImageUtil.loadImage(binding.logoImageView, BankUtil.getColorLogoByBankName(bankName));
                String cardNum = channelEntity.getCard_num();
                if (cardNum != null && cardNum.length() > 4)
                    cardNum = cardNum.substring(cardNum.length() - 4);
                binding.nameTextView.setText(String.format("%s（%s）", bankName, cardNum));
                currentPayType = 2;

            }
        };
        HttpMethods.getInstance().getChannelList(listHttpObserver);
    }

    private void initBaseView() {
        binding.toCard.setOnClickListener(this);
        binding.walletSure.setOnClickListener(this);
        binding.walletOut.addTextChangedListener(this);
        binding.walletMoney.setOnClickListener(this);
        binding.withdrawAllTextView.setOnClickListener(this);
        setTitleRightText("提现记录", 0, 0);
        getTitleRightView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.withdraw_all_textView:
                // Setting the text fires afterTextChanged, so payMoney and the fee update through
                // editTextChange as if the amount were typed.
                binding.walletOut.setText(String.format("%.2f", leftMoney));
                break;
            case R.id.wallet_sure:
                showPayDialog();
                break;
            case R.id.wallet_money:
                if (withdrawInfo == null) return;
                DialogTips dialogTips = new DialogTips(this, i -> {
                });
                dialogTips.show(String.format("单笔提现最低金额%.2f元\r\n最高金额为%.2f元\r\n每日最高提现金额为%.2f元",
                        withdrawInfo.getLowestMoney(),
                        withdrawInfo.getHighestMoney(),
                        withdrawInfo.getTotalMoney()), 1);
                break;
            case R.id.to_card:
                // The label text is the only signal used here for whether any channel exists.
                if (binding.nameTextView.getText().toString().contains("添加")) {
                    //添加提现账号
                    startActivity(new Intent(this, BankPasswordActivity.class));
                    return;
                }
                // Created lazily on the first tap and reused afterwards, keeping one listener
                // registration.
                if (channelDialog == null) {
                    channelDialog = new ChooseChannelDialog(this);
                    channelDialog.setChooseListener(this);
                }
                channelDialog.show();
                break;
            case R.id.title_right:
                //跳转到提现明细页面
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示支付框
     */
    private void showPayDialog() {
        // Checks run in a fixed order: channel, non-empty amount, non-zero amount, balance, server
        // limits when loaded, pay password set. The first failure shows its message and stops.
        if (channelEntity == null) {
            ZZToast.showInfo("请选择提现方式");
            return;
        }
        if (TextUtils.isEmpty(payMoney)) {
            ZZToast.showInfo("请输入提现金额");
            return;
        }
        // payMoney holds only digits and at most one dot after normalisation, e.g. "0." parses to
        // 0.0 and is caught just below.
        double amount = Double.parseDouble(payMoney);
        if (amount == 0) {
            ZZToast.showInfo("请输入提现金额");
            return;
        }


        if (amount > leftMoney) {
            ZZToast.showInfo("可提现金额不足");
            return;
        }
        //判断金额范围
        if (withdrawInfo != null) {
            if (amount < withdrawInfo.getLowestMoney()) {
                ZZToast.showInfo(String.format("提现金额最低%.2f元", withdrawInfo.getLowestMoney()));
                return;
            }
            if (amount > withdrawInfo.getHighestMoney()) {
                ZZToast.showInfo(String.format("提现金额最高%.2f元", withdrawInfo.getHighestMoney()));
                return;
            }

            // The remaining quota from the limits response is checked separately from the wallet
            // balance tested above.
            if (amount > withdrawInfo.getLeftMoney()) {
                ZZToast.showInfo("可提现额度不足");
                return;
            }

            if (withdrawInfo.getLeftTimes() <= 0) {
                ZZToast.showInfo("今日提现次数已用完");
                return;
            }
        }


        // With no pay password set, the set-password dialog opens and no withdrawal is attempted.
        if (!UserManager.getInstance().isZfPw()) {
            new DialogSetPay(this);
            return;
        }
        if (dialogPayPwd == null) {
            // The callback drops the field before sending, so a later confirm creates a new
            // password dialog.
            dialogPayPwd = new DialogPayPwd(this, (pwd) -> {
                dialogPayPwd = null;
                withdraw(pwd);
            });
        }
        dialogPayPwd.show(amount);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Balance and limits reload on every resume, e.g. after adding a card or binding an
        // account. The channel list reloads when the screen still asks for a card to be added.
        if (binding.nameTextView.getText().toString().contains("添加")) {
            searchWithdrawBank();
        }
        wallet();
        // Limits are requested for currentPayType, so they follow the channel type chosen most
        // recently.
        withdrawInfo(currentPayType);
    }


    /**
     * 提现
     *
     * @param payPwd 支付密码
     */
    private void withdraw(String payPwd) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("bankCardId", String.valueOf(channelEntity.getId())));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", String.valueOf(channelEntity.getType())));
        // The amount goes in cents: "12.34" gives 1234. Math.round keeps a product such as
        // 1233.9999 from truncating to 1233.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("money", String.valueOf((int) Math.round(100 * Double.parseDouble(payMoney)))));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("payPwd", payPwd));

        LoadingDialogUtil.show(this);
        HttpObserver<StrEntity> observer = new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity entity) {
                ZZToast.showOk(entity.getMsg());
                LoadingDialogUtil.cancel();

            }
        };
        HttpMethods.getInstance().withdraw(parts, observer);
    }

    /**
     * 钱包
     */
    private void wallet() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Balance request with type "0"; the response sets leftMoney used by the checks and the
        // "withdraw all" button.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        LoadingDialogUtil.show(this);
        HttpObserver<WalletEntity> observer = new HttpObserver<WalletEntity>() {

            @Override
            public void onNext(WalletEntity entity) {
                leftMoney = entity.getMoney();
                binding.walletMoney.setText(String.format("可提现金额：%.2f元", entity.getMoney()));
            }
        };
        HttpMethods.getInstance().walletMoney(parts, observer);
    }

    /**
     * 获取提现限额
     *
     * @param payType 提现类型
     */
    private void withdrawInfo(int payType) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("payType", String.valueOf(payType)));
        HttpObserver<WithdrawInfoEntity> observer = new HttpObserver<WithdrawInfoEntity>() {
            @Override
            public void onNext(WithdrawInfoEntity entity) {
                withdrawInfo = entity;
                binding.leftMoney.setText(String.format("剩余可提现额度：%.2f元", withdrawInfo.getLeftMoney()));
                binding.leftCount.setText(String.format("剩余提现次数：%d次", withdrawInfo.getLeftTimes()));
                //显示费率
                String fee = String.format("%.2f%%", withdrawInfo.getRate() * 100);
                if (withdrawInfo.getServiceCharge() > 0.001) {
                    fee += String.format(" + %.2f", withdrawInfo.getServiceCharge());
                }
                binding.rate.setText(fee);
                // Recomputes the fee for any amount already entered, since the rate may have
                // changed with the channel.
                jisuanFee();
            }
        };
        HttpMethods.getInstance().withdrawLimit(parts, observer);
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

    //对输入的金额进行处理
    private void editTextChange(EditText et, Editable s) {
        // et.setText below fires afterTextChanged again; the flag makes that nested call return at
        // once instead of recursing.
        if (isChanged) {
            return;
        }
        String temp = s.toString().trim();
        isChanged = true;
        // Keeps at most 8 integer digits and 2 decimals, e.g. "123456789.456" becomes
        // "12345678.45".
        if (temp.contains(".")) {
            String t = temp.substring(0, temp.indexOf("."));
            temp = temp.substring(temp.indexOf(".") + 1);
            if (temp.length() > 2) {
                temp = temp.substring(temp.indexOf(".") + 1, 2);
            }
            //整数部分最多保留8位
            if (t.length() >= 8) {
                t = t.substring(0, 8);
            }
            t += "." + temp;
            temp = t;
        } else {
            //最多保留8位
            if (temp.length() >= 8) {
                temp = temp.substring(0, 8);
            }

        }

        // A lone "." becomes "0.".
        if (temp.length() == 1) {
            String tem = temp.substring(0, 1);
            if (tem.equalsIgnoreCase(".")) {
                temp = "0" + temp;
            }
        }

        // Drops one leading zero and restores "0" before a leading dot, e.g. "05" becomes "5" and
        // "0.5" goes to ".5" and back to "0.5".
        if (temp.length() > 1) {
            String tem = temp.substring(0, 1);
            if (tem.equalsIgnoreCase("0")) {
                temp = temp.substring(1);
            }
            tem = temp.substring(0, 1);
            if (tem.equalsIgnoreCase(".")) {
                temp = "0" + temp;
            }
        }

        payMoney = temp;
        // Replacing the text moves the cursor, so it is put back at the end below before the flag
        // is cleared.
        et.setText(temp);
        if (!temp.equalsIgnoreCase(".")) {
            // jisuanFee reads the amount from the EditText, so it must run after setText.
            jisuanFee();
        }
        et.setSelection(et.length());
        isChanged = false;
    }

    /**
     * 计算提现费用
     */
    private void jisuanFee() {
        if (withdrawInfo == null) return;
        String amountStr = binding.walletOut.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            binding.fee.setText("提现费用：0.00");
            return;
        }
        // Fee uses the text in the field, not payMoney; an amount under one cent shows a zero fee.
        float amount = Float.parseFloat(amountStr);
        if (amount < 0.01) {
            binding.fee.setText("提现费用：0.00");
            return;
        }
        // Rate times amount plus the fixed charge, rounded half-up to cents: 100 × 0.006 + 2 =
        // 2.60.
        double rawFee = amount * withdrawInfo.getRate() + withdrawInfo.getServiceCharge();
        double newFee = new BigDecimal(rawFee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A positive amount never shows a fee below 0.01.
        if (newFee < 0.01) {
            newFee = 0.01;
        }
        binding.fee.setText(String.format("提现费用：%.2f", newFee));
    }

    @Override
    public void onChoose(ChannelEntity bean) {
        //-1 添加银行卡，-2/-3 绑定第三方账号
        Intent intent = null;
        // Types -1, -2 and -3 are action entries: they open the add or bind screen and leave the
        // current selection unchanged.
        switch (bean.getType()) {
            case -1:
                intent = new Intent(this, BankPasswordActivity.class);
                break;
            case -3:
            case -2:
                intent = new Intent(this, BindThirdAccountActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
            return;
        }

        channelEntity = bean;
        NetImageUtil.loadImage(binding.logoImageView, bean.getLogo());
        binding.nameTextView.setText(bean.getText());

        // The channel type becomes the payType used for limits here and on later resumes.
        currentPayType = bean.getType();
        withdrawInfo(currentPayType);

        // Saved so the next launch's searchWithdrawBank can preselect this channel by id.
        Utils.putString(this, LAST_WITHDRAW_BANK, new Gson().toJson(bean));
    }
}
