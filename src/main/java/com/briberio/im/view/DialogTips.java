/*
 * Shows a centered tips dialog and reports which button was pressed through a single callback.
 * Each call sets the message, an optional title, the button labels, the button layout and the text
 * alignment. Each shorter show overload fills one more default and forwards to the next, ending in
 * the seven-argument version that does all the work. Confirm passes the status given to show, and
 * cancel always passes -1. Back press closes the dialog with no callback, while outside taps are
 * ignored.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogTipsBinding;

public class DialogTips {

    private Context context;
    private OnClickListener listener;

    private Dialog dialog;
    private DialogTipsBinding binding;

    private int status = 0;

    public DialogTips(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        binding = DialogTipsBinding.inflate(LayoutInflater.from(context));

        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.dialogCancel.setOnClickListener(view -> {
            listener.onClick(-1);
            dismiss();
        });
        binding.dialogSure.setOnClickListener(view -> {
            listener.onClick(status);
            dismiss();
        });
    }

    /**
     * Defaults reached through the chain are both buttons shown, no title, the current button
     * labels kept and the message centered.
     */
    public void show(String content, int status) {
        show(content, status, false, null);
    }

    public void show(String content, int status, String title) {
        show(content, status, false, title);
    }

    public void show(String content, int status, boolean onlySure, String title) {
        show(content, status, onlySure, title, null);
    }

    public void show(String content, int status, boolean onlySure, String title, String sure) {
        show(content, status, onlySure, title, sure, null);
    }

    public void show(String content, int status, boolean onlySure, String title, String sure, String cancel) {
        show(content, status, onlySure, title, sure, cancel, true);
    }

    /**
     * An empty or null title hides the title view. onlySure hides the cancel button and its
     * divider. isNormal false aligns the message to the start instead of the center.
     */
    public void show(String content, int status, boolean onlySure, String title, String sure, String cancel, boolean isNormal) {
        this.status = status;
        binding.dialogContent.setText(content);

        if (TextUtils.isEmpty(title)) {
            binding.titleTextView.setVisibility(View.GONE);
        } else {
            binding.titleTextView.setVisibility(View.VISIBLE);
            binding.titleTextView.setText(title);
        }

        binding.dialogCancel.setVisibility(onlySure ? View.GONE : View.VISIBLE);
        binding.buttonDivider.setVisibility(onlySure ? View.GONE : View.VISIBLE);
        binding.dialogContent.setGravity(isNormal ? Gravity.CENTER : Gravity.START);
        // Labels are only replaced when non-empty, so a custom label from an earlier call stays on
        // the button until another one is given.
        if (!TextUtils.isEmpty(sure)) {
            binding.dialogSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            binding.dialogCancel.setText(cancel);
        }

        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnClickListener {
        void onClick(int status);
    }

}
