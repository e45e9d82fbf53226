// Stand-in for the Tencent IM SDK's TIMFaceElem: an emoticon by index, with optional data bytes.
package com.tencent;

public class TIMFaceElem extends TIMElem {
    private int index;
    byte[] data;

    public TIMFaceElem() {
        super(TIMElemType.Face);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }
}
