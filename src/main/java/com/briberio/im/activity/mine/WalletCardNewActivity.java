/*
 * Form for adding a bank card. The user types a holder name and a card number, and each edit of
 * the number re-runs a length and Luhn check-digit test. A BankInfoBean is kept only while the
 * number passes that test. Pressing confirm checks the name, then the number, then the bean's bank
 * name, posts the card as multipart text fields, and closes the screen when the server answers.
 * The static checkBankCard and getBankCardCheckCode hold the check-digit logic and use no instance
 * state.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.BankInfoBean;
import com.briberio.im.activity.bank.BankAddEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityWalletNewCardBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class WalletCardNewActivity extends BaseActivity {

    private ActivityWalletNewCardBinding binding;
    private String cardNum;
    /**
     * Set only while the current number passes checkBankCard, otherwise null; bankCardAdd takes
     * the bank name from it.
     */
    private BankInfoBean bankinfobean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new_card);
        binding = (ActivityWalletNewCardBinding) bindingView;

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankCardAdd();
            }
        });

        binding.cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s so the value is trimmed; toString never returns
                // null, so the Luhn check alone decides.
                cardNum = binding.cardNumber.getText().toString().trim();
                if (cardNum != null && WalletCardNewActivity.checkBankCard(cardNum)) {
                    bankinfobean = new BankInfoBean(cardNum);
                } else {
                    bankinfobean = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * A number that failed the check leaves bankName empty, so the third test rejects it with the
     * correct-number prompt even when the field is filled.
     */
    private void bankCardAdd() {
        String bankName = "";
        if (bankinfobean != null) {
            bankName = bankinfobean.getBankName();
        }
        String cardNumber = binding.cardNumber.getText().toString().trim();
        String cardName = binding.cardName.getText().toString();
        // The name is tested trimmed but sent as typed, while the card number is trimmed before
        // both the test and the send.
        if(TextUtils.isEmpty(cardName.trim())) {
            ZZToast.showInfo("请输入持卡人姓名");
            return;
        }
        if(TextUtils.isEmpty(cardNumber)) {
            ZZToast.showInfo("请输入银行卡卡号");
            return;
        }
        if(TextUtils.isEmpty(bankName.trim())) {
            ZZToast.showInfo("请输入正确的银行卡卡号");
            return;
        }
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("bankName",bankName));
        list.add(MultipartBodyUtil.toRequestBodyOfText("cardNum",cardNumber));
        list.add(MultipartBodyUtil.toRequestBodyOfText("userName",cardName));
        list.add(MultipartBodyUtil.toRequestBodyOfText("type","0"));
        LoadingDialogUtil.show(this);
        // On success it hides the loading dialog, confirms and finishes; failures go to
        // Utils.showErrorMessage.
        HttpMethods.getInstance().bankCardAdd(list, new Observer<BankAddEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankAddEntity entity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk("添加成功");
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


    @Override
    protected String onTitle() {
        return "添加银行卡";
    }

    @Override
    protected void onErrorRefresh() {

    }

    /**
     * Accepts only 15 to 19 characters, splits off the last one as the check digit and compares it
     * with the digit computed from the rest. A non-digit makes getBankCardCheckCode return 'N',
     * which never counts as a match.
     */
    public static boolean checkBankCard(String cardIdStr) {

        boolean bRet = false; //最后判断的结果
        if (cardIdStr.length() < 15 || cardIdStr.length() > 19)
            return bRet;
        //第一步，取得最后一位
        char cCheck = cardIdStr.charAt(cardIdStr.length() - 1);
        //第二步，去掉最后一位
        cardIdStr = cardIdStr.substring(0, cardIdStr.length() - 1);
        //根据其余各位计算校验码
        char cEffect = getBankCardCheckCode(cardIdStr);
        //最后判断
        if (cEffect != 'N') {
            if (cCheck == cEffect) bRet = true;
        }
        return bRet;
    }


    /**
     * 根据不含校验位的卡号计算Luhn校验码
     *
     * @param cardId 不含校验位的银行卡号
     * @return 不是数字串时返回N，否则返回校验码
     */
    public static char getBankCardCheckCode(String cardId) {
        if (cardId == null || cardId.trim().length() == 0
                || !cardId.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char bit = 'N';
        char[] chs = cardId.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit, with j counting positions from it, and doubles every
        // even j, summing the two digits of a doubled value (8 becomes 16, then 1 + 6 = 7). For
        // "7992739871" the sum is 67, so the check digit is 10 - 7 = 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum that is already a multiple of ten gives '0' rather than '10'.
        bit = (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
        return bit;
    }
}
