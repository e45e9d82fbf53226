package com.briberio.im.tencent.model;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * Click handler for a custom message. It keeps the message, activity, strings, two doubles and two
 * JSON objects, and forwards them with the clicked view.
 */
public final class CustomMessageClickListener implements View.OnClickListener {
    private final CustomMessage f$0;
    private final String f$1;
    private final String f$10;
    private final JSONObject f$11;
    private final String f$2;
    private final FragmentActivity f$3;
    private final String f$4;
    private final String f$5;
    private final double f$6;
    private final double f$7;
    private final String f$8;
    private final JSONObject f$9;

    /**
     * Arguments are stored in order and passed back unchanged in that same order on every click.
     */
    public CustomMessageClickListener(CustomMessage customMessage, String str, String str2, FragmentActivity fragmentActivity, String str3, String str4, double d, double d2, String str5, JSONObject jSONObject, String str6, JSONObject jSONObject2) {
        this.f$0 = customMessage;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = fragmentActivity;
        this.f$4 = str3;
        this.f$5 = str4;
        this.f$6 = d;
        this.f$7 = d2;
        this.f$8 = str5;
        this.f$9 = jSONObject;
        this.f$10 = str6;
        this.f$11 = jSONObject2;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$showMessage$5$CustomMessage(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, view);
    }
}
