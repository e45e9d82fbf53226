/*
 * Runs the money transfer screen. The two static launchers send a user number to the server's
 * transferUserStatus call with type 1 and open the screen with the "id" value from the reply.
 * onCreate then loads the payee's name and avatar. Every edit of the amount field is normalised
 * into payMoney, which gates the confirm button, the warning dialog and the payment dialog in that
 * order. When the payment dialog succeeds, sure posts the transfer, returns recordSeq, amount and
 * remark as the activity result and, when no caller waits for a result, sends the transfer message
 * into the payee's chat itself.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.activity.wallet.dialog.GiftPayDialog;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityZhuanzhangBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogSetPay;
import com.briberio.im.view.DialogStr;
import com.briberio.im.view.DialogTips;
import com.briberio.im.view.DialogZhuanZhang;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 转账
 */
public class ZhuanZhangActivity extends BaseActivity implements TextWatcher, View.OnClickListener{
    private ActivityZhuanzhangBinding binding;
    private GiftPayDialog payDialog;
    /**
     * Server-side id of the payee, converted from the id in the intent; used as linkId for the
     * profile and as toUid for the transfer.
     */
    private String userId = "";
    private DialogZhuanZhang dialog;
    /**
     * Transfer note; set by the note dialog and read again from the note view just before the
     * request is built.
     */
    private String remark = "";

    private Drawable backRed, backShadow;
    private int colorRed, colorWhite;
    /**
     * Re-entry guard for editTextChange: its own setText calls fire the watcher again, and the
     * flag makes those nested calls return at once.
     */
    private boolean isChanged = false;
    /**
     * Amount parsed from the field; 0 means nothing usable was entered and blocks both the warning
     * dialog and the payment dialog.
     */
    private double payMoney = 0.00f;

