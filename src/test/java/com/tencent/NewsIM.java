package com.tencent;

/** Server-side IM operations for the news tests (IMStore's package-private ones). */
public final class NewsIM {

    private NewsIM() {
    }

    /** Empties the IM store (users' conversations, groups, profiles) for a fresh test. */
    public static void reset() {
        IMStore.reset();
    }

    public static void createGroup(String id, String name, String owner, String... members) {
        IMStore.createGroup(id, name, owner, members);
    }

    /** {@code from} sends a text to (type, to) from another device. */
    public static void sendText(String from, TIMConversationType type, String to, String text) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        m.addElement(e);
        IMStore.sendAs(from, type, to, m);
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
        IMStore.leaveGroup(group, user, true);
    }
}
