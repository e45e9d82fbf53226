/*
 * Wraps the map returned by an Alipay payment call and keeps only its status code and result text.
 */
package com.briberio.im.activity.mine.entity;

import java.util.Map;

/**
 * Result map of the Alipay SDK's payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map is accepted, and both getters then return null, so callers must handle a null
        // status as well as the paid code.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
