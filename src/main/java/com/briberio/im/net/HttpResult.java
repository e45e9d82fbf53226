package com.briberio.im.net;

/**
 * Response envelope of every API call: {"code":"200","msg":"...","data":...}.
 */
public class HttpResult<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
