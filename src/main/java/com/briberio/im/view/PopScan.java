/*
 * Drop-down menu anchored under a view that offers four actions and reports them as type codes 1
 * to 4 through one callback. show dims the host activity window before opening, and the dismiss
 * listener restores full opacity and clears the dim flag however the menu closes. Tapping an item
 * only fires the callback, so closing the menu after a choice is left to the caller.
 */
package com.briberio.im.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.briberio.im.databinding.DialogMainNewsAddBinding;

public class PopScan extends PopupWindow {

    private FragmentActivity context;
    private OnClickListener onClickListener;

    private DialogMainNewsAddBinding binding;

    public PopScan(FragmentActivity context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DialogMainNewsAddBinding.inflate(inflater);

        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable, with outside touches enabled and a transparent background set, so a tap
        // outside the menu dismisses it.
        setOutsideTouchable(true);

        setOnDismissListener(() -> {
            Window window = context.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        });

        // Codes follow this wiring: popGroup 1, popAdd 2, popScan 3, popBarcode 4.
        binding.popGroup.setOnClickListener(view -> {
            onClickListener.onClick(1);
        });
        binding.popAdd.setOnClickListener(view -> {
            onClickListener.onClick(2);
        });
        binding.popScan.setOnClickListener(view -> {
            onClickListener.onClick(3);
        });
        binding.popBarcode.setOnClickListener(view -> {
            onClickListener.onClick(4);
        });
    }

    public void show(View parent) {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        showAsDropDown(parent);
    }

    public interface OnClickListener {
        void onClick(int type);
    }

}
