/*
 * Builds a full-width bottom sheet that asks the user to confirm clearing local chat messages, and
 * reports the confirm tap through a no-argument callback. The constructor inflates the layout,
 * sets up the window and wires both buttons, so show() and dismiss() only toggle the single Dialog
 * instance. Confirm runs the callback and then closes the sheet, while cancel only closes it.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogClearChatBinding;

/**
 * 清空本地消息
 */
public class DialogClearChat {
    private Dialog dialog;
    private Context context;
    private DialogClearChatBinding binding;
    private DialogClearChat.OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    private Window window = null;

    public DialogClearChat(Activity context, DialogClearChat.OnClickListener listener) {
        this.context = context;
        this.window = context.getWindow();
        this.listener = listener;
        binding = DialogClearChatBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        // The activity window's display width becomes the content width below, so the sheet spans
        // the whole screen at the bottom.
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽
        int width = d.getWidth();
        d.getHeight();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.popSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogClearChat.this.listener.onClick();
                dismiss();
            }
        });
        binding.popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        try {
            // The isShowing check makes repeated calls harmless, and any exception thrown by
            // dialog.show() is swallowed, so a failed show does nothing visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void show(String title) {
        // The new label and color stay on the confirm button after this call, because show()
        // without a title never restores them.
        binding.popSave.setText(title);
        binding.popSave.setTextColor(context.getResources().getColor(R.color.color_title));
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
