/*
 * Wraps a centered dialog that shows a customer service phone number with cancel and confirm
 * buttons. The view binding and dialog are built once in the constructor. show fills in the phone
 * text and opens the dialog. Confirm closes the dialog before calling the listener. Back and
 * touches outside also cancel it.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogCallBinding;

public class DialogCall {
    private Context context;
    private DialogCallBinding binding;
    private Dialog dialog;

    // 通过接口回调来实现确定按钮的功能
    private OnClickListener listener;
    private Window window = null;

    public interface OnClickListener {
        void onClick();
    }

    public DialogCall(Activity context, OnClickListener listener) {
        this.context = context;
        this.window = context.getWindow();
        this.listener = listener;
        
        binding = DialogCallBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER); //可以设置dialog的位置
        dialog.setCancelable(true); //可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(true);//可以用“点击屏幕外取消”
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //取消事件
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //确定事件
        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is called without a null check, so the constructor must be given
                // one.
                DialogCall.this.listener.onClick();
            }
        });
    }

    //显示dialog页面
    public void show(String phone) {
        // The text is set on every call, so a reused dialog shows the latest number.
        binding.dialogPhone.setText("客服电话:" + phone);
        try {
            // isShowing stops a second show. Any exception thrown while showing is discarded, so
            // the caller never sees it.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    //隐藏dialog页面
    public void dismiss() {
        // Does nothing when the dialog is not showing, so this can be called at any time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
