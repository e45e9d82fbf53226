// Stand-in for the Tencent IM SDK's TIMGroupManager: groups kept in IMStore; answers are snapshots.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves group queries from IMStore.groups in this process rather than the server; the group
 * helper fails unknown ids with 10010 and returns null so callers stop, member lists are copyTo
 * copies, and each method calls IMStore.fail or IMStore.ok just once.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private static IMStore.Group group(String id, TIMValueCallBack<?> cb) {
        IMStore.Group g = IMStore.groups.get(id);
        if (g == null) IMStore.fail(cb, 10010, "group not found: " + id);
        return g;
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        IMStore.Group g = group(groupId, cb);
        if (g == null) return;
        List<TIMGroupMemberInfo> out = new ArrayList<>();
        for (TIMGroupMemberInfo mi : g.members.values()) out.add(mi.copyTo(new TIMGroupMemberInfo()));
        IMStore.ok(cb, out);
    }

    public void getGroupMembersInfo(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        IMStore.Group g = group(groupId, cb);
        if (g == null) return;
        List<TIMGroupMemberInfo> out = new ArrayList<>();
        for (String u : users) {
            TIMGroupMemberInfo mi = g.members.get(u);
            if (mi != null) out.add(mi.copyTo(new TIMGroupMemberInfo()));
        }
        IMStore.ok(cb, out);
    }

    /** Details of the groups that exist; unknown ids are left out. */
    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        List<TIMGroupDetailInfo> out = new ArrayList<>();
        for (String id : groupIds) {
            IMStore.Group g = IMStore.groups.get(id);
            if (g != null) out.add(IMStore.detail(g));
        }
        IMStore.ok(cb, out);
    }

    /** The logged-in user's membership; role NotMember when not in the group. */
    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> cb) {
        IMStore.Group g = group(groupId, cb);
        if (g == null) return;
        TIMGroupMemberInfo mi = g.members.get(IMStore.loginUser);
        TIMGroupSelfInfo self = new TIMGroupSelfInfo();
        if (mi != null) mi.copyTo(self);
        else {
            self.user = IMStore.loginUser;
            self.role = TIMGroupMemberRoleType.NotMember;
        }
        IMStore.ok(cb, self);
    }

    /** Owner or admin only; members get a ModifyGroupInfo tip carrying the new text. */
    public void modifyGroupNotification(String groupId, String notification, TIMCallBack cb) {
        IMStore.Group g = IMStore.groups.get(groupId);
        TIMGroupMemberInfo mi = g == null ? null : g.members.get(IMStore.loginUser);
        if (g == null) {
            IMStore.fail(cb, 10010, "group not found: " + groupId);
        } else if (mi == null || mi.role == TIMGroupMemberRoleType.Normal) {
            IMStore.fail(cb, 10004, "no permission");
        } else {
            g.notification = notification;
            IMStore.tips(g, TIMGroupTipsType.ModifyGroupInfo, new ArrayList<>(), 0, notification);
            IMStore.ok(cb);
        }
    }

    /** Join requests to groups the logged-in user owns or manages, newest first. */
    public void getGroupPendencyList(TIMValueCallBack<List<TIMGroupPendencyItem>> cb) {
        List<TIMGroupPendencyItem> out = new ArrayList<>();
        for (TIMGroupPendencyItem p : IMStore.pendencies) {
            TIMGroupMemberInfo mi = IMStore.member(p.groupId, IMStore.loginUser);
            if (mi != null && mi.role != TIMGroupMemberRoleType.Normal) out.add(p);
        }
        IMStore.ok(cb, out);
    }
}
