// Stand-in for the dyhdyh loading widget's DialogFactory: builds the loading dialog.
package com.dyhdyh.widget.loading.factory;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog onCreateDialog(Context context);

    void setMessage(Dialog dialog, CharSequence message);

    /** Window animation style, 0 for none. */
    int getAnimateStyleId();
}
