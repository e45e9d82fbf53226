/*
 * Shows a two-entry popup menu below an anchor view and dims the host activity while it is open.
 * show sets the window alpha to 0.8 and adds FLAG_DIM_BEHIND before it shows the popup as a
 * dropdown. The dismiss listener sets the alpha back to 1 and clears the flag, so each dismissal
 * restores the window. Both entries, deleteOther and otherDelete, call the one listener given to
 * the constructor, which must check the clicked view to tell them apart.
 */
package com.briberio.im.activity.friends.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.briberio.im.databinding.DialogBlackSelectorBinding;

public class BlackPop extends PopupWindow {
    private DialogBlackSelectorBinding binding;
    /**
     * This is the activity whose window is dimmed in show and restored on dismiss.
     */
    private Activity context;
    public BlackPop(Activity context, View.OnClickListener listener){
        super();
        this.context=context;
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding=DialogBlackSelectorBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent but non-null background lets taps outside the popup dismiss it on
        // older platform versions, together with the focusable and outside-touchable settings.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        // Restore the window's opacity once the popup closes
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window=context.getWindow();
                WindowManager.LayoutParams layoutParams=window.getAttributes();
                layoutParams.alpha=1f;
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(layoutParams);
            }
        });
        binding.deleteOther.setOnClickListener(listener);
        binding.otherDelete.setOnClickListener(listener);

    }

    public void show(View anchor){
        Window window=context.getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.alpha=0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed alpha only takes effect once the attributes are written back to the window.
        window.setAttributes(layoutParams);
        showAsDropDown(anchor);
    }
}
