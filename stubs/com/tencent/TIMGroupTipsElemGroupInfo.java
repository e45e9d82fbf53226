// Stand-in for the Tencent IM SDK's TIMGroupTipsElemGroupInfo: the new value of a changed group field.
package com.tencent;

public class TIMGroupTipsElemGroupInfo {
    private final String content;

    TIMGroupTipsElemGroupInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
