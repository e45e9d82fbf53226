// Stand-in for the AV SDK's AVView.
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
}
