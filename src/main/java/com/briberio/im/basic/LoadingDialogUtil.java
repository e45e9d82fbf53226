/*
 * Shows one shared loading dialog at a time through a third-party loading widget, using a custom
 * dialog with an animated image and an optional message. Each new dialog first cancels the
 * previous one tracked in a static field. Show and cancel act only when the dialog's context still
 * resolves to a live activity.
 */
package com.briberio.im.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dyhdyh.widget.loading.LoadingConfig;
import com.dyhdyh.widget.loading.dialog.LoadingDialog;
import com.dyhdyh.widget.loading.factory.DialogFactory;
import com.briberio.im.R;
import com.briberio.im.utils.Utils;

public class LoadingDialogUtil {


    static class MyDialog extends Dialog {

        String msgText;
        TextView tvMsg;

        /**
         * The message may be set before onCreate builds the views, so it is stored first and
         * applied here only once the text view exists.
         */
        void setMsgText(String msg) {
            this.msgText = msg;
            if (tvMsg != null) {
                tvMsg.setText(msgText);
                tvMsg.setVisibility(TextUtils.isEmpty(msgText) ? View.GONE : View.VISIBLE);
            }
        }

        MyDialog(Context context) {
            super(context, R.style.Transparent_NoTitle_Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View inflate = View.inflate(getContext(), R.layout.loading, null);
            // Starts the frame animation of the loading image; a null drawable is skipped.
            AnimationDrawable drawable = (AnimationDrawable) ((ImageView) inflate.findViewById(R.id.iv_loading)).getDrawable();
            if (drawable != null) {
                drawable.start();
            }
            tvMsg = inflate.findViewById(R.id.loading_msg);
            tvMsg.setText(msgText);
            tvMsg.setVisibility(TextUtils.isEmpty(msgText) ? View.GONE : View.VISIBLE);
            setContentView(inflate);
            // Touches outside do not close the dialog, though the back key can while it is
            // cancelable.
            setCanceledOnTouchOutside(false);
        }
    }


    static class MyLoadingDialog extends LoadingDialog {
        MyLoadingDialog(Context context, DialogFactory factory) {
            super(context, factory);
        }

        /**
         * Checks the dialog's context, unwrapping at most two ContextWrapper layers. For example,
         * a theme wrapper around an activity is accepted after one unwrap, while a context with no
         * activity within two layers counts as invalid.
         */
        boolean isValid() {
            Dialog dialog = create();
            if (dialog == null) return false;
            Context context = dialog.getContext();
            if (isActivity(context)) return isActivityAlive((Activity) context);
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            if (isActivity(context)) return isActivityAlive((Activity) context);
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            return isActivity(context) && isActivityAlive((Activity) context);
        }

        private boolean isActivity(Context context) {
            return context instanceof Activity;
        }

        private boolean isActivityAlive(Activity activity) {
            return activity != null
                    && !activity.isFinishing()
                    && !activity.isDestroyed();
        }

        /**
         * The one dialog in use, shared by all callers.
         */
        private static MyLoadingDialog LOADINGDIALOG;

        public static LoadingDialog make(Context context) {
            return make(context, LoadingConfig.getDialogFactory());
        }


        public static LoadingDialog make(Context context, DialogFactory factory) {
            // Any earlier dialog is cancelled and forgotten before the new one replaces it.
            cancel();
            LOADINGDIALOG = new MyLoadingDialog(context, factory);
            return LOADINGDIALOG;
        }

        @Override
        public void cancelDialog() {
            Dialog dialog = create();
            // Cancels only when the dialog is showing and its activity is alive.
            if (isValid() && dialog.isShowing()) {
                dialog.cancel();
            }
        }

        public static void cancel() {
            if (LOADINGDIALOG != null) {
                LOADINGDIALOG.cancelDialog();
                LOADINGDIALOG = null;
            }
        }
        @Override
        public void show() {
            Dialog dialog = create();
            // Skips showing when the activity is finishing or destroyed, or when the dialog is
            // already on screen.
            if (isValid() && !dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    static class LoadingDialogFactory implements DialogFactory {
        @Override
        public Dialog onCreateDialog(Context context) {
            return new MyDialog(context);
        }

        @Override
        public void setMessage(Dialog dialog, CharSequence message) {
            ((MyDialog) dialog).setMsgText(message.toString());
        }

        @Override
        public int getAnimateStyleId() {
            return 0;
        }
    }

    public static void show(Context context) {
        if (context == null) return;
        if (context instanceof Activity) {
            // Closes the keyboard first so it does not cover the dialog.
            Utils.hideSoftInput((Activity) context);
        }
        try {
            MyLoadingDialog.make(context, new LoadingDialogFactory())
                    .setCancelable(true)
                    .setMessage("").show();
        } catch (Exception e) {

        }

    }

    public static void show(Context context, String msg) {
        // No null check or exception handling here; failures reach the caller.
        MyLoadingDialog.make(context, new LoadingDialogFactory())
                .setCancelable(true)
                .setMessage(msg).show();
    }

    public static void cancel() {
        LogUtils.e("zz", "cancel loading");
        // Cancels only the tracked dialog and clears the reference, so a second call does nothing.
        MyLoadingDialog.cancel();
    }
}
