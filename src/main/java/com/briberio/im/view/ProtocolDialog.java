/*
 * Dialog that shows a title with scrollable agreement text and enables agreeing only once the
 * whole text has been seen. Title and content may be set before or after the dialog is created:
 * they are stored in fields and copied into the views in onCreate. After layout, the dialog either
 * enables agree at once or waits on the scroll listener, which enables it when the bottom is
 * reached and then unregisters itself. Either button notifies the optional listener and closes the
 * dialog.
 */
package com.briberio.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.briberio.im.R;
import com.briberio.im.databinding.DialogProtocolBinding;

public class ProtocolDialog extends Dialog implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {

    private OnAgreeListener agreeListener;

    private DialogProtocolBinding binding;

    private String title;
    private String content;

    public ProtocolDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    /**
     * Before onCreate the binding is still null, so the text is only stored here and applied later
     * by initView.
     */
    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.titleTextView.setText(title);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (binding != null) {
            binding.contentTextView.setText(content);
        }
    }

    public void setOnAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.titleTextView.setText(title);
        binding.contentTextView.setText(content);

        // After layout: if the content is shorter than the scroll area, agree is enabled at once.
        // Otherwise enabling waits for the scroll listener.
        binding.scrollView.post(() -> {
            if (binding.contentTextView.getMeasuredHeight() < binding.scrollView.getMeasuredHeight()) {
                binding.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.color_theme_green));
                binding.agreeTextView.setEnabled(true);
            } else {
                binding.scrollView.setOnScrollChangeListener(this);
            }
        });

        binding.disagreeTextView.setOnClickListener(this);
        binding.agreeTextView.setOnClickListener(this);

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when the child's height equals the viewport height plus the scroll
        // offset. For example, a 1500 px child in a 600 px viewport matches at scrollY 900.
        if (v.getChildAt(0).getMeasuredHeight() == v.getHeight() + scrollY) {
            binding.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.color_theme_green));
            binding.agreeTextView.setEnabled(true);
            binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here dismisses the dialog after the listener call, even when no
        // listener is set.
        switch (v.getId()) {
            case R.id.agree_textView:
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
                break;
            case R.id.disagree_textView:
                if (agreeListener != null) {
                    agreeListener.onDisagree();
                }
                break;
        }
        dismiss();
    }

    /**
     * An abstract class rather than an interface, so callers must implement onAgree but may skip
     * onDisagree, which does nothing by default.
     */
    public static abstract class OnAgreeListener {
        public abstract void onAgree();

        public void onDisagree() {
        }
    }

}
