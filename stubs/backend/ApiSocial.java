// Stand-in for the app's backend HTTP API: friends and applications, deletion records, conversation settings,
// groups (members, roles, mutes, applications, rules, announcements) and moments (posts, likes, comments, notices).
// Friendships and groups are also made, changed and ended in the IM cloud (com.tencent.IMServer), as the real backend does.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.tencent.IMServer;

import static backend.Backend.*;

final class ApiSocial {
    private ApiSocial() { }

    // ---- friends ----
    static Map<String, Rel> rels(String u) { return friends.computeIfAbsent(u, k -> new LinkedHashMap<>()); }

    static Rel rel(String a, String b) { return rels(a).get(b); }

    static boolean isFriend(String a, String b) { return rel(a, b) != null; }

    static void befriend(String a, String b, String way) {
        if (a.equals(b)) return;
        if (!isFriend(a, b) || !isFriend(b, a)) IMServer.addFriend(UP + a, UP + b);
        if (!isFriend(a, b)) { Rel x = new Rel(); x.way = way; rels(a).put(b, x); }
        if (!isFriend(b, a)) { Rel x = new Rel(); x.way = way; rels(b).put(a, x); }
    }

    /** How a friend was added, as the app's code (AddWayModel; -1 unknown). */
    static int way(String w) { try { return Integer.parseInt(w); } catch (NumberFormatException e) { return -1; } }

    /** Per-user conversation pin/mute: type 0 user, 1 group. */
    static int[] conv(String u, int type, String id) { return convSet.computeIfAbsent(u + "|" + type + "|" + id, k -> new int[2]); }

    static Map<String, Object> brief(User o) {
        return m("id", o.id, "userId", o.id, "userName", o.name, "avatar", o.avatar, "yxNum", o.yxNum, "gender", o.gender);
    }

    static boolean matches(String kw, String... vals) {
        if (kw.isEmpty()) return true;
        for (String v : vals) if (v != null && v.contains(kw)) return true;
        return false;
    }

    // ---- groups ----
    static Group group(Req r, String key) {
        Group g = groups.get(r.id(key));
        check(g != null, "该群不存在或已被解散");
        return g;
    }

    static Member mem(Group g, String uid) {
        Member x = g.members.get(uid);
        check(x != null, "你不是该群成员");
        return x;
    }

    static Member admin(Group g, String uid) {
        Member x = mem(g, uid);
        check(x.role > 0, "只有群主或管理员可以操作");
        return x;
    }

    static void join(Group g, String uid, String inviter, String checker) {
        if (g.members.containsKey(uid) || !users.containsKey(uid)) return;
        Member x = new Member();
        x.userId = uid;
        x.inviter = inviter;
        x.checker = checker;
        g.members.put(uid, x);
        if (groups.get(g.id) == g) IMServer.joinGroup(GP + g.id, UP + uid);
    }

    static Group newGroup(User owner, String name, String avatar, List<String> memberIds) {
        Group g = new Group();
        g.id = nid();
        g.owner = owner.id;
        g.avatar = avatar;
        join(g, owner.id, null, null);
        g.members.get(owner.id).role = 2;
        for (String id : memberIds) join(g, id, owner.id, null);
        if (name.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (Member x : g.members.values()) if (names.size() < 3) names.add(users.get(x.userId).name);
            name = String.join("、", names);
        }
        g.name = name;
        groups.put(g.id, g);
        List<String> ims = new ArrayList<>(), names = new ArrayList<>();
        for (String id : g.members.keySet()) if (!id.equals(owner.id)) { ims.add(UP + id); names.add(users.get(id).name); }
        // The IM group, and the notice of its creation that the app shows as custom message type 43.
        String content = owner.name + "邀请" + String.join("、", names) + "加入了群聊";
        String data = GSON.toJson(m("userAction", 43, "actionParam", m("msg", GSON.toJson(m("content", content)))));
        IMServer.createGroup(GP + g.id, g.name, g.avatar, UP + owner.id, ims, data);
        return g;
    }

    static String memberName(Group g, String uid) {
        Member x = g.members.get(uid);
        return x != null && !x.nick.isEmpty() ? x.nick : users.get(uid).name;
    }

    static Map<String, Object> memberBrief(Group g, String uid) {
        User o = users.get(uid);
        return m("userId", uid, "userName", memberName(g, uid), "avatar", o.avatar, "manager", g.members.containsKey(uid) ? g.members.get(uid).role : 0);
    }

    static boolean timeMuted(Group g) {
        if (!g.timeForbid || g.startTime.isEmpty() || g.endTime.isEmpty()) return false;
        java.time.LocalDateTime n = java.time.LocalDateTime.now();
        String day = String.valueOf(n.getDayOfWeek().getValue()), hm = String.format("%02d:%02d", n.getHour(), n.getMinute());
        if (!g.weekDays.isEmpty() && !Arrays.asList(g.weekDays.split(",")).contains(day)) return false;
        return g.startTime.compareTo(g.endTime) <= 0 ? hm.compareTo(g.startTime) >= 0 && hm.compareTo(g.endTime) < 0
                : hm.compareTo(g.startTime) >= 0 || hm.compareTo(g.endTime) < 0;
    }

