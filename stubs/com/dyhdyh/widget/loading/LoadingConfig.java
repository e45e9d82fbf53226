// Stand-in for the dyhdyh loading widget's LoadingConfig: the default factory is a dialog with a
// spinner and a message line, built in code.
package com.dyhdyh.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dyhdyh.widget.loading.factory.DialogFactory;

public class LoadingConfig {
    private static final DialogFactory DEFAULT = new DialogFactory() {
        @Override
        public Dialog onCreateDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTag("loading_message");
            box.addView(text);
            dialog.setContentView(box);
            return dialog;
        }

        @Override
        public void setMessage(Dialog dialog, CharSequence message) {
            TextView text = dialog.getWindow().getDecorView().findViewWithTag("loading_message");
            text.setText(message);
        }

        @Override
        public int getAnimateStyleId() {
            return 0;
        }
    };

    public static DialogFactory getDialogFactory() {
        return DEFAULT;
    }
}
