package com.tencent;

/** Test access to the IM stand-in's cloud state for the group tests. */
public final class GroupsTestIM {
    private GroupsTestIM() {
    }

    /** Empties the IM cloud (conversations, groups, friends, profiles) and logs out. */
    public static void reset() {
        IMStore.reset();
    }

    /** The member's record in the IM group, or null when not a member. */
    public static TIMGroupMemberInfo member(String groupId, String user) {
        return IMStore.member(groupId, user);
    }

    /** {@code from} writes text into the group from another device. */
    public static void say(String from, String groupId, String text) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        m.addElement(e);
        IMStore.sendAs(from, TIMConversationType.Group, groupId, m);
    }

    /** Id of the IM group with that name, or null. */
    public static String groupNamed(String name) {
        for (IMStore.Group g : IMStore.groups.values()) if (name.equals(g.name)) return g.id;
        return null;
    }

    public static boolean exists(String groupId) {
        return IMStore.groups.containsKey(groupId);
    }
}
