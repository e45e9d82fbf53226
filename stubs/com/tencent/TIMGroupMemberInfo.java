// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo (a snapshot of one member).
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupMemberInfo {
    String user = "", nameCard = "";
    TIMGroupMemberRoleType role = TIMGroupMemberRoleType.Normal;
    /** Muted until this time, in seconds since the epoch. */
    long silenceSeconds;
    Map<String, byte[]> customInfo = new HashMap<>();

    TIMGroupMemberInfo() {
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    <T extends TIMGroupMemberInfo> T copyTo(T o) {
        o.user = user;
        o.nameCard = nameCard;
        o.role = role;
        o.silenceSeconds = silenceSeconds;
        o.customInfo = new HashMap<>(customInfo);
        return o;
    }
}
