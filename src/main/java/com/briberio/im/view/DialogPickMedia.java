/*
 * Offers camera and album choices in a full-width bottom sheet and reports the choice as an int.
 * Both choice buttons close the sheet before calling the listener, and cancel only closes it, so
 * the caller never has to dismiss after a pick.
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
import com.briberio.im.databinding.DialogPickMediaBinding;

/**
 * 选择图片操作框
 */
public class DialogPickMedia {
    private Dialog dialog;
    private Context context;
    private DialogPickMediaBinding binding;
    private DialogPickMedia.OnClickListener listener;

    public interface OnClickListener {
        void onClick(int type);
    }
    private Window window = null;
    public DialogPickMedia(Activity activity, DialogPickMedia.OnClickListener listener) {
        this.context = activity;
        this.window = activity.getWindow();
        this.listener = listener;
        binding = DialogPickMediaBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.custom_dialog);
        // The activity's default display width is used as the content width, so the sheet fills
        // the screen horizontally along its bottom edge.
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽
        int width = d.getWidth();
        d.getHeight();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.AnimBottom);  // 添加动画
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.popSnap.setOnClickListener(new View.OnClickListener() {  // 拍照
            @Override
            public void onClick(View v) {
                // Closing first means the sheet is gone before the caller acts on type 1 from the
                // snap button.
                dismiss();
                DialogPickMedia.this.listener.onClick(1);
            }
        });
        binding.popAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Type 2 comes from the album button, again sent after the sheet is closed.
                DialogPickMedia.this.listener.onClick(2);
            }
        });
        binding.popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(){
        try {
            // A second call while the sheet is visible does nothing, and exceptions from
            // dialog.show() are swallowed.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e){
        }
    }

    public void dismiss(){
        // Guarded by isShowing, so calls from the button handlers do nothing when the sheet is
        // already gone.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
