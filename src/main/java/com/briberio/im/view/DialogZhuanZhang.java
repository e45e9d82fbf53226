/*
 * Shows a centered dialog holding one text field that show prefills, and hands the field's text to
 * the listener when confirm is pressed. The text is read at click time, so the listener receives
 * any edit the user made in between. Cancel, back press and outside taps close the dialog without
 * a callback.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogZhuanzhangTipsBinding;

public class DialogZhuanZhang {

    private Context context;
    private OnClickListener listener;

    private Dialog dialog;
    private DialogZhuanzhangTipsBinding binding;

    public DialogZhuanZhang(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        binding = DialogZhuanzhangTipsBinding.inflate(LayoutInflater.from(context));

        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live field contents rather than the string given to show. The result
                // may be empty and is passed on unchecked.
                String str = binding.searchStr.getText().toString();
                listener.onClick(str);
                dismiss();
            }
        });
    }

    /**
     * Replaces the field text on every call, so an earlier edit is discarded. An already open
     * dialog just gets the new text.
     */
    public void show(String str) {
        binding.searchStr.setText(str);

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
        void onClick(String str);
    }

}
