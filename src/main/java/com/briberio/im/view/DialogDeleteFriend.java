/*
 * Shows a full-width bottom sheet for confirming removal of a friend; it is built once in the
 * constructor and toggled by show() and dismiss(). A tap on the delete button only runs the
 * caller's callback and leaves the sheet open, so the caller decides when to call dismiss(). The
 * cancel button closes the sheet directly.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogDeleteFriendBinding;

/**
 * 删除好友
 */
public class DialogDeleteFriend {
    private Dialog dialog;
    private Context context;
    private DialogDeleteFriendBinding binding;
    private DialogDeleteFriend.OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    private Window window = null;

    public DialogDeleteFriend(Activity context, DialogDeleteFriend.OnClickListener listener) {
        this.context = context;
        this.window = context.getWindow();
        this.listener = listener;
        binding = DialogDeleteFriendBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽
        // The screen width from the activity's default display sets the content width, which makes
        // the sheet edge to edge.
        int width = d.getWidth();
        d.getHeight();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.popDelete.setOnClickListener(v -> {
            DialogDeleteFriend.this.listener.onClick();
        });
        binding.popCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void show() {
        try {
            // Skips showing twice, and exceptions from dialog.show() are caught and dropped.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        // Does nothing when the dialog is already hidden, so button handlers and callers may call
        // it repeatedly.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
