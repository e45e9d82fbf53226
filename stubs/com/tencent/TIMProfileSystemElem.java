// Stand-in for the Tencent IM SDK's TIMProfileSystemElem: a friend's profile changed (the app checks the class name).
package com.tencent;

public class TIMProfileSystemElem extends TIMElem {
    final String identifier;

    TIMProfileSystemElem(String identifier) {
        super(TIMElemType.ProfileTips);
        this.identifier = identifier;
    }
}
