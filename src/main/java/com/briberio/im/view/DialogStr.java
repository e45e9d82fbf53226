/*
 * Shows a centered confirmation dialog with a title, a message and a confirm button, and reports a
 * caller-chosen status code back when confirm is pressed. The constructor inflates the layout and
 * wires both buttons once; each show call then refills the texts and records the status that the
 * confirm handler passes to the listener. Cancel, back press and outside taps close the dialog
 * without any callback.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogStrBinding;

public class DialogStr {

    private Context context;
    private OnClickListener listener;

    private Dialog dialog;
    private DialogStrBinding binding;

    /**
     * Status handed to the listener on confirm. The four-argument show sets it and it is kept
     * until the next such call, so the no-argument show reuses it.
     */
    private int status = 0;

    public DialogStr(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        binding = DialogStrBinding.inflate(LayoutInflater.from(context));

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
                listener.onClick(status);
                dismiss();
            }
        });
    }

    /**
     * Reopens with whatever texts and status the last call left. Any exception thrown while
     * showing is swallowed, which leaves the dialog closed.
     */
    public void show() {
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void show(String title, String content, String sure, int status) {
        this.status = status;
        binding.dialogTitle.setText(title);
        binding.dialogContent.setText(content);
        binding.dialogSure.setText(sure);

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
