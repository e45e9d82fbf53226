// Stand-in for the Tencent IM cloud's server-side REST API (account profiles, friendships, groups, messages
// sent by the server), which the app's backend calls when its own state changes. A call from another thread
// reaches the cloud's state (IMStore) on the main looper, as the cloud's pushes do.
package com.tencent;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class IMServer {
    private IMServer() {
    }

    private static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else IMStore.post(r);
    }

    /** Empties the cloud (a new backend starts with no accounts); listeners stay registered. */
    public static void reset() {
        IMStore.reset();
    }

    public static void setProfile(String id, String nickName, String faceUrl) {
        run(() -> IMStore.setProfile(id, nickName, faceUrl));
    }

    public static void requestFriend(String from, String to) {
        run(() -> {
            IMStore.futuresOf(to).removeIf(i -> i.getIdentifier().equals(from));
            IMStore.requestFriend(from, to);
        });
    }

    public static void refuseFriend(String from, String to) {
        run(() -> IMStore.futuresOf(to).removeIf(i -> i.getIdentifier().equals(from)));
    }

    public static void addFriend(String a, String b) {
        run(() -> IMStore.addFriend(a, b));
    }

    public static void deleteFriend(String a, String b) {
        run(() -> IMStore.deleteFriend(a, b));
    }

    /** Creates the group; {@code customData} (if any) is then sent to it from the owner as a custom message. */
    public static void createGroup(String id, String name, String faceUrl, String owner, List<String> members, String customData) {
        run(() -> {
            IMStore.createGroup(id, name, owner, members.toArray(new String[0]));
            IMStore.groups.get(id).faceUrl = faceUrl == null ? "" : faceUrl;
            if (customData != null) {
                TIMCustomElem e = new TIMCustomElem();
                e.setData(customData.getBytes(StandardCharsets.UTF_8));
                TIMMessage m = new TIMMessage();
                m.addElement(e);
                IMStore.sendAs(owner, TIMConversationType.Group, id, m);
            }
        });
    }

    public static void joinGroup(String id, String user) {
        run(() -> IMStore.joinGroup(id, user));
    }

    /** {@code kicked}: removed by a manager, else left. */
    public static void leaveGroup(String id, String user, boolean kicked) {
        run(() -> IMStore.leaveGroup(id, user, kicked));
    }

    public static void setAdmin(String id, String user, boolean admin) {
        run(() -> IMStore.setRole(id, user, admin ? TIMGroupMemberRoleType.Admin : TIMGroupMemberRoleType.Normal));
    }

    /** Mutes for {@code seconds} from now; 0 lifts it. */
    public static void mute(String id, String user, long seconds) {
        run(() -> IMStore.mute(id, user, seconds));
    }

    public static void setNameCard(String id, String user, String card) {
        run(() -> {
            TIMGroupMemberInfo mi = IMStore.member(id, user);
            if (mi != null) mi.nameCard = card == null ? "" : card;
        });
    }

    /** A member's custom info (the app keeps the title under "rank"), UTF-8. */
    public static void setMemberCustom(String id, String user, String key, String value) {
        run(() -> {
            TIMGroupMemberInfo mi = IMStore.member(id, user);
            if (mi != null) mi.customInfo.put(key, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        });
    }

    public static void setGroupInfo(String id, String name, String faceUrl) {
        run(() -> IMStore.setGroupInfo(id, name, faceUrl));
    }

    public static void deleteGroup(String id) {
        run(() -> IMStore.deleteGroup(id));
    }

    /** {@code from} sends a text to a user (C2C) or a group, as another device of {@code from} would. */
    public static void sendText(String from, boolean group, String to, String text) {
        run(() -> {
            TIMTextElem e = new TIMTextElem();
            e.setText(text);
            TIMMessage m = new TIMMessage();
            m.addElement(e);
            IMStore.sendAs(from, group ? TIMConversationType.Group : TIMConversationType.C2C, to, m);
        });
    }
}
