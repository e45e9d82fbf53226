// Stand-in for the app's backend HTTP API: group notices (messageGroup/*, group/userApply), computed from the group
// applications and memberships, in the app's codes (friends/util/GroupNewsUtil: type 1 invite, 2 invited, 3 applied;
// status 1 待验证, 2 同意, 3 拒绝, 4 待审核, 5 已加入, 6 未通过).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

final class ApiGroupNews {
    private ApiGroupNews() { }

    /** Notice ids each user deleted from their list. */
    static final Map<String, Set<String>> deleted = new HashMap<>();

    static long millis(String time) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
    }

    /** One notice of group g: userId did it (applied / invited), linkId is the invitee. */
    static Map<String, Object> notice(String id, Group g, String userId, String linkId, int type, int status, String time) {
        List<Map<String, Object>> managers = new ArrayList<>();
        for (Member x : g.members.values())
            if (x.role > 0) managers.add(m("userId", x.userId, "userName", ApiSocial.memberName(g, x.userId),
                    "avatar", users.get(x.userId).avatar, "manager", String.valueOf(x.role), "rank", x.rank));
        User u = users.get(userId), l = users.get(linkId);
        return m("id", id, "groupId", g.id, "groupName", g.name, "groupAvatar", g.avatar, "memberCount", g.members.size(),
                "groupCreateTime", millis(g.createTime), "groupManageList", GSON.toJson(managers), "userId", userId,
                "name", u == null ? "" : u.name, "linkId", linkId, "linkName", l == null ? "" : l.name, "type", type,
                "status", status, "createTime", time);
    }

    static boolean invite(Map<String, Object> a) { return !a.get("from").equals(a.get("to")); }

    /** An application or invitation as a manager of its group sees it. */
    static Map<String, Object> managerView(Map<String, Object> a) {
        int state = (Integer) a.get("state");
        return notice(str(a.get("recordId")), groups.get(str(a.get("groupId"))), str(a.get("from")), str(a.get("to")),
                invite(a) ? 1 : 3, state == 0 ? 4 : state == 1 ? 2 : 3, str(a.get("createTime")));
    }

    /** The notices of user uid, newest first. */
    static List<Map<String, Object>> list(String uid) {
        Set<String> gone = deleted.getOrDefault(uid, new LinkedHashSet<>());
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : groupApplies) {
            Group g = groups.get(str(a.get("groupId")));
            boolean mine = uid.equals(a.get("from")), toMe = uid.equals(a.get("to"));
            if (g == null || !(mine || toMe) || gone.contains(str(a.get("recordId")))) continue;
            int state = (Integer) a.get("state"), type, status;
            if (!invite(a)) { type = 3; status = state == 0 ? 4 : state == 1 ? 5 : 6; }
            else if (toMe) { type = 2; status = state == 0 ? (Boolean.TRUE.equals(a.get("consent")) ? 4 : 1) : state == 1 ? 5 : 6; }
            else { type = 1; status = state == 0 ? 4 : state == 1 ? 2 : 3; }
            l.add(0, notice(str(a.get("recordId")), g, str(a.get("from")), str(a.get("to")), type, status, str(a.get("createTime"))));
        }
        // Members a member brought in straight away (no review): the invitee's notice.
        for (Group g : groups.values()) {
            Member x = g.members.get(uid);
            String id = "join" + g.id;
            if (x == null || x.inviter == null || x.checker != null || x.inviter.equals(uid) || gone.contains(id)) continue;
            l.add(notice(id, g, x.inviter, uid, 2, 5, x.joinTime));
        }
        l.sort((p, q) -> str(q.get("createTime")).compareTo(str(p.get("createTime"))));
        return l;
    }

    static void register() {
        on("api/messageGroup/list", r -> list(r.u.id));
        on("api/messageGroup/delete", r -> {
            List<String> ids = r.ids("linkIds");
            check(!ids.isEmpty(), "请选择消息");
            deleted.computeIfAbsent(r.u.id, k -> new LinkedHashSet<>()).addAll(ids);
            r.msg = "删除成功";
            return m();
        });
        // The invitee answers an invitation that waits for a manager's review: refuse ends it, agree leaves it to the review.
        on("api/group/userApply", r -> {
            Map<String, Object> a = ApiUsers.find(groupApplies, "recordId", r.s("messageId"), "邀请不存在");
            check(r.u.id.equals(a.get("to")) && invite(a), "邀请不存在");
            check(a.get("state").equals(0) && !Boolean.TRUE.equals(a.get("consent")), "该邀请已处理");
            check(groups.containsKey(str(a.get("groupId"))), "该群不存在或已被解散");
            if (r.i("opType", 1) == 1) {
                a.put("consent", true);
                r.msg = "已同意，等待群主或管理员审核";
            } else {
                a.put("state", 2);
                r.msg = "已拒绝";
            }
            return m();
        });
    }
}
