// Stand-in for the dyhdyh loading widget's LoadingDialog: wraps the dialog its factory builds.
package com.dyhdyh.widget.loading.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dyhdyh.widget.loading.factory.DialogFactory;

public class LoadingDialog {
    private final Dialog dialog;
    private final DialogFactory factory;

    public LoadingDialog(Context context, DialogFactory factory) {
        this.factory = factory;
        dialog = factory.onCreateDialog(context);
        int anim = factory.getAnimateStyleId();
        if (anim != 0 && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(anim);
    }

    public Dialog create() {
        return dialog;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setMessage(CharSequence message) {
        factory.setMessage(dialog, message);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void cancelDialog() {
        dialog.cancel();
    }
}
