package com.tencent;

/** Server-side IM operations for the news tests (IMStore's package-private ones). */
public final class NewsIM {

    private NewsIM() {
    }

    public static void createGroup(String id, String name, String owner, String... members) {
        IMStore.createGroup(id, name, owner, members);
    }

    /** {@code from} sends a text to (type, to) from another device. */
    public static void sendText(String from, TIMConversationType type, String to, String text) {
        IMServer.sendText(from, type == TIMConversationType.Group, to, text);
    }

    /** Ids of the groups the IM holds, oldest first. */
    public static java.util.List<String> groups() {
        return new java.util.ArrayList<>(IMStore.groups.keySet());
    }

    public static java.util.Set<String> members(String group) {
        return IMStore.groups.get(group).members.keySet();
    }

    /** {@code from} sends m (e.g. built by the app's own message classes) to (type, to) from another device. */
    public static void send(String from, TIMConversationType type, String to, TIMMessage m) {
        IMStore.sendAs(from, type, to, m);
    }

    /** A manager removes {@code user} from the group. */
    public static void kick(String group, String user) {
        IMServer.leaveGroup(group, user, true);
    }
}