    /**
     * Plain start, so getCallingActivity is null in the opened screen and sure sends the chat
     * message itself. The intent carries the server's "id", not the number passed in.
     */
    public static void startToZhuanZhang(Context context, String userId) {
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("yxNum", userId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        HttpMethods.getInstance().transferUserStatus(parts, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> stringStringMap) {
                Intent intent = new Intent(context, ZhuanZhangActivity.class);
                intent.putExtra("userId", stringStringMap.get("id"));
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen is not opened; the loading dialog is closed and the
                // exception text is shown in a one-button dialog.
                LoadingDialogUtil.cancel();
                new DialogTips(context, i -> {
                }).show(e.getMessage(), 1,true, "", "确定");
            }
        });
    }

    /**
     * Same lookup, but started for a result with the given request code, so the caller gets
     * recordSeq, money, content and giftTpe back and the screen sends no chat message.
     */
    public static void startToZhuanZhang(Activity context, String userId, int code) {
        LoadingDialogUtil.show(context);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("yxNum", userId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"));
        HttpMethods.getInstance().transferUserStatus(parts, new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> stringStringMap) {
                Intent intent = new Intent(context, ZhuanZhangActivity.class);
                intent.putExtra("userId", stringStringMap.get("id"));
                context.startActivityForResult(intent, code);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                new DialogTips(context, i -> {
                }).show(e.getMessage(), 1,true, "", "确定");
            }
        });
    }

    @Override
    protected String onTitle() {
        return "转账";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanzhang);
        binding = (ActivityZhuanzhangBinding) bindingView;
        // The id from the lookup is mapped to the server form before it is used as linkId and
        // toUid.
        userId = Utils.getServiceUserId(getIntent().getStringExtra("userId"));


        colorRed = getResources().getColor(R.color.white);
        colorWhite = getResources().getColor(R.color.white);
        backRed = getResources().getDrawable(R.drawable.corner_back_blue5);
        backShadow = getResources().getDrawable(R.drawable.corner_back_blue5);
        binding.toTips.setOnClickListener(this);
        binding.walletOut.addTextChangedListener(this);
        binding.walletSure.setOnClickListener(this);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", userId));
        // Fills in the header once the profile arrives: the title says friend or stranger, and the
        // name is the friend's remark, else the friend's username, else the profile's user name,
        // followed by the user number in brackets.
        HttpMethods.getInstance().friendDetail(parts, new HttpObserver<StrangeDetailEntity>() {
            @Override
            public void onNext(StrangeDetailEntity entity) {
                mBaseBinding.title.titleName.setText(entity.isFriend() ? "向好友转账" : "向陌生人转账");
                String yxNum = entity.getYxNum();
                // The local friend cache is keyed by the messaging-side id, so the profile's user
                // id is converted first; when no entry is found, the profile name is used.
                FriendMemberInfo o = MemberManager.getFriendMember(Utils.getTencentUserId(entity.getUserId()));
                String name = null;
                if(o != null){
                    name = o.getRemark();
                    if(TextUtils.isEmpty(name)){
                        name = o.getUsername();
                    }
                }
                if(TextUtils.isEmpty(name)){
                    name = entity.getUserName();
                }
                binding.giftName.setText(name + "(" + yxNum + ")");
                NetImageUtil.loadRoundAvatar(binding.giftPhoto, Utils.getStringValue(entity.getAvatar()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_sure:
                // The same check runs again in showPayDialog; here it keeps the warning dialog
                // from opening for an empty or zero amount.
                if(payMoney == 0){
                    ZZToast.showInfo("请输入转账金额");
                }else {
                    // Only the choice the warning dialog reports as 1 goes on to the payment step;
                    // any other choice does nothing further.
                    new DialogStr(this, i -> {
                        if(i == 1){
                            showPayDialog();
                        }
                    }).show("提示", "转账一经支付无法撤回\n是否已核验对方身份并确认支付", "确定", 1);
                }
                break;
            case R.id.to_tips:
                showDialogZZ();
                break;
        }
    }

    /**
     * Each tap builds a new note dialog primed with the current remark; the callback stores the
     * entered text in remark, mirrors it into the note view and closes the dialog.
     */
    private void showDialogZZ() {
        dialog = null;
        dialog = new DialogZhuanZhang(
                ZhuanZhangActivity.this,
                (c) -> {
                    remark = c;
                    binding.toTips.setText(remark);
                    dialog.dismiss();
                }
        );
        dialog.show(remark);
    }

    /**
     * Dismiss callback of the payment dialog; dropping the reference lets a later showPayDialog
     * build a fresh one.
     */
    private void dismiss() {
        payDialog = null;
    }

    /**
     * Success callback of the payment dialog, given the entered password and an optional bank id;
     * bankId is sent only when it is non-empty.
     */
    private void sure(String pwd, String bankId) {
        remark = binding.toTips.getText().toString();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        if(!TextUtils.isEmpty(bankId)){
            parts.add(MultipartBodyUtil.toRequestBodyOfText("bankId", bankId));
        }
        // The request carries exactly two decimals; for example, 12.5 is sent as "12.50".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("money", String.format("%.2f", payMoney)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("toUid", userId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("remark", remark));
        HttpMethods.getInstance().transfer(parts, new HttpObserver<GiftEntity>() {
            @Override
            public void onNext(GiftEntity o) {
                ZZToast.showOk("转账成功");
                LoadingDialogUtil.cancel();
                Intent intent = new Intent();
                intent.putExtra("recordSeq", o.getRecordSeq());
                // Unlike the request, this is the plain amount text, e.g. 12.5 becomes "12.5".
                intent.putExtra("money", BigDecimal.valueOf(payMoney).toPlainString());
                intent.putExtra("content", remark);
                intent.putExtra("giftTpe","3"); //接收的红包类型
                if (getCallingActivity() == null) {
                    // Started by id or from the friend list, no chat sends the transfer message:
                    // it goes to the receiver's chat here, for them to accept it.
                    TIMMessage message = CustomMessage.getGiftMessage(remark, o.getRecordSeq(), "3", BigDecimal.valueOf(payMoney).toPlainString(), "").getMessage();
                    TIMManager.getInstance().getConversation(TIMConversationType.C2C, Utils.getTencentUserId(userId))
                            .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int code, String desc) {
                                }

                                @Override
                                public void onSuccess(TIMMessage timMessage) {
                                }
                            });
                }
                // On success the result is set whichever way the screen was started, and the
                // screen then closes.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    private void showPayDialog() {
        if(payMoney == 0){
            ZZToast.showInfo("请输入转账金额");
        }else {
            // A payment password must exist; without one the set-password dialog opens instead and
            // no transfer starts.
            if(UserManager.getInstance().isZfPw()) {
                payDialog = new GiftPayDialog();
                payDialog.setSuccessListener(this::sure);
                payDialog.setDismissListener(this::dismiss);
                payDialog.setReason("转账");
                payDialog.setMoney(payMoney);
                payDialog.show(getSupportFragmentManager(), "支付");
            } else {
                // 设置支付密码
                new DialogSetPay(this);
            }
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

    // 限制金额为最多8位整数、2位小数，并去掉多余的前导0
    private void editTextChange(EditText v, Editable editable) {
        // An empty field resets payMoney to 0 and gives the button its inactive look before the
        // guard check, so clearing the field disables the transfer.
        if(Utils.getStringValue(editable.toString()).isEmpty()){
            binding.walletSure.setBackground(backShadow);
            binding.walletSure.setTextColor(colorRed);
            payMoney = 0.00f;
            return;
        }
        if (isChanged) return;
        String amount = editable.toString().trim();
        isChanged = true;
        // Worked example: "12.345" keeps two decimals, "34", giving "12.34"; "123456789.5" keeps
        // eight integer digits, giving "12345678.5".
        if (amount.contains(".")) {
            String decimals = amount.substring(amount.indexOf(".") + 1);
            if (decimals.length() > 2) {
                decimals = decimals.substring(decimals.indexOf(".") + 1, 2);
            }
            String integerPart = amount.substring(0, amount.indexOf("."));
            if(integerPart.length() >= 8){
                integerPart = integerPart.substring(0, 8);
            }
            amount = integerPart + "." + decimals;
        } else {
            // With no point, the whole entry is cut to eight digits; for example, "123456789"
            // becomes "12345678".
            if(amount.length() >= 8){
                amount = amount.substring(0, 8);
            }
        }
        // A lone point becomes "0.", so the parse below still receives a number.
        if(amount.length() == 1 && amount.substring(0, 1).equalsIgnoreCase(".")){
            amount = "0" + amount;
        }
        // One leading zero is removed per pass: "05" becomes "5", while "0.5" first becomes ".5"
        // and then gets its zero back as "0.5".
        if(amount.length() > 1){
            if(amount.substring(0, 1).equalsIgnoreCase("0")){
                amount = amount.substring(1);
            }
            if(amount.substring(0, 1).equalsIgnoreCase(".")){
                amount = "0" + amount;
            }
        }
        if (!Utils.getStringValue(editable.toString()).isEmpty()) {
            // payMoney follows the normalised text, and a value of 0, as with "0." or "0.00",
            // keeps the button inactive.
            payMoney = Double.parseDouble(amount);
            if(payMoney == 0){
                binding.walletSure.setBackground(backShadow);
                binding.walletSure.setTextColor(colorRed);
            }else {
                binding.walletSure.setBackground(backRed);
                binding.walletSure.setTextColor(colorWhite);
            }
        }
        binding.walletOut.setText(String.format("%.2f", payMoney));
        v.setText(amount);
        v.setSelection(v.length());
        // The flag is cleared only after the field has been rewritten, so the watcher calls raised
        // by that rewrite are ignored.
        isChanged = false;
    }
}
