/*
 * Prompts the user to set a payment password in a centered dialog that appears as soon as it is
 * constructed. The confirm button opens PayPwdActivity through Utils.startActivity and then closes
 * the dialog; cancel, back press and outside taps just close it.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.activity.mine.PayPwdActivity;
import com.briberio.im.databinding.DialogSetPayPwdBinding;
import com.briberio.im.utils.Utils;

/**
 * 设置支付密码
 */
public class DialogSetPay {
    private Dialog dialog;
    private Context context;
    private DialogSetPayPwdBinding binding;

    public DialogSetPay(Context context) {
        this.context = context;

        binding = DialogSetPayPwdBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        binding.dialogCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.dialogSure.setOnClickListener(v -> {
            // The activity starts before the dialog closes, using the context given to the
            // constructor.
            Utils.startActivity(context, new Intent(context, PayPwdActivity.class));
            dismiss();
        });

        // The dialog appears during construction, so callers need show() only to bring it back
        // after it was dismissed.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void show() {
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
