/*
 * Holds a click handler for a custom chat message. Every value the handler needs is captured once,
 * in final fields, when the listener is built. Each click passes those values, in constructor
 * order, plus the clicked view to the CustomMessage method _lambda$showMessage$5$CustomMessage,
 * which does the actual work.
 */
package com.briberio.im.tencent.model;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

public final class CustomMessageClickListener implements View.OnClickListener {
    private final CustomMessage customMessage;
    private final String recordSeq;
    private final String content;
    private final JSONObject data;
    private final String giftType;
    private final FragmentActivity activity;
    private final String money;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final String street;
    private final JSONObject groupJson;

    public CustomMessageClickListener(CustomMessage customMessage, String recordSeq, String giftType, FragmentActivity activity, String money, String name, double latitude, double longitude, String street, JSONObject groupJson, String content, JSONObject data) {
        this.customMessage = customMessage;
        this.recordSeq = recordSeq;
        this.giftType = giftType;
        this.activity = activity;
        this.money = money;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.groupJson = groupJson;
        this.content = content;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is recomputed at click time, so the call sees the values that were current when
        // the listener was created. The argument order must stay in step with that method's
        // parameter list.
        this.customMessage._lambda$showMessage$5$CustomMessage(this.recordSeq, this.giftType, this.activity, this.money, this.name, this.latitude, this.longitude, this.street, this.groupJson, this.content, this.data, view);
    }
}
