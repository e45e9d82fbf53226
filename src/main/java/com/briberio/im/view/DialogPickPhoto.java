/*
 * Presents a full-width bottom sheet with four actions and forwards every tap to the listener as a
 * type from 1 to 4. No button closes the sheet by itself, including cancel, so the listener must
 * call dismiss() for whichever type it handles.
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
import com.briberio.im.databinding.DialogPickPhotoBinding;

/**
 * 消息图片选择框
 */
public class DialogPickPhoto {
    private Dialog dialog;
    private Context context;
    private DialogPickPhotoBinding binding;
    private DialogPickPhoto.OnClickListener listener;

    public interface OnClickListener {
        void onClick(int type);
    }

    private Window window = null;

    public DialogPickPhoto(Activity activity, DialogPickPhoto.OnClickListener listener) {
        this.context = activity;
        this.window = activity.getWindow();
        this.listener = listener;
        binding = DialogPickPhotoBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.custom_dialog);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽
        // The display width sizes the content so that the sheet spans the screen.
        int width = d.getWidth();
        d.getHeight();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Buttons map to types as follows: snap 1, album 2, save 3, cancel 4.
        binding.popSnap.setOnClickListener(v -> {  // 拍照
            DialogPickPhoto.this.listener.onClick(1);
        });
        binding.popAlbum.setOnClickListener(v -> {
            DialogPickPhoto.this.listener.onClick(2);
        });
        binding.popSave.setOnClickListener(v -> {
            DialogPickPhoto.this.listener.onClick(3);
        });
        // Cancel is reported as type 4 rather than closing the sheet, so a listener that ignores 4
        // leaves the sheet open.
        binding.popCancel.setOnClickListener(v -> {
            DialogPickPhoto.this.listener.onClick(4);
        });
    }

    public void show() {
        try {
            // Skips a second show while the sheet is visible, and exceptions from dialog.show()
            // are dropped silently.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        // Only dismisses a dialog that is showing, so callers may call it more than once.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
