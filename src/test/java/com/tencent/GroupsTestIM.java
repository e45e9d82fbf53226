package com.tencent;

/** Test access to the IM stand-in's cloud state for the group tests. */
public final class GroupsTestIM {
    private GroupsTestIM() {
    }

    /** The member's record in the IM group, or null when not a member. */
    public static TIMGroupMemberInfo member(String groupId, String user) {
        return IMStore.member(groupId, user);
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
