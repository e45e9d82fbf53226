/*
 * Collects an amount and a greeting for a red packet to one contact, has the payment password
 * confirmed, then sends the packet and hands the result back to the caller. Every edit of the
 * amount field passes through editTextChange, which rewrites the text into a bounded form, stores
 * the parsed value in payMoney and recolours the confirm button. The confirm button runs
 * showPayDialog, which checks payMoney and the greeting and then opens one of two dialogs. It
 * opens DialogSetPay when UserManager reports no payment password, and otherwise GiftPayDialog,
 * whose success callback calls giveUserRP. giveUserRP reads payMoney, remark and identify, so
 * those must already be set by the earlier steps.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.activity.wallet.dialog.GiftPayDialog;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityGiftSingleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogSetPay;

import java.util.ArrayList;

public class GiftSingleActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private ActivityGiftSingleBinding binding;
    /**
     * Re-entry guard: editTextChange calls setText on the field it watches, which fires
     * afterTextChanged again, and while this is true the nested call stops after the empty-text
     * check.
     */
    private boolean isChanged = false;
    private Drawable backRed;
    private Drawable backShadow;
    private int colorRed;
    private int colorWhite;
    /**
     * Parsed amount, held between 0 and 200 by editTextChange; 0 means no usable amount and blocks
     * the payment dialog.
     */
    private float payMoney = 0.00f;
    /**
     * Greeting captured when the confirm button is pressed; giveUserRP falls back to a default
     * text when it is empty and returns it to the caller.
     */
    private String remark = "";
    /**
     * Target contact from the "identify" extra; when it is null or empty, giveUserRP sends
     * nothing.
     */
    private String identify = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_single);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        identify = getIntent().getStringExtra("identify");
        initBaseView();
    }

    private void initBaseView() {
        colorRed = getResources().getColor(R.color.color_red_shallow);
        colorWhite = getResources().getColor(R.color.white);
        // backShadow with red text marks a zero amount, backRed with white text a usable one;
        // editTextChange switches between the two pairs.
        backRed = getResources().getDrawable(R.drawable.corner_back_red5);
        backShadow = getResources().getDrawable(R.drawable.corner_back_red5_shadow);
        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        binding.giftSure.setOnClickListener(this);
        binding.giftMoneyEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            Utils.hideSoftInput(this);
            finish();
        } else if (id == R.id.title_right) {
            Intent intent = new Intent(this, GiftRecordActivity.class);
            startActivity(intent);
        } else if (id == R.id.gift_sure) {
            showPayDialog();
        }
    }

    private void showPayDialog() {
        // Exact float comparison works here because editTextChange stores 0 for empty input and
        // parses "0", "0." or "0.00" to exactly 0.
        if (payMoney == 0) {
            ZZToast.showInfo("请输入红包金额");
            return;
        }
        remark = binding.giftContent.getText().toString();
        // The limit is 24 as counted by Utils.getWordCount; the message states it as 12 Chinese
        // characters.
        if (Utils.getWordCount(remark) > 24) {
            ZZToast.showInfo("祝福语长度不能超过12个汉字");
            return;
        }
        if (!UserManager.getInstance().isZfPw())
            new DialogSetPay(this);
        else
            showChoicePayWayDialog();
    }

    private void showChoicePayWayDialog() {
        GiftPayDialog messageDialog = new GiftPayDialog(GiftPayDialog.TYPE_NORMAL);
        // The dialog supplies the entered password and an optional bank id; an empty bank id is
        // simply not sent.
        messageDialog.setSuccessListener((pwd, bankId) ->
                giveUserRP(pwd, bankId));
        messageDialog.setMoney(payMoney);
        messageDialog.setReason("红包支付");
        messageDialog.show(this.getSupportFragmentManager(), "支付");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editTextChange(binding.giftMoneyEdit, editable);
    }

    private void editTextChange(EditText editText, Editable editable) {
        // Empty text resets the amount and the button look at once; the rest of the method still
        // runs and writes back an empty string.
        if (Utils.getStringValue(editable.toString()).isEmpty()) {
            binding.giftSure.setBackground(backShadow);
            binding.giftSure.setTextColor(colorRed);
            payMoney = 0.00f;
            binding.giftMoneyStr.setText(String.format("%.2f", payMoney));
        }
        if (isChanged) return;
        String str = editable.toString().trim();
        // Set before the setText below so that the write-back does not recurse; it is cleared at
        // the end.
        isChanged = true;
        if ((str).contains(".")) {
            // Keeps at most two fraction digits. For "12.345", decimals is "345" and indexOf(".") is
            // -1, so substring(0, 2) gives "34" and the result is "12.34".
            String decimals = str.substring(str.indexOf(".") + 1);
            if (decimals.length() > 2) {
                decimals = decimals.substring(decimals.indexOf(".") + 1, 2);
            }
            String integerPart = str.substring(0, str.indexOf("."));
            // The integer part is cut to 8 digits, so "123456789.5" becomes "12345678.5".
            if (integerPart.length() >= 8) {
                integerPart = integerPart.substring(0, 8);
            }
            str = integerPart + "." + decimals;
        } else {
            // Without a point, the whole text is cut to 8 characters.
            if (str.length() >= 8) {
                str = str.substring(0, 8);
            }
        }
        // A lone point becomes "0.".
        if (str.length() == 1 && str.substring(0, 1).equalsIgnoreCase(".")) {
            str = "0" + str;
        }
        // Drops one leading zero and restores it before a point: "05" becomes "5", while "0.5"
        // becomes ".5" and then "0.5" again.
        if (str.length() > 1) {
            if (str.substring(0, 1).equalsIgnoreCase("0")) {
                str = str.substring(1);
            }
            if (str.substring(0, 1).equalsIgnoreCase(".")) {
                str = "0" + str;
            }
        }
        // Parsed from the normalised text, so "0." or "0.00" yield 0 and keep the zero-amount
        // look.
        if (!Utils.getStringValue(editable.toString()).isEmpty()) {
            payMoney = Float.parseFloat(str);
            if (payMoney == 0.00f) {
                binding.giftSure.setBackground(backShadow);
                binding.giftSure.setTextColor(colorRed);
            } else {
                binding.giftSure.setBackground(backRed);
                binding.giftSure.setTextColor(colorWhite);
                // Amounts over 200 are clamped, and str is rewritten too so the field shows "200"
                // after the write-back.
                if (payMoney > 200) {
                    payMoney = 200;
                    str = "200";
                    ZZToast.showInfo("红包金额不能超过200");
                }
            }
        }
        binding.giftMoneyStr.setText(String.format("%.2f", payMoney));
        // Writing back fires afterTextChanged once more, which returns early because isChanged is
        // still true; the cursor is then moved to the end.
        editText.setText(str);
        editText.setSelection(editText.length());
        isChanged = false;
    }

    private void giveUserRP(String pwd, String bankId) {
        if (TextUtils.isEmpty(identify)) return;
        ArrayList parts = new ArrayList<>();
        // money is sent as the float's string form, for example "12.5" for 12.5f.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("money", "" + payMoney));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        if (!TextUtils.isEmpty(bankId))
            parts.add(MultipartBodyUtil.toRequestBodyOfText("bankId", bankId));
        if (TextUtils.isEmpty(remark)) remark = "恭喜发财";
        parts.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        // linkId is derived from identify by Utils.getServiceUserId.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        // Within this code, the loading dialog is cancelled only in onNext.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().giveUserRP(parts, new HttpObserver<GiftEntity>() {
            @Override
            public void onNext(GiftEntity data) {
                LoadingDialogUtil.cancel();
                Intent intent = new Intent();
                // The caller receives recordSeq from the server reply, the greeting actually sent,
                // and giftTpe "1".
                intent.putExtra("recordSeq", data.getRecordSeq());
                intent.putExtra("content", remark);
                intent.putExtra("giftTpe", "1");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
