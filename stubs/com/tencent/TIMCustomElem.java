// Stand-in for the Tencent IM SDK's TIMCustomElem: app-defined bytes plus a description.
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private byte[] data;
    String desc = "";

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
