/*
 * Static complaint-notice screen showing the activity_complain_notice layout under the "投诉须知"
 * title. Its error-refresh hook does nothing.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;

import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;

public class ComplainNoticeActivity extends BaseActivity {
    @Override
    protected String onTitle() {
        return "投诉须知";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_notice);
    }

    @Override
    protected void onErrorRefresh() {

    }
}