    static Map<String, Object> applyView(Map<String, Object> a) {
        User from = users.get(str(a.get("from"))), to = users.get(str(a.get("to")));
        Group g = groups.get(str(a.get("groupId")));
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.putAll(m("id", a.get("recordId"), "fromUserName", from.name, "fromUserAvatar", from.avatar, "toUserName", to.name,
                "toUserAvatar", to.avatar, "type", a.get("from").equals(a.get("to")) ? 2 : 1, "status", a.get("state"),
                "userId", to.id, "name", to.name, "avatar", to.avatar, "linkId", from.id, "linkName", from.name,
                "groupName", g == null ? "" : g.name));
        return v;
    }

    static List<Map<String, Object>> pendingApplies(Group g) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : groupApplies) if (g.id.equals(a.get("groupId")) && a.get("state").equals(0)) l.add(a);
        Collections.reverse(l);
        return l;
    }

    static void applyFor(Group g, String from, String to) {
        for (Map<String, Object> a : groupApplies)
            if (g.id.equals(a.get("groupId")) && to.equals(a.get("to")) && a.get("state").equals(0)) return;
        groupApplies.add(m("recordId", nid(), "groupId", g.id, "from", from, "to", to, "state", 0, "createTime", now()));
    }

    // ---- moments ----
    static String addPost(String uid, String content, String... urls) {
        Post p = new Post();
        p.cId = nid();
        p.userId = uid;
        p.content = content;
        for (String u : urls) p.resources.add(m("type", 0, "url", u, "cover", u, "width", 0, "height", 0));
        posts.put(p.cId, p);
        return p.cId;
    }

    static boolean visible(Post p, String viewer) {
        if (p.userId.equals(viewer)) return true;
        Rel mine = rel(viewer, p.userId), theirs = rel(p.userId, viewer);
        if (mine == null || theirs == null || mine.seeHim == 0 || theirs.seeMe == 0) return false;
        int range = users.get(p.userId).circleRange;
        if (range == 0) return true;
        String limit = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - (range == 1 ? 180L : 3L) * 86400_000L));
        return p.publishTime.compareTo(limit) >= 0;
    }

    static Post post(Req r, String key) {
        Post p = posts.get(r.s(key));
        check(p != null && visible(p, r.u.id), "该动态已删除或不可见");
        return p;
    }

    /** The comments a viewer may see: a private one (showType 2) only its writer and its addressee (the post's owner if none). */
    static List<Map<String, Object>> comments(Post p, String viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : p.comments) {
            String to = str(c.get("toUserId")).isEmpty() ? p.userId : str(c.get("toUserId"));
            if (!"2".equals(c.get("showType")) || viewer.equals(c.get("fromUserId")) || viewer.equals(to)) l.add(c);
        }
        return l;
    }

    static Map<String, Object> postView(Post p, String viewer) {
        User a = users.get(p.userId);
        List<Map<String, Object>> praises = new ArrayList<>();
        for (String id : p.praises) praises.add(brief(users.get(id)));
        List<Map<String, Object>> cs = comments(p, viewer);
        return m("cId", p.cId, "userId", p.userId, "userName", a.name, "avatar", a.avatar, "content", p.content,
                "address", p.address, "publishTime", p.publishTime, "resources", p.resources, "praised", p.praises.contains(viewer) ? 1 : 0,
                "praiseCount", p.praises.size(), "praiseList", praises, "commentCount", cs.size(), "commentList", cs);
    }

    static List<Map<String, Object>> feed(Req r, java.util.function.Predicate<Post> which) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Post p : posts.values()) if (which.test(p) && visible(p, r.u.id)) l.add(0, postView(p, r.u.id));
        return page(r, l);
    }

    static void notice(Post p, User from, String to, int type, String content) {
        if (to.equals(from.id)) return;
        String url = p.resources.isEmpty() ? "" : str(p.resources.get(0).get("url"));
        circleMsgs.add(m("id", nid(), "owner", to, "type", type, "cId", p.cId, "userId", from.id, "userName", from.name,
                "avatar", from.avatar, "content", content, "publishTime", now(), "resourceUrl", url, "read", false));
    }

    static Map<String, Object> addComment(Req r, Post p, String toUser) {
        check(r.has("content"), "请输入评论内容");
        User to = toUser == null ? null : users.get(toUser);
        Map<String, Object> c = m("commentId", nid(), "circleId", p.cId, "content", r.s("content"), "fromUserId", r.u.id,
                "fromUserName", r.u.name, "fromUserAvatar", r.u.avatar, "toUserId", to == null ? "" : to.id,
                "toUserName", to == null ? "" : to.name, "showType", r.s("showType"), "createTime", now());
        p.comments.add(c);
        notice(p, r.u, p.userId, 2, r.s("content"));
        if (to != null && !to.id.equals(p.userId)) notice(p, r.u, to.id, 2, r.s("content"));
        r.msg = "评论成功";
        return c;
    }

    static void register() {
        // ---- friends ----
        on("api/friends/list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<String, Rel> e : rels(r.u.id).entrySet()) {
                User o = users.get(e.getKey());
                if (!matches(r.s("keyword"), o.name, e.getValue().remark, o.yxNum, o.phone)) continue;
                Map<String, Object> b = brief(o);
                b.put("remark", e.getValue().remark);
                b.put("tag", e.getValue().tag);
                b.put("quiet", conv(r.u.id, 0, o.id)[1]);
                l.add(b);
            }
            return page(r, l);
        });
        on("api/friends/searchUser", r -> {
            String kw = r.s("keyword");
            check(!kw.isEmpty(), "请输入搜索内容");
            List<Map<String, Object>> l = new ArrayList<>();
            for (User o : users.values())
                if (!o.id.equals(r.u.id) && (kw.equals(o.phone) || kw.equals(o.yxNum) || o.name.contains(kw))) l.add(brief(o));
            return page(r, l);
        });
        on("api/friends/friendDetail", r -> {
            User o = user(r.s("linkId"));
            Rel x = rel(r.u.id, o.id);
            Map<String, Object> d = brief(o);
            List<Map<String, Object>> res = new ArrayList<>();
            for (Post p : posts.values())
                if (p.userId.equals(o.id) && visible(p, r.u.id))
                    for (Map<String, Object> one : p.resources) if (res.size() < 4) res.add(0, m("type", one.get("type"), "url", one.get("url")));
            d.putAll(m("friend", x != null, "remark", x == null ? "" : x.remark, "tag", x == null ? "" : x.tag,
                    "province", o.province, "city", o.city, "way", x == null ? -1 : way(x.way), "seeMe", x == null ? 1 : x.seeMe,
                    "seeHim", x == null ? 1 : x.seeHim, "strangerView", o.circleAllow, "resource", res));
            return d;
        });
        on("api/friends/apply", r -> {
            User o = user(r.s("linkId"));
            check(!o.id.equals(r.u.id), "不能添加自己为好友");
            check(!isFriend(r.u.id, o.id), "你们已经是好友");
            applies.removeIf(a -> r.u.id.equals(a.get("from")) && o.id.equals(a.get("to")) && a.get("state").equals(0));
            applies.add(m("applyId", nid(), "from", r.u.id, "to", o.id, "reason", r.s("keyword"), "state", 0, "way", r.s("way"),
                    "updateTime", now()));
            IMServer.requestFriend(UP + r.u.id, UP + o.id);
            r.msg = "好友申请已发送";
            return m();
        });
        on("api/friends/applyList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : applies) {
                boolean self = r.u.id.equals(a.get("from"));
                if (!self && !r.u.id.equals(a.get("to"))) continue;
                User o = users.get(str(a.get(self ? "to" : "from")));
                l.add(0, m("applyId", a.get("applyId"), "userId", o.id, "userName", o.name, "avatar", o.avatar, "reason", a.get("reason"),
                        "state", a.get("state"), "selfApply", self ? "1" : "0", "self", self, "type", 0, "way", way(str(a.get("way"))),
                        "groupId", "", "updateTime", ApiGroupNews.millis(str(a.get("updateTime")))));
            }
            return page(r, l);
        });
        on("api/friends/passOrRefuse", r -> {
            Map<String, Object> a = ApiUsers.find(applies, "applyId", r.s("linkId"), "申请不存在");
            check(r.u.id.equals(a.get("to")), "申请不存在");
            boolean agree = r.i("type", 0) == 0;
            if (agree) befriend(str(a.get("from")), r.u.id, str(a.get("way")));
            else IMServer.refuseFriend(UP + a.get("from"), UP + r.u.id);
            a.put("state", agree ? 1 : 2);
            a.put("updateTime", now());
            r.msg = agree ? "已添加好友" : "已拒绝";
            return m();
        });
        on("api/friends/refuseAll", r -> {
            List<String> ids = r.ids("linkIds");
            applies.removeIf(a -> ids.contains(str(a.get("applyId"))) && (r.u.id.equals(a.get("to")) || r.u.id.equals(a.get("from"))));
            r.msg = "删除成功";
            return m();
        });
        on("api/friends/friendInfoModify", r -> {
            Rel x = rel(r.u.id, r.id("linkId"));
            check(x != null, "对方不是你的好友");
            if (r.p.containsKey("remark")) x.remark = r.s("remark");
            if (r.p.containsKey("tag")) x.tag = r.s("tag");
            r.msg = "修改成功";
            return m();
        });
        on("api/friends/friendDelete", r -> {
            User o = user(r.s("linkId"));
            check(isFriend(r.u.id, o.id), "对方不是你的好友");
            rels(r.u.id).remove(o.id);
            rels(o.id).remove(r.u.id);
            IMServer.deleteFriend(UP + r.u.id, UP + o.id);
            blacks.add(m("id", Integer.parseInt(nid()), "type", 1, "user_id", r.u.id, "friends_id", o.id, "friends_name", o.name,
                    "friends_image", o.avatar, "friends_num", o.yxNum));
            blacks.add(m("id", Integer.parseInt(nid()), "type", 0, "user_id", o.id, "friends_id", r.u.id, "friends_name", r.u.name,
                    "friends_image", r.u.avatar, "friends_num", r.u.yxNum));
            r.msg = "删除成功";
            return m();
        });
        on("api/friends/blackList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : blacks) if (r.u.id.equals(b.get("user_id")) && b.get("type").equals(r.i("type", 1))) l.add(0, b);
            return page(r, l);
        });
        on("api/friends/deleteBlack", r -> {
            List<String> ids = r.ids("friendIds");
            blacks.removeIf(b -> r.u.id.equals(b.get("user_id")) && b.get("type").equals(r.i("type", 1)) && ids.contains(str(b.get("friends_id"))));
            r.msg = "删除成功";
            return m();
        });
        // The tab counts of the message centre and the black list: group invitations awaiting the user's answer, applications
        // and invitations awaiting the user's review as a manager, deletion records of friends who deleted the user.
        // Kicks and dissolutions leave no record here: 0.
        on("api/friends/redPoint", r -> {
            int invited = 0, review = 0, deleted = 0;
            for (Map<String, Object> n : ApiGroupNews.list(r.u.id)) if (n.get("type").equals(2) && n.get("status").equals(1)) invited++;
            for (Group g : groups.values()) if (g.members.containsKey(r.u.id) && g.members.get(r.u.id).role > 0) review += pendingApplies(g).size();
            for (Map<String, Object> b : blacks) if (r.u.id.equals(b.get("user_id")) && b.get("type").equals(0)) deleted++;
            return m("friendDeleteCount", deleted, "groupDissolutionCount", 0, "groupInvitationCount", invited, "groupKickCount", 0,
                    "managerApplyCount", review);
        });
        on("api/friends/addrBookFriends", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String ph : r.s("phones").split(",")) {
                ph = ph.replaceAll("[\\s-]", "").replaceFirst("^\\+86", "");
                User o = ph.isEmpty() ? null : ApiUsers.byPhone(ph);
                if (o != null && !o.id.equals(r.u.id))
                    l.add(m("phone", ph, "userId", o.id, "name", o.name, "avatar", o.avatar, "title", o.name, "isFriend", isFriend(r.u.id, o.id)));
            }
            return l;
        });
        on("api/friends/set", r -> {
            int[] c = conv(r.u.id, 0, r.id("linkId"));
            if (r.has("top")) c[0] = r.i("top", 0);
            if (r.has("quiet")) c[1] = r.i("quiet", 0);
            r.msg = "设置成功";
            return m();
        });
        on("api/friends/setView", r -> {
            int[] c = conv(r.u.id, 0, r.id("linkId"));
            return m("top", String.valueOf(c[0]), "quiet", String.valueOf(c[1]));
        });
        on("api/friends/setCircleView", r -> {
            Rel x = rel(r.u.id, r.id("linkId"));
            check(x != null, "对方不是你的好友");
            int v = r.i("opType", 1) == 1 ? 0 : 1;
            if (r.i("type", 0) == 0) x.seeMe = v; else x.seeHim = v;
            r.msg = "设置成功";
            return m();
        });
        on("api/friends/hidden", r -> {
            check(r.has("linkId"), "会话不存在");
            if (r.i("opType", 1) == 1) r.u.hidden.add(r.s("linkId")); else r.u.hidden.remove(r.s("linkId"));
            r.msg = "设置成功";
            return m();
        });
        on("api/friends/hiddenList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String h : r.u.hidden) l.add(m("linkId", h));
            return l;
        });
        on("api/friends/checkOnline", r -> {
            User o = user(r.s("imId"));
            boolean online = tokens.containsValue(o.id) && System.currentTimeMillis() - o.lastSeen < 5 * 60_000;
            return m("online", online ? "ok" : "offline");
        });
        on("api/common/chatState", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String kv : r.s("kwArr").split(",")) {
                String[] a = kv.split(";");
                if (a.length < 2) continue;
                int type = "1".equals(a[1].trim()) ? 1 : 0;
                String id = bare(a[0].trim());
                int[] c = conv(r.u.id, type, id);
                l.add(m("linkId", id, "type", type, "data", m("top", c[0], "quiet", c[1])));
            }
            return l;
        });
        on("api/user/tip", r -> {
            check(r.has("content"), "请输入投诉内容");
            complaints.add(m("kind", "tip", "userId", r.u.id, "linkId", r.id("linkId"), "type", r.s("type"), "content", r.s("content"), "time", now()));
            r.msg = "投诉已提交";
            return m();
        });

        // ---- groups ----
        on("api/group/createGroup", r -> {
            List<String> ids = r.ids("userIds");
            ids.remove(r.u.id);
            check(ids.size() >= 2, "至少选择两位好友");
            for (String id : ids) user(id);
            Group g = newGroup(r.u, "", r.s("avatar"), ids);
            r.msg = "创建成功";
            return m("id", g.id, "groupId", g.id, "imGroupId", GP + g.id);
        });
        on("api/group/copyGroup", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            List<String> ids = new ArrayList<>(g.members.keySet());
            ids.remove(r.u.id);
            Group c = newGroup(r.u, r.s("groupName").isEmpty() ? g.name : r.s("groupName"), g.avatar, ids);
            r.msg = "复制成功";
            return m("id", c.id, "groupId", c.id, "imGroupId", GP + c.id);
        });
        on("api/group/selfGroups", r -> {
            List<Group> mine = new ArrayList<>();
            for (int role = 2; role >= 0; role--)
                for (Group g : groups.values()) if (g.members.containsKey(r.u.id) && g.members.get(r.u.id).role == role) mine.add(g);
            Map<String, Object> res = m("ownerGroups", new ArrayList<>(), "manageGroups", new ArrayList<>(), "groups", new ArrayList<>(), "total", mine.size());
            for (Group g : page(r, mine)) {
                int role = g.members.get(r.u.id).role;
                @SuppressWarnings("unchecked")
                List<Object> l = (List<Object>) res.get(role == 2 ? "ownerGroups" : role == 1 ? "manageGroups" : "groups");
                l.add(m("groupId", g.id, "imGroupId", GP + g.id, "groupName", g.name, "avatar", g.avatar, "memberNum", g.members.size(),
                        "quiet", conv(r.u.id, 1, g.id)[1]));
            }
            return res;
        });
        on("api/group/groupDetail", r -> {
            Group g = group(r, "groupId");
            Member me = g.members.get(r.u.id);
            int[] c = conv(r.u.id, 1, g.id);
            List<Map<String, Object>> ms = new ArrayList<>();
            for (String uid : g.members.keySet()) ms.add(memberBrief(g, uid));
            Map<String, Object> gg = g.notices.isEmpty() ? null : m("noticeId", g.notices.get(0).get("noticeId"), "title", g.notices.get(0).get("title"));
            return m("groupId", g.id, "imGroupId", GP + g.id, "groupName", g.name, "avatar", g.avatar, "owner", g.owner,
                    "selfName", me == null ? "" : me.nick, "manager", me == null ? 0 : me.role, "memberCount", g.members.size(),
                    "topChat", String.valueOf(c[0]), "quiet", String.valueOf(c[1]), "groupGg", gg, "members", ms);
        });
        on("api/group/groupMembers", r -> {
            Group g = group(r, "groupId");
            mem(g, r.u.id);
            List<Map<String, Object>> ms = new ArrayList<>();
            for (String uid : g.members.keySet()) ms.add(memberBrief(g, uid));
            return ms;
        });
        on("api/group/groupBaseInfo", r -> {
            Group g = group(r, "groupId");
            return m("groupId", g.id, "groupName", g.name, "members", g.members.size(), "avatar", g.avatar, "inviteConfirm", g.inviteConfirm);
        });
        on("api/group/applyJoin", r -> {
            Group g = group(r, "groupId");
            check(!g.members.containsKey(r.u.id), "你已在该群中");
            if (g.inviteConfirm == 1) {
                applyFor(g, r.u.id, r.u.id);
                r.msg = "申请已提交，等待群主或管理员审核";
            } else {
                join(g, r.u.id, null, null);
                r.msg = "加入成功";
            }
            return m();
        });
        on("api/group/addOrDelMember", r -> {
            Group g = group(r, "groupId");
            Member me = mem(g, r.u.id);
            List<String> ids = r.ids("memberArr");
            check(!ids.isEmpty(), "请选择成员");
            if (r.i("opType", 1) == 1) {
                for (String id : ids) user(id);
                if (g.inviteConfirm == 1 && me.role == 0) {
                    for (String id : ids) if (!g.members.containsKey(id)) applyFor(g, r.u.id, id);
                    r.msg = "邀请已提交，等待群主或管理员审核";
                } else {
                    for (String id : ids) join(g, id, r.u.id, null);
                    r.msg = "邀请成功";
                }
            } else {
                admin(g, r.u.id);
                for (String id : ids) {
                    Member x = g.members.get(id);
                    check(x != null && x.role < me.role, "不能移除该成员");
                }
                for (String id : ids) { g.members.remove(id); IMServer.leaveGroup(GP + g.id, UP + id, true); }
                r.msg = "移除成功";
            }
            return m();
        });
        on("api/group/quitGroup", r -> {
            Group g = group(r, "groupId");
            if (mem(g, r.u.id).role == 2) { groups.remove(g.id); IMServer.deleteGroup(GP + g.id); r.msg = "群已解散"; }
            else { g.members.remove(r.u.id); IMServer.leaveGroup(GP + g.id, UP + r.u.id, false); r.msg = "已退出群聊"; }
            return m();
        });
        on("api/group/modifyMyInfo", r -> {
            Group g = group(r, "groupId");
            Member me = mem(g, r.u.id);
            boolean rename = r.has("groupName") && !r.s("groupName").equals(g.name), reavatar = r.has("avatar") && !r.s("avatar").equals(g.avatar);
            if (rename || reavatar) check(me.role > 0, "只有群主或管理员可以修改群资料");
            if (rename) g.name = r.s("groupName");
            if (reavatar) g.avatar = r.s("avatar");
            if (rename || reavatar) IMServer.setGroupInfo(GP + g.id, g.name, g.avatar);
            if (r.p.containsKey("selfName")) { me.nick = r.s("selfName"); IMServer.setNameCard(GP + g.id, UP + r.u.id, me.nick); }
            r.msg = "修改成功";
            return m();
        });
        on("api/group/topOrQuiet", r -> {
            Group g = group(r, "groupId");
            int[] c = conv(r.u.id, 1, g.id);
            if (r.has("topChat")) c[0] = r.i("topChat", 0);
            if (r.has("quiet")) c[1] = r.i("quiet", 0);
            r.msg = "设置成功";
            return m();
        });
        on("api/group/groupManageView", r -> {
            Group g = group(r, "groupId");
            Member me = mem(g, r.u.id);
            return m("manager", me.role, "applyCount", me.role > 0 ? pendingApplies(g).size() : 0, "inviteConfirm", g.inviteConfirm,
                    "forbidPrivateChat", g.forbidPrivateChat, "showMemberTag", g.showMemberTag, "allowAnonymity", g.allowAnonymity);
        });
        on("api/group/groupManage", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            g.inviteConfirm = r.i("inviteConfirm", g.inviteConfirm);
            g.forbidPrivateChat = r.i("forbidPrivateChat", g.forbidPrivateChat);
            g.showMemberTag = r.i("showMemberTag", g.showMemberTag);
            g.allowAnonymity = r.i("allowAnonymity", g.allowAnonymity);
            r.msg = "设置成功";
            return m();
        });
        on("api/group/groupSetState", r -> {
            Group g = group(r, "groupId");
            Member me = mem(g, r.u.id);
            boolean all = g.forbidAll == 1 || timeMuted(g);
            return m("forbidAll", all && me.role == 0 ? 1 : 0, "forbidUser", me.muted ? 1 : 0, "forbidAllGroupChat", all ? 1 : 0,
                    "forbidPrivate", g.forbidPrivateChat, "state", g.state, "inviteConfirm", g.inviteConfirm, "allowNm", g.allowAnonymity);
        });
        on("api/group/managerManage", r -> {
            Group g = group(r, "groupId");
            check(mem(g, r.u.id).role == 2, "只有群主可以设置管理员");
            Member x = g.members.get(r.id("linkId"));
            check(x != null && x.role < 2, "该用户不是群成员");
            x.role = r.i("opType", 1) == 1 ? 1 : 0;
            IMServer.setAdmin(GP + g.id, UP + x.userId, x.role == 1);
            r.msg = x.role == 1 ? "已设为管理员" : "已取消管理员";
            return m();
        });
        on("api/group/addAdminNickName", r -> {
            Group g = group(r, "groupId");
            Member x = g.members.get(r.id("userId"));
            check(x != null, "该用户不是群成员");
            if (!x.userId.equals(r.u.id)) admin(g, r.u.id);
            x.nick = r.s("nickName");
            IMServer.setNameCard(GP + g.id, UP + x.userId, x.nick);
            r.msg = "设置成功";
            return m();
        });
        on("api/group/updateRank", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            for (String id : r.ids("linkIds")) {
                Member x = g.members.get(id);
                if (x != null) { x.rank = r.s("keyword"); IMServer.setMemberCustom(GP + g.id, UP + id, "rank", x.rank); }
            }
            r.msg = "设置成功";
            return m();
        });
        on("api/group/forbidView", r -> {
            Group g = group(r, "groupId");
            mem(g, r.u.id);
            return m("forbidAll", g.forbidAll == 1, "timeForbid", g.timeForbid, "startTime", g.startTime, "endTime", g.endTime, "weekDays", g.weekDays);
        });
        on("api/group/forbidAllOrTimeForbid", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            g.forbidAll = r.i("forbidAll", g.forbidAll);
            g.timeForbid = r.i("timeForbid", g.timeForbid ? 1 : 0) == 1;
            if (r.p.containsKey("startTime")) { g.startTime = r.s("startTime"); g.endTime = r.s("endTime"); g.weekDays = r.s("forbidDay"); }
            r.msg = "设置成功";
            return m();
        });
        on("api/group/forbidOrCancel", r -> {
            Group g = group(r, "groupId");
            Member me = admin(g, r.u.id), x = g.members.get(r.id("linkId"));
            check(x != null && x.role < me.role, "不能对该成员操作");
            x.muted = r.i("opType", 0) == 0;
            IMServer.mute(GP + g.id, UP + x.userId, x.muted ? Integer.MAX_VALUE : 0);
            r.msg = x.muted ? "已禁言" : "已解除禁言";
            return m();
        });
        on("api/group/forbidUsers", r -> {
            Group g = group(r, "groupId");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Member x : g.members.values()) if (x.muted) l.add(memberBrief(g, x.userId));
            return page(r, l);
        });
        on("api/group/notForbidUsers", r -> {
            Group g = group(r, "groupId");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Member x : g.members.values())
                if (!x.muted && x.role == 0 && matches(r.s("keyword"), memberName(g, x.userId), users.get(x.userId).yxNum)) l.add(memberBrief(g, x.userId));
            return page(r, l);
        });
        on("api/group/groupApply", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : pendingApplies(g)) l.add(applyView(a));
            return page(r, l);
        });
        on("api/messageGroup/managerList", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : groupApplies) if (g.id.equals(a.get("groupId"))) l.add(0, ApiGroupNews.managerView(a));
            return page(r, l);
        });
        on("api/group/refuseOrApprove", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            String rec = r.has("messageId") ? r.s("messageId") : r.s("linkId");
            Map<String, Object> a = ApiUsers.find(groupApplies, "recordId", rec, "申请不存在");
            check(g.id.equals(a.get("groupId")) && a.get("state").equals(0), "该申请已处理");
            boolean ok = r.i("opType", 1) == 1;
            if (ok) join(g, str(a.get("to")), a.get("from").equals(a.get("to")) ? null : str(a.get("from")), r.u.id);
            a.put("state", ok ? 1 : 2);
            a.put("checker", r.u.id);
            r.msg = ok ? "已同意" : "已拒绝";
            return m();
        });
        on("api/group/findInvited", r -> {
            Group g = group(r, "groupId");
            Member x = g.members.get(r.id("userId"));
            check(x != null, "该用户不是群成员");
            String who = r.i("type", 1) == 1 ? x.inviter : x.checker;
            if (who == null || !users.containsKey(who)) return m();
            User o = users.get(who);
            return m("userId", o.id, "name", memberName(g, o.id), "avatar", o.avatar);
        });
        on("api/group/listSelect", r -> {
            Group g = group(r, "groupId");
            List<Map<String, Object>> ms = new ArrayList<>(), as = new ArrayList<>();
            for (Member x : g.members.values()) {
                Map<String, Object> b = memberBrief(g, x.userId);
                b.put("id", x.userId);
                b.put("isSelect", g.selected.contains(x.userId) ? 1 : 0);
                (x.role > 0 ? as : ms).add(b);
            }
            return m("memberList", ms, "managerList", as);
        });
        on("api/group/setSelect", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            String id = r.id("memberId");
            int op = r.i("opType", 1);
            if (op == 3) g.selected.remove(id);
            else {
                check(g.members.containsKey(id), "该用户不是群成员");
                if (op == 2) g.selected.remove(r.id("linkId"));
                g.selected.add(id);
            }
            r.msg = "设置成功";
            return m();
        });
        on("api/group/groupXz", r -> {
            Group g = group(r, "linkId");
            return g.xz == null ? m() : g.xz;
        });
        on("api/group/modifyGroupXz", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            g.xz = m("content", r.s("content"), "userId", r.u.id, "userName", r.u.name, "publishTime", now());
            r.msg = "发布成功";
            return m();
        });
        on("api/group/groupNoticeList", r -> page(r, group(r, "linkId").notices));
        on("api/group/addGroupGg", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            check(r.has("title") || r.has("content"), "请输入公告内容");
            g.notices.add(0, m("noticeId", nid(), "groupId", g.id, "title", r.s("title"), "content", r.s("content"), "images", r.s("images"),
                    "userId", r.u.id, "userName", r.u.name, "avatar", r.u.avatar, "publishTime", now()));
            r.msg = "发布成功";
            return m();
        });
        on("api/group/delGroupGg", r -> {
            Group g = group(r, "groupId");
            admin(g, r.u.id);
            check(g.notices.removeIf(n -> r.s("id").equals(n.get("noticeId"))), "公告不存在");
            r.msg = "删除成功";
            return m();
        });

        // ---- moments ----
        on("api/circle/list", r -> feed(r, p -> true));
        on("api/circle/selfCircle", r -> m("list", feed(r, p -> p.userId.equals(r.u.id))));
        on("api/circle/otherCircle", r -> {
            String other = user(r.s("linkId")).id;
            return m("list", feed(r, p -> p.userId.equals(other)));
        });
        on("api/circle/publish", r -> {
            check(r.has("content") || r.has("resources"), "请输入内容");
            Post p = new Post();
            p.cId = nid();
            p.userId = r.u.id;
            p.content = r.s("content");
            p.address = r.s("address");
            for (String url : r.s("resources").split(","))
                if (!url.isEmpty()) p.resources.add(m("type", r.i("type", 0), "url", url, "cover", "", "width", "0", "height", "0"));
            posts.put(p.cId, p);
            r.msg = "发布成功";
            return m("msg", r.msg);
        });
        on("api/circle/detail", r -> postView(post(r, "linkId"), r.u.id));
        on("api/circle/praise", r -> {
            Post p = post(r, "linkId");
            boolean on = !p.praises.remove(r.u.id);
            if (on) { p.praises.add(r.u.id); notice(p, r.u, p.userId, 1, "赞了你"); }
            r.msg = on ? "点赞成功" : "已取消点赞";
            return m("msg", r.msg, "praised", on ? 1 : 0, "praiseCount", p.praises.size(), "cId", p.cId);
        });
        on("api/circle/comment", r -> addComment(r, post(r, "circleId"), null));
        on("api/circle/commentReply", r -> {
            Post p = post(r, "circleId");
            Map<String, Object> c = ApiUsers.find(p.comments, "commentId", r.s("commentId"), "评论不存在");
            return addComment(r, p, str(c.get("fromUserId")));
        });
        on("api/circle/commentDelete", r -> {
            for (Post p : posts.values())
                for (Map<String, Object> c : p.comments)
                    if (r.s("commentId").equals(c.get("commentId"))) {
                        check(r.u.id.equals(c.get("fromUserId")) || r.u.id.equals(p.userId), "只能删除自己的评论");
                        p.comments.remove(c);
                        r.msg = "删除成功";
                        return m();
                    }
            throw err("评论不存在");
        });
        on("api/circle/commentList", r -> page(r, comments(post(r, "circleId"), r.u.id)));
        on("api/circle/circleDel", r -> {
            Post p = posts.get(r.s("linkId"));
            check(p != null && p.userId.equals(r.u.id), "动态不存在");
            posts.remove(p.cId);
            circleMsgs.removeIf(x -> p.cId.equals(x.get("cId")));
            r.msg = "删除成功";
            return m();
        });
        on("api/circle/praiseList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : post(r, "linkId").praises) l.add(brief(users.get(id)));
            return page(r, l);
        });
        on("api/circle/fcMsg", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> x : circleMsgs)
                if (r.u.id.equals(x.get("owner"))) { l.add(0, x); if (Boolean.FALSE.equals(x.get("read"))) unread++; }
            if (r.i("type", 0) == 0) return m("msgCount", unread);
            List<Map<String, Object>> pg = page(r, l);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : pg) { out.add(new LinkedHashMap<>(x)); x.put("read", true); }
            return out;
        });
        on("api/circle/delMsg", r -> {
            check(circleMsgs.removeIf(x -> r.u.id.equals(x.get("owner")) && r.s("msgId").equals(x.get("id"))), "消息不存在");
            r.msg = "删除成功";
            return m();
        });
        on("api/circle/cleanMsg", r -> {
            circleMsgs.removeIf(x -> r.u.id.equals(x.get("owner")));
            r.msg = "清空成功";
            return m();
        });
        on("api/circle/friendCircleSetList", r -> {
            int type = r.i("type", 0);
            if (type == 2) return m("range", r.u.circleRange);
            if (type == 3) return m("allow", r.u.circleAllow);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<String, Rel> e : rels(r.u.id).entrySet())
                if ((type == 0 ? e.getValue().seeMe : e.getValue().seeHim) == 0) l.add(m("userId", e.getKey(), "userName", users.get(e.getKey()).name,
                        "avatar", users.get(e.getKey()).avatar));
            return m("list", l);
        });
        on("api/circle/friendCircleSet", r -> {
            int type = r.i("type", 0);
            if (type == 2) r.u.circleRange = r.i("opType", 0);
            else if (type == 3) r.u.circleAllow = 1 - r.u.circleAllow;
            else {
                List<String> ids = r.ids("keyword");
                for (Map.Entry<String, Rel> e : rels(r.u.id).entrySet()) {
                    int v = ids.contains(e.getKey()) ? 0 : 1;
                    if (type == 0) e.getValue().seeMe = v; else e.getValue().seeHim = v;
                }
            }
            r.msg = "设置成功";
            return m();
        });
    }
}
