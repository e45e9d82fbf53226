// Stand-in for the Tencent IM SDK's TIMFriendCheckParam.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendCheckParam {
    private List<String> identifiers = new ArrayList<>();

    public List<String> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<String> identifiers) {
        this.identifiers = identifiers;
    }
}
