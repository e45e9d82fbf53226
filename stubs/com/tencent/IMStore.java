// Stand-in for the Tencent IM cloud: the in-memory state behind the TIM* classes, for this process only.
// Every user who logs in here shares it, so what one sends is in the receiver's history at their login.
// The package-private operations at the end are the server side (groups, friends, profiles, other
// users' messages) for callers in package com.tencent, e.g. tests.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class IMStore {
    static final String SYSTEM = "@TIM#SYSTEM";

    static String loginUser = "";
    /** owner -> "type/peer" -> conversation. */
    static final Map<String, Map<String, Conv>> convs = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, Set<String>> friends = new HashMap<>();
    static final Map<String, List<TIMFriendFutureItem>> futures = new HashMap<>();
    static final List<TIMGroupPendencyItem> pendencies = new ArrayList<>();
    static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    static final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    static TIMRefreshListener refreshListener;
    static TIMGroupAssistantListener groupListener;
    static TIMUserStatusListener statusListener;
    static long lastSeq, lastUniqueId;
    static final Random random = new Random();

    static final class Conv {
        final TIMConversationType type;
        final String peer;
        /** Oldest first. */
        final List<TIMMessage> msgs = new ArrayList<>();
        long readSeq;
        TIMMessageDraft draft;

        Conv(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    static final class Group {
        final String id;
        String name, faceUrl = "", notification = "";
        /** Made by a first message rather than by the server: anyone who writes to it joins. */
        boolean open;
        final Map<String, TIMGroupMemberInfo> members = new LinkedHashMap<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private IMStore() {
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(TIMCallBack cb) {
        post(() -> {
            if (cb != null) cb.onSuccess();
        });
    }

    static void fail(TIMCallBack cb, int code, String desc) {
        post(() -> {
            if (cb != null) cb.onError(code, desc);
        });
    }

    static <T> void ok(TIMValueCallBack<T> cb, T value) {
        post(() -> {
            if (cb != null) cb.onSuccess(value);
        });
    }

    static <T> void fail(TIMValueCallBack<T> cb, int code, String desc) {
        post(() -> {
            if (cb != null) cb.onError(code, desc);
        });
    }

    static Conv conv(String owner, TIMConversationType type, String peer, boolean create) {
        Map<String, Conv> m = convs.get(owner);
        if (m == null) {
            if (!create) return null;
            convs.put(owner, m = new LinkedHashMap<>());
        }
        String key = type + "/" + peer;
        Conv c = m.get(key);
        if (c == null && create) m.put(key, c = new Conv(type, peer));
        return c;
    }

    static TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) profiles.put(id, p = new TIMUserProfile(id));
        return p;
    }

    static Set<String> friendsOf(String id) {
        Set<String> s = friends.get(id);
        if (s == null) friends.put(id, s = new LinkedHashSet<>());
        return s;
    }

    static List<TIMFriendFutureItem> futuresOf(String id) {
        List<TIMFriendFutureItem> l = futures.get(id);
        if (l == null) futures.put(id, l = new ArrayList<>());
        return l;
    }

    static void copy(String src, String dst, TIMCallBack cb) {
        try {
            File s = new File(src == null ? "" : src), d = new File(dst);
            if (!s.isFile()) throw new IOException("file not found: " + src);
            if (!s.getCanonicalPath().equals(d.getCanonicalPath())) {
                File dir = d.getParentFile();
                if (dir != null) dir.mkdirs();
                Files.copy(s.toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            ok(cb);
        } catch (IOException e) {
            fail(cb, 6004, e.getMessage());
        }
    }

    /** Gives m its send data as sent now by {@code from}. */
    static TIMMessage stamp(TIMMessage m, String from) {
        m.sender = from;
        m.owner = from;
        m.self = true;
        m.time = now();
        // One counter numbers every message in the process, so seq values here rise across all
        // conversations, unlike the service, which numbers messages within each conversation.
        m.seq = ++lastSeq;
        for (TIMElem e : m.elems) e.prepare();
        return m;
    }

    /** The logged-in user sends m to c; {@code keep} false = online only, not stored. */
    static void send(TIMConversation c, TIMMessage m, TIMValueCallBack<TIMMessage> cb, boolean keep) {
        String me = loginUser;
        int code = 0;
        String desc = null;
        if (m == null || me.isEmpty()) {
            code = 6014;
            desc = m == null ? "no message" : "not logged in";
        } else if (m.elems.isEmpty()) {
            code = 6001;
            desc = "message has no elements";
        } else if (c.getType() == TIMConversationType.Group) {
            Group g = groups.get(c.getPeer());
            // Here a send to a group that does not exist creates it, with the sender as owner and
            // open to anyone who writes, whereas the real service rejects a send to an unknown
            // group.
            if (g == null) {
                g = new Group(c.getPeer(), c.getPeer());
                g.open = true;
                groups.put(g.id, g);
                addMember(g, me, TIMGroupMemberRoleType.Owner);
            } else if (g.open && !g.members.containsKey(me)) {
                joinGroup(g.id, me);
            }
            TIMGroupMemberInfo mi = g.members.get(me);
            if (mi == null) {
                code = 10007;
                desc = "not a group member";
            } else if (mi.silenceSeconds > now()) {
                code = 10017;
                desc = "muted in this group";
            }
        } else if (c.getType() != TIMConversationType.C2C || c.getPeer().isEmpty()) {
            code = 6017;
            desc = "invalid conversation";
        }
        if (m == null) {
            fail(cb, code, desc);
            return;
        }
        stamp(m, me.isEmpty() ? m.sender : me);
        m.status = TIMMessageStatus.Sending;
        m.conversation = c;
        if (keep && !me.isEmpty()) {
            Conv own = conv(me, c.getType(), c.getPeer(), true);
            own.msgs.remove(m);
            own.msgs.add(m);
        }
        int fCode = code;
        String fDesc = desc;
        post(() -> {
            if (fCode != 0) {
                m.status = TIMMessageStatus.SendFail;
                if (cb != null) cb.onError(fCode, fDesc);
                return;
            }
            m.status = TIMMessageStatus.SendSucc;
            deliver(m, c.getType(), c.getPeer(), keep);
            if (cb != null) cb.onSuccess(m);
        });
    }

    /** Gives each receiver of m (sent to {@code to}) a copy; listeners hear of the logged-in one's. */
    static void deliver(TIMMessage m, TIMConversationType type, String to, boolean keep) {
        if (type == TIMConversationType.Group) {
            Group g = groups.get(to);
            if (g == null) return;
            for (String u : new ArrayList<>(g.members.keySet())) {
                if (!u.equals(m.sender)) receive(u, type, to, m, keep);
            }
        } else if (type == TIMConversationType.C2C) {
            if (!to.equals(m.sender)) receive(to, type, m.sender, m, keep);
        } else {
            receive(to, type, SYSTEM, m, keep);
        }
    }

    static void receive(String owner, TIMConversationType type, String peer, TIMMessage m, boolean keep) {
        TIMMessage copy = m.copyFor(owner, new TIMConversation(type, peer));
        if (keep) conv(owner, type, peer, true).msgs.add(copy);
        if (owner.equals(loginUser)) {
            List<TIMMessage> one = Collections.singletonList(copy);
            post(() -> {
                for (TIMMessageListener l : messageListeners) l.onNewMessages(one);
            });
        }
    }

    /**
     * Revoking here only flips the status of the stored copies and calls no listener, whereas the
     * SDK also tells receivers through its revoked-message listener.
     */
    static void revoke(long uniqueId) {
        for (Map<String, Conv> m : convs.values()) {
            for (Conv c : m.values()) {
                for (TIMMessage x : c.msgs) {
                    if (x.uniqueId == uniqueId) x.status = TIMMessageStatus.HasRevoked;
                }
            }
        }
    }

    static TIMGroupDetailInfo detail(Group g) {
        return new TIMGroupDetailInfo(g.id, g.name, g.faceUrl, g.members.size());
    }

    static void addMember(Group g, String user, TIMGroupMemberRoleType role) {
        TIMGroupMemberInfo mi = new TIMGroupMemberInfo();
        mi.user = user;
        mi.role = role;
        g.members.put(user, mi);
        if (user.equals(loginUser)) groupEvent(0, g);
    }

    /** Tells the group listener: 0 added, 1 deleted, 2 updated, for the logged-in user. */
    static void groupEvent(int kind, Group g) {
        TIMGroupAssistantListener l = groupListener;
        if (l == null || loginUser.isEmpty()) return;
        TIMGroupCacheInfo info = new TIMGroupCacheInfo(detail(g));
        post(() -> {
            if (kind == 0) l.onGroupAdd(info);
            else if (kind == 1) l.onGroupDelete(g.id);
            else l.onGroupUpdate(info);
        });
    }

    /** Stores a tips message in the group's history of every member. */
    static void tips(Group g, TIMGroupTipsType type, List<String> users, long shutup, String content) {
        List<TIMGroupTipsElemMemberInfo> mi = new ArrayList<>();
        for (String u : users) mi.add(new TIMGroupTipsElemMemberInfo(u, shutup));
        List<TIMGroupTipsElemGroupInfo> gi = new ArrayList<>();
        if (content != null) gi.add(new TIMGroupTipsElemGroupInfo(content));
        TIMMessage m = stamp(new TIMMessage(), SYSTEM);
        m.addElement(new TIMGroupTipsElem(type, mi, gi));
        m.status = TIMMessageStatus.SendSucc;
        deliver(m, TIMConversationType.Group, g.id, true);
        if (g.members.containsKey(loginUser)) groupEvent(2, g);
    }

    /** Stores a system message for {@code to}. */
    static void system(String to, TIMElem e) {
        TIMMessage m = stamp(new TIMMessage(), SYSTEM);
        m.addElement(e);
        m.status = TIMMessageStatus.SendSucc;
        deliver(m, TIMConversationType.System, to, true);
    }

    static TIMSNSSystemElem sns(TIMSNSSystemType type, String who) {
        return new TIMSNSSystemElem(type, Collections.singletonList(new TIMSNSChangeInfo(who)));
    }

    // ---- server side ----

    static void reset() {
        loginUser = "";
        convs.clear();
        groups.clear();
        friends.clear();
        futures.clear();
        pendencies.clear();
        profiles.clear();
    }

    static void setProfile(String id, String nickName, String faceUrl) {
        TIMUserProfile p = profile(id);
        p.nickName = nickName;
        p.faceUrl = faceUrl;
        for (String f : friendsOf(id)) system(f, new TIMProfileSystemElem(id));
    }

    static void requestFriend(String from, String to) {
        futuresOf(to).add(0, new TIMFriendFutureItem(from));
        system(to, sns(TIMSNSSystemType.TIM_SNS_SYSTEM_ADD_FRIEND_REQ, from));
    }

    static void addFriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        futuresOf(a).removeIf(i -> i.getIdentifier().equals(b));
        futuresOf(b).removeIf(i -> i.getIdentifier().equals(a));
        system(a, sns(TIMSNSSystemType.TIM_SNS_SYSTEM_ADD_FRIEND, b));
        system(b, sns(TIMSNSSystemType.TIM_SNS_SYSTEM_ADD_FRIEND, a));
    }

    static void deleteFriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
        system(a, sns(TIMSNSSystemType.TIM_SNS_SYSTEM_DEL_FRIEND, b));
        system(b, sns(TIMSNSSystemType.TIM_SNS_SYSTEM_DEL_FRIEND, a));
    }

    static void createGroup(String id, String name, String owner, String... members) {
        Group g = new Group(id, name);
        groups.put(id, g);
        addMember(g, owner, TIMGroupMemberRoleType.Owner);
        for (String u : members) addMember(g, u, TIMGroupMemberRoleType.Normal);
    }

    static void joinGroup(String id, String user) {
        Group g = groups.get(id);
        if (g == null || g.members.containsKey(user)) return;
        addMember(g, user, TIMGroupMemberRoleType.Normal);
        pendencies.removeIf(p -> p.groupId.equals(id) && p.fromUser.equals(user));
        tips(g, TIMGroupTipsType.Join, Collections.singletonList(user), 0, null);
    }

    static void requestJoin(String id, String user) {
        pendencies.add(0, new TIMGroupPendencyItem(id, user));
    }

    /** {@code kicked}: removed by a manager, else left. */
    static void leaveGroup(String id, String user, boolean kicked) {
        Group g = groups.get(id);
        if (g == null || g.members.remove(user) == null) return;
        g.open = false;
        tips(g, kicked ? TIMGroupTipsType.Kick : TIMGroupTipsType.Quit, Collections.singletonList(user), 0, null);
        if (kicked) system(user, new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE, id));
        if (user.equals(loginUser)) groupEvent(1, g);
    }

    static void setRole(String id, String user, TIMGroupMemberRoleType role) {
        Group g = groups.get(id);
        TIMGroupMemberInfo mi = g == null ? null : g.members.get(user);
        if (mi == null) return;
        mi.role = role;
        tips(g, role == TIMGroupMemberRoleType.Admin ? TIMGroupTipsType.SetAdmin : TIMGroupTipsType.CancelAdmin,
                Collections.singletonList(user), 0, null);
    }

    /** Mutes for {@code seconds} from now; 0 lifts it. */
    static void mute(String id, String user, long seconds) {
        Group g = groups.get(id);
        TIMGroupMemberInfo mi = g == null ? null : g.members.get(user);
        if (mi == null) return;
        mi.silenceSeconds = seconds > 0 ? now() + seconds : 0;
        tips(g, TIMGroupTipsType.ModifyMemberInfo, Collections.singletonList(user), seconds, null);
    }

    /** The live member record, e.g. to set its name card or custom info. */
    static TIMGroupMemberInfo member(String id, String user) {
        Group g = groups.get(id);
        return g == null ? null : g.members.get(user);
    }

    static void setGroupInfo(String id, String name, String faceUrl) {
        Group g = groups.get(id);
        if (g == null) return;
        g.name = name;
        g.faceUrl = faceUrl;
        tips(g, TIMGroupTipsType.ModifyGroupInfo, Collections.emptyList(), 0, name);
    }

    static void deleteGroup(String id) {
        Group g = groups.remove(id);
        if (g == null) return;
        for (String u : g.members.keySet()) {
            system(u, new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, id));
        }
        if (g.members.containsKey(loginUser)) groupEvent(1, g);
    }

    /** {@code from} sends m to (type, to) as if from another device: stored and delivered at once. */
    static void sendAs(String from, TIMConversationType type, String to, TIMMessage m) {
        stamp(m, from);
        m.status = TIMMessageStatus.SendSucc;
        TIMConversation c = new TIMConversation(type, to);
        m.conversation = c;
        conv(from, type, to, true).msgs.add(m);
        if (from.equals(loginUser)) {
            // The logged-in device hears of what its user's other device sent.
            List<TIMMessage> one = Collections.singletonList(m);
            post(() -> {
                for (TIMMessageListener l : messageListeners) l.onNewMessages(one);
            });
        }
        deliver(m, type, to, true);
    }

    static void forceOffline(boolean sigExpired) {
        loginUser = "";
        TIMUserStatusListener l = statusListener;
        if (l != null) post(sigExpired ? l::onUserSigExpired : l::onForceOffline);
    }
}
