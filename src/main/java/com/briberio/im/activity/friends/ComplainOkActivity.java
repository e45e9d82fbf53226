/*
 * Confirmation screen shown after a complaint is submitted. Its close_textView finishes it, and
 * since ComplainActivity has already finished, the user returns to the screen before the form.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;

public class ComplainOkActivity extends BaseActivity {
    @Override
    protected String onTitle() {
        return "投诉";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_ok);
        findViewById(R.id.close_textView).setOnClickListener(v -> finish());
    }

    @Override
    protected void onErrorRefresh() {

    }
}
