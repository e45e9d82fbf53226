/*
 * Drives the red-packet popup, a single centered Dialog whose views each show variant rewrites
 * before it appears. show() presents an unopened packet with an open button; tapping that button
 * starts the loading indicator and posts the record sequence to the receive endpoint. Success
 * closes the popup, while failure switches the same dialog in place to the not-received state, and
 * each outcome is reported through the three-value callback. showExpire, showNoGet and
 * showNoPermission hide the amount views and set their own message, so every variant resets the
 * visibility it depends on.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ChatGiftOpenBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.YRotateAnimation;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 红包弹窗
 */
public class DialogGift {
    private Dialog dialog;
    private OnClickListener listener;
    private YRotateAnimation rotateAnimation;
    private ChatGiftOpenBinding binding;
    /**
     * Holds the detail link's label as inflated; show() puts it back because showExpire and
     * showNoGet overwrite that text.
     */
    private CharSequence detailText;

    public interface OnClickListener {
        void onClick(String recordSeq, int state, int type);
    }

    public DialogGift(Context context, OnClickListener listener) {

        this.listener = listener;
        binding = ChatGiftOpenBinding.inflate(LayoutInflater.from(context));
        detailText = binding.toDetail.getText();
        dialog = new Dialog(context, R.style.custom_dialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        binding.dialogClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.toDetail.setOnClickListener(v -> {
            // The detail link reports an empty sequence with state 0 and type -1, then closes the
            // popup.
            DialogGift.this.listener.onClick("", 0, -1);
            dismiss();
        });
    }

    public void show(boolean isSelf, String recordSeq, String sayHello, String name, String avatar, String money, String cover, TIMConversationType conversationType) {
        // The amount, unit, description and open button are made visible here again, because the
        // other show variants set these same views to GONE.
        binding.money.setText(money);
        binding.money.setVisibility(View.VISIBLE);
        binding.moneyUnit.setVisibility(View.VISIBLE);
        binding.giftDescribe.setVisibility(View.VISIBLE);
        binding.toDetail.setText(detailText);
        binding.dialogContent.setText(sayHello);
        binding.dialogName.setText(name);
        binding.openTextView.setVisibility(View.VISIBLE);
        binding.toDetail.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        // The click handler is replaced on every show call so that it captures this call's
        // sequence, names and conversation type.
        binding.openTextView.setOnClickListener(v -> {
            LoadingDialogUtil.show(v.getContext());
            openGift(recordSeq, name, avatar, cover, conversationType, isSelf);
        });
        NetImageUtil.loadRoundAvatar(binding.dialogPhoto, Utils.getStringValue(avatar));
        // The cover image is loaded only when the cover is non-empty; otherwise the image view
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(Utils.getStringValue(cover))) {
            NetImageUtil.loadImage(binding.itemImage, cover, R.drawable.redpacket);
        }
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    private void openGift(String recordSeq, String name, String avatar, String cover, TIMConversationType conversationType, boolean isSelf) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("recordSeq", recordSeq));
        HttpMethods.getInstance().rpReceive(parts, new HttpObserver<GiftEntity>() {
            @Override
            public void onNext(GiftEntity t) {
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
                // On success the caller gets state 1 and type 1, and the popup closes.
                DialogGift.this.listener.onClick("", 1, 1);
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
                // The dialog is still showing here, so showNoGet rewrites its views in place and
                // its own isShowing check skips a second show; isSelf is passed as canDetail,
                // which picks the detail label.
                showNoGet(name, avatar, cover, conversationType, isSelf);
                // After the failure view is drawn, the caller gets state 1 and type 4.
                DialogGift.this.listener.onClick("", 1, 4);
            }
        });
    }

    public void showExpire(String name, String avatar, String cover, boolean canDetail, TIMConversationType conversationType) {
        binding.money.setVisibility(View.GONE);
        binding.dialogContent.setText("该红包已超过24小时。\n如已领取，可在“红包记\n录”中查看。");
        binding.dialogName.setText(name);
        binding.giftDescribe.setVisibility(View.GONE);
        binding.moneyUnit.setVisibility(View.GONE);
        binding.openTextView.setVisibility(View.GONE);
        // The detail link appears only for non-C2C conversations with canDetail true; a C2C packet
        // with canDetail true, for example, still hides it.
        if (conversationType != TIMConversationType.C2C && canDetail) {
            binding.toDetail.setVisibility(View.VISIBLE);
        } else {
            binding.toDetail.setVisibility(View.GONE);
        }
        // This label is set even when the link is hidden, and it stays until show() restores
        // detailText.
        binding.toDetail.setText("看看大家的手气");
        NetImageUtil.loadRoundAvatar(binding.dialogPhoto, Utils.getStringValue(avatar));
        if (!TextUtils.isEmpty(cover)) {
            NetImageUtil.loadImage(binding.itemImage, cover, R.drawable.redpacket);
        }
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The detail link is always shown here. canDetail only switches its label, and
     * conversationType switches the message between the C2C wording and the group wording.
     */
    public void showNoGet(String name, String avatar, String cover, TIMConversationType conversationType, boolean canDetail) {
        binding.money.setVisibility(View.GONE);
        if (canDetail) {
            binding.toDetail.setText("看看大家的手气");
        } else {
            binding.toDetail.setText("已领完，查看详情");
        }
        // C2C picks the wording for a packet the friend has not taken yet; any other conversation
        // type, including null, gets the group wording.
        if (conversationType == TIMConversationType.C2C) {
            binding.dialogContent.setText("您的好友暂未领取");
        } else {
            binding.dialogContent.setText("手慢了，红包已派完");
        }
        binding.dialogName.setText(name);
        binding.giftDescribe.setVisibility(View.GONE);
        binding.moneyUnit.setVisibility(View.GONE);
        binding.openTextView.setVisibility(View.GONE);
        binding.toDetail.setVisibility(View.VISIBLE);

        NetImageUtil.loadRoundAvatar(binding.dialogPhoto, Utils.getStringValue(avatar));
        if (!TextUtils.isEmpty(Utils.getStringValue(cover))) {
            NetImageUtil.loadImage(binding.itemImage, cover, R.drawable.redpacket);
        }
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void showNoPermission(String name, String avatar, String cover) {
        binding.money.setVisibility(View.GONE);
        // Unlike the other variants, this one hides the detail link outright and needs no
        // conversation type.
        binding.dialogContent.setText("该红包仅指定人可领取");
        binding.dialogName.setText(name);
        binding.giftDescribe.setVisibility(View.GONE);
        binding.moneyUnit.setVisibility(View.GONE);
        binding.openTextView.setVisibility(View.GONE);
        binding.toDetail.setVisibility(View.GONE);
        NetImageUtil.loadRoundAvatar(binding.dialogPhoto, Utils.getStringValue(avatar));
        if (!TextUtils.isEmpty(Utils.getStringValue(cover))) {
            NetImageUtil.loadImage(binding.itemImage, cover, R.drawable.redpacket);
        }
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }


    public void dismiss() {
        // Does nothing if the popup is already hidden, so both the success path and the detail
        // link can call it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
