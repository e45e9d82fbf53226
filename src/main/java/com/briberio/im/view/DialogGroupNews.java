/*
 * Presents a group announcement in a centered dialog whose texts are filled from a GroupNewsEntity
 * on each show call. The dialog and both button handlers are set up once in the constructor. The
 * view button closes the dialog and then notifies the caller, while the ignore button only closes
 * it. Back press and outside taps also close it.
 */
package com.briberio.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.databinding.DialogGroupNewsBinding;

/**
 * 群通知
 */
public class DialogGroupNews {
    private Dialog dialog;
    private Context context;
    private DialogGroupNewsBinding binding;
    private DialogGroupNews.OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    private Window window = null;

    public DialogGroupNews(Activity context, DialogGroupNews.OnClickListener listener) {
        this.context = context;
        this.window = context.getWindow();
        this.listener = listener;
        binding = DialogGroupNewsBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.custom_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置布局的参数
        dialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                                                         ViewGroup.LayoutParams.WRAP_CONTENT,
                                                         ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        // dismiss() runs before the callback, so the dialog is already closed by the time the
        // caller's handler runs.
        binding.dialogJump.setOnClickListener(v -> {  // 查看公告
            dismiss();
            DialogGroupNews.this.listener.onClick();
        });
        binding.dialogSure.setOnClickListener(v -> {  // 忽略公告
            dismiss();
        });
    }

    public void show(GroupNewsEntity groupNewsEntity) {
        // Each call overwrites all four fields, so nothing carries over from an earlier
        // announcement; a null entity would throw here before the dialog is shown.
        binding.itemTitle.setText(groupNewsEntity.getTitle());
        binding.itemName.setText(groupNewsEntity.getUserName());
        binding.itemContent.setText(groupNewsEntity.getContent());
        binding.itemTime.setText(groupNewsEntity.getPublishTime());

        try {
            // Repeated calls while the dialog is visible only refresh the text, and any exception
            // from dialog.show() is swallowed.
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
