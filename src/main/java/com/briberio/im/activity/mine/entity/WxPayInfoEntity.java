/*
 * Order returned for a WeChat Pay top-up: an order number plus the signed parameters that start
 * the payment. SignBean fields match JSON keys by name through Gson. The one exception is
 * "package", a Java keyword, which @SerializedName binds to packageX.
 */
package com.briberio.im.activity.mine.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay recharge order.
 */
public class WxPayInfoEntity {

    private String orderNo;
    /**
     * Here sign is an object of payment fields, not a single string as in PayInfoEntity.
     */
    private SignBean sign;

    public String getOrderNo() {
        return orderNo;
    }

    public SignBean getSign() {
        return sign;
    }

    /**
     * Fields handed to the WeChat PayReq.
     */
    public static class SignBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a string, so its exact text is passed on unchanged.
         */
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
