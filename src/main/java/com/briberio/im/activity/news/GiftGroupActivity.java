/*
 * Runs a screen for sending a red packet to a group: the user picks lucky or normal mode, enters
 * an amount and a count, confirms with a payment password, and a multipart request goes to the
 * server. Two text watchers keep payMoney and totalMoney current, and checkSure turns them into
 * the shown total and the confirm button's look. Toggling the mode clears both inputs and the
 * totals. The confirm button checks the inputs and stores the count in num before opening the
 * password dialog, whose callback sends the request. On success the record sequence, remark and
 * mode go back to the caller and the screen closes.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityGiftGroupBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogPayPwd;
import com.briberio.im.view.DialogSetPay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GiftGroupActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGiftGroupBinding binding;
    /**
     * Group member count read from the launching intent; it is only shown in the label.
     */
    private int numGroup=0;

    private int giftStatus = 0;// 0 拼手气红包，1 普通红包
    /**
     * Re-entry guard for editTextChange, because its own setText on the amount field fires the
     * watcher again.
     */
    private boolean isChanged = false;
    /**
     * Amount parsed from the money field; 0 while that field is empty.
     */
    private double payMoney = 0;
    /**
     * Sum to be paid; 0 means there is nothing to pay, and checkSure and showPayDialog both test
     * for it.
     */
    private double totalMoney = 0;
    private String remark="";
    private String identify="";

    /**
     * Set only by showPayDialog once the count has passed its checks, and reset to 0 on each mode
     * toggle; giveGroupRP sends this value.
     */
    private int num = 0;               // 个数
    private DialogPayPwd dialogPayPwd;
    private int colorWhite;
    private int colorRed;
    private Drawable backRed;
    private Drawable backShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_group);
        StatusBarUtil.setStatusBar(this);

        // Defaults to 0 when the caller passes no count.
        numGroup=getIntent().getIntExtra("numGroup",0);
        identify=Utils.getServiceGroupId(getIntent().getStringExtra("identify"));

        binding.giftStatus2.setText("本群共"+numGroup+"人");
        binding.giftStatus1.setOnClickListener(this);


        initBaseView();

    }

    private void initBaseView() {
        binding.giftStatus1.setText(Html.fromHtml("当前为拼手气红包，改为<font color='#577CA9'>普通红包</font>"));
        binding.giftPic.setVisibility(View.VISIBLE);
        binding.giftTitle.setText("总金额");
        colorRed = getResources().getColor(R.color.color_red_shallow);
        colorWhite = getResources().getColor(R.color.white);
        backRed = getResources().getDrawable(R.drawable.corner_back_red5);
        backShadow = getResources().getDrawable(R.drawable.corner_back_red5_shadow);
        binding.titleBack.setOnClickListener(this);
        binding.giftSure.setOnClickListener(this);
        binding.giftMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editTextChange(binding.giftMoneyEdit,s);
            }
        });
        // Runs whenever the count changes, so the total follows the count as well as the amount.
        binding.giftMoneyNuber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.e("SDLKVNS", "===gift_money_nuber==1=");
                // In normal mode the total is count times single amount, e.g. 3 × 1.5 = 4.5; an
                // empty count gives 0. In lucky mode the entered amount already is the total.
                if (giftStatus == 1) {
                    String nuber=binding.giftMoneyNuber.getText().toString();
                    if (!Utils.getStringValue(nuber).isEmpty()) {
                        totalMoney=Integer.parseInt(nuber)*payMoney;
                    } else {
                        totalMoney = 0;
                    }
                } else {
                    totalMoney = payMoney;
                }
                checkSure();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                Utils.hideSoftInput(this);
                finish();
                break;
            case R.id.gift_status1:
                changeGiftStatus();
                break;
            case R.id.gift_sure:
                showPayDialog();
                break;
        }
    }

    private void changeGiftStatus() {
        // Clearing both fields fires their watchers, which recompute totals from the cleared
        // values; the mode flips only after that.
        totalMoney = 0;
        num = 0;
        binding.giftMoneyNuber.setText("");
        binding.giftMoneyEdit.setText("");
        binding.giftMoneyStr.setText("0.00");

        switch (giftStatus) {
            case 0:
                giftStatus = 1;
                break;
            case 1:
                giftStatus = 0;
                break;
        }
        // The label names the current mode and offers the other one as a link-coloured choice.
        String gifStatus = "";
        switch (giftStatus) {
            case 0:
                binding.giftPic.setVisibility(View.VISIBLE);
                binding.giftTitle.setText("总金额");
                gifStatus = "当前为拼手气红包，改为<font color='#577CA9'>普通红包</font>";
                break;
            case 1:
                binding.giftPic.setVisibility(View.GONE);
                binding.giftTitle.setText("单个金额");
                gifStatus = "当前为普通红包，改为<font color='#577CA9'>拼手气红包</font>";
                break;
        }
        binding.giftStatus1.setText(Html.fromHtml(gifStatus));
    }

    private void showPayDialog() {
        dialogPayPwd = null;
        if (dialogPayPwd == null) {
            dialogPayPwd = new DialogPayPwd(this, new DialogPayPwd.OnClickListener() {
                @Override
                public void onClick(String pwd) {
                    LogUtils.e("retrofitBack", "----dialogPayPwd--------");
                    giveGroupRP(pwd);
                }
            });
        }
        // Checks run in this order: total, count present, count at least 1, then payment password
        // set; the first failure shows a toast and stops before the password dialog opens.
        if (totalMoney == 0) {
            ZZToast.showInfo("请输入提现金额");
            return;
        }
        String number=binding.giftMoneyNuber.getText().toString();
        if(Utils.getStringValue(number).isEmpty()){
            ZZToast.showInfo("请输入红包个数");
            return;
        }
        // num must be stored here, because giveGroupRP later sends it without reading the field
        // again.
        num=Integer.parseInt(number);
        if(num<1){
            ZZToast.showInfo("红包个数必须大于0");
            return;
        }


        // With no payment password, a dialog to set one is shown in place of the password prompt.
        if (!UserManager.getInstance().isZfPw()) {//检查是否设置支付密码
            new DialogSetPay(this);
            return;
        }
        // The dialog receives the total, so in normal mode it shows count × single amount.
        dialogPayPwd.show(totalMoney);
    }

    private void editTextChange(EditText editText, Editable s) {
        String text = Utils.getStringValue(s.toString());
        // An empty field zeroes both amounts before the re-entry guard, so clearing always
        // refreshes the button.
        if (text.isEmpty()) {
            payMoney = 0;
            totalMoney = 0;
            checkSure();
            return;
        }
        LogUtils.e("SDLKVNS", "===gift_money_edit==2=");
        if (isChanged) {
            return;
        }

        String amount = s.toString().trim();
        // The guard is set before setText below and cleared after it, so the nested watcher call
        // returns early.
        isChanged = true;

        // 如果包含小数点，小数部分最多保留两位
        if (amount.contains(".")) {
            // Keeps the first two decimal digits, e.g. "12.345" becomes "12.34".
            String decimals = amount.substring(amount.indexOf(".") + 1);
            if (decimals.length() > 2) {
                decimals = decimals.substring(decimals.indexOf(".") + 1, 2);
            }
            String integerPart = amount.substring(0, amount.indexOf("."));
            // The integer part is cut to 8 digits both with and without a decimal point.
            if (integerPart.length() >= 8) {
                integerPart = integerPart.substring(0, 8);
            }
            amount = integerPart + "." + decimals;
        } else {// 如果没有小数点
            if (amount.length() >= 8) {
                amount = amount.substring(0, 8);
            }
        }

        // 第一个字符是小数点的情况，默认加上0
        if (amount.length() == 1 && amount.substring(0, 1).equalsIgnoreCase(".")) {
            amount = "0" + amount;
        }
        // 第一个字符是0的情况
        if (amount.length() > 1) {
            // 第一个字符是0，则将其去除
            String indexSt = amount.substring(0, 1);
            // Drops one leading zero, then restores a zero before a leading point: "05" becomes
            // "5", "0.5" becomes ".5" and then "0.5", ".5" becomes "0.5".
            if (indexSt.equalsIgnoreCase("0")) {
                amount = amount.substring(1, amount.length());
            }
            // 第一个字符是小数点，则在其前插入0
            indexSt = amount.substring(0, 1);
            if (indexSt.equalsIgnoreCase(".")) {
                amount = "0" + amount;
            }
        }
        if (!Utils.getStringValue(s.toString()).isEmpty()) {
            payMoney = Double.parseDouble(amount);
            LogUtils.e("SDLVNDSV", "-====payMoney====" + payMoney);
        }
        // Same total rule as the count watcher, using the amount just parsed.
        if (giftStatus == 1) {
            String number = binding.giftMoneyNuber.getText().toString();
            if (!Utils.getStringValue(number).isEmpty()) {
                totalMoney = Integer.parseInt(number) * payMoney;
            } else {
                totalMoney = 0;
            }
        } else {
            totalMoney = payMoney;
        }
        checkSure();
        // Writing back the normalised text re-enters this method through the watcher. The guard
        // stops it, and the cursor is moved to the end because setText resets it.
        editText.setText(amount);
        // 在设置新的值之后，将光标移到末尾
        editText.setSelection(editText.length());
        isChanged = false;
    }

    private void checkSure() {
        // A zero total gives the shadow background with red text; any other total gives a red
        // background with white text.
        if (totalMoney == 0) {
            binding.giftSure.setBackground(backShadow);
            binding.giftSure.setTextColor(colorRed);
        } else {
            binding.giftSure.setBackground(backRed);
            binding.giftSure.setTextColor(colorWhite);
        }
        // Shows the total with two decimals, e.g. 4.5 as "4.50".
        binding.giftMoneyStr.setText(String.format("%.2f", totalMoney));
    }

    /****
     * 群发红包
     *
     * @param password
     */

    private void giveGroupRP(String password) {
        // Returns silently when no group id was resolved in onCreate, so no request is sent.
        if (TextUtils.isEmpty(identify)) return;  //表示异常
        remark=binding.giftContent.getText().toString();
        // Sends the amount field's text as typed and normalised, which in normal mode is the
        // single amount, not the total.
        String money=binding.giftMoneyEdit.getText().toString();

        ArrayList bodyList = new ArrayList<>();
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("money", money));
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("pwd", password));
        // A blank remark is replaced by the default greeting, and that replaced value is also
        // returned to the caller on success.
        if (TextUtils.isEmpty(remark)) remark = "恭喜发财";
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", identify));
        // type carries the mode as text, 0 for lucky and 1 for normal.
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("type", giftStatus +""));
        bodyList.add(MultipartBodyUtil.toRequestBodyOfText("num", num + ""));
        // The loading dialog stays up until onNext closes it.
        LoadingDialogUtil.show(this);
        HttpMethods.getInstance().giveGroupRP(bodyList, new Observer<GiftEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GiftEntity gifEntity) {
                LogUtils.e("LSDNVLDSV","=====entity======"+gifEntity.getRecordSeq());

                // The caller receives recordSeq, the remark used and the mode under the key
                // "giftTpe".
                LoadingDialogUtil.cancel();
                Intent intent=new Intent();
                intent.putExtra("recordSeq",gifEntity.getRecordSeq());
                intent.putExtra("content",remark);
                intent.putExtra("giftTpe",giftStatus+"");
                setResult(RESULT_OK,intent);
                finish();

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is shown and the screen stays open.
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
