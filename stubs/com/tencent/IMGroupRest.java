// Stand-in for the Tencent IM cloud's server-side REST API for groups, which the app's backend calls:
// create, add/remove members, admin role, mute, name card, custom member info, group info, dissolve.
// Each call reaches IMStore on the main thread, as a push from the cloud would.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class IMGroupRest {
    private IMGroupRest() {
    }

    private static void run(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    public static void create(String groupId, String name, String owner, List<String> members) {
        List<String> copy = new ArrayList<>(members);
        run(() -> IMStore.createGroup(groupId, name, owner, copy.toArray(new String[0])));
    }

    public static void addMembers(String groupId, List<String> users) {
        List<String> copy = new ArrayList<>(users);
        run(() -> {
            for (String u : copy) IMStore.joinGroup(groupId, u);
        });
    }

    /** {@code kicked}: removed by a manager, else left. */
    public static void removeMember(String groupId, String user, boolean kicked) {
        run(() -> IMStore.leaveGroup(groupId, user, kicked));
    }

    public static void setAdmin(String groupId, String user, boolean admin) {
        run(() -> IMStore.setRole(groupId, user, admin ? TIMGroupMemberRoleType.Admin : TIMGroupMemberRoleType.Normal));
    }

    /** Mutes for {@code seconds} from now; 0 lifts it. */
    public static void mute(String groupId, String user, long seconds) {
        run(() -> IMStore.mute(groupId, user, seconds));
    }

    public static void setNameCard(String groupId, String user, String card) {
        run(() -> {
            TIMGroupMemberInfo mi = IMStore.member(groupId, user);
            if (mi != null) mi.nameCard = card == null ? "" : card;
        });
    }

    public static void setMemberCustom(String groupId, String user, String key, String value) {
        run(() -> {
            TIMGroupMemberInfo mi = IMStore.member(groupId, user);
            if (mi != null) mi.customInfo.put(key, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        });
    }

    public static void setInfo(String groupId, String name, String faceUrl) {
        run(() -> IMStore.setGroupInfo(groupId, name, faceUrl));
    }

    public static void dissolve(String groupId) {
        run(() -> IMStore.deleteGroup(groupId));
    }
}
