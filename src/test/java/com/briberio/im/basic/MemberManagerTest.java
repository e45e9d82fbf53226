/*
 * Checks the friends and group members that MemberManager keeps locally after the app's own login
 * and sync, against data the backend sets up. The names helper maps result rows to usernames so
 * that order and filtering can be compared as plain lists. One test reads friends stored at login
 * by name or remark. The other starts a group member sync with a first lookup, then reads, counts,
 * filters, renames and deletes members.
 */
package com.briberio.im.basic;

import com.briberio.im.TestSupport;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The friends and group members that the app keeps in Realm (MemberManager), written by its own login and sync. */
@RunWith(RobolectricTestRunner.class)
public class MemberManagerTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Each row must be a FriendMemberInfo or a GroupMemberInfo; any other type fails with a
     * ClassCastException.
     */
    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object r : rows) {
            out.add(r instanceof FriendMemberInfo ? ((FriendMemberInfo) r).getUsername() : ((GroupMemberInfo) r).getUsername());
        }
        return out;
    }

    @Test
    public void friendsStoredAtLoginAreFoundByNameOrRemark() {
        String me = Backend.register("13800000061", "abc123");
        String b = Backend.register("13800000062", "abc123"), c = Backend.register("13800000063", "abc123");
        Backend.makeFriends(me, b);
        Backend.makeFriends(me, c);
        // The remark on c is set before login, so it is stored with that friend during the login
        // sync.
        Backend.call(me, "api/friends/friendInfoModify", "linkId", c, "remark", "老同学");
        TestSupport.login("13800000061", "abc123");
        // The friend rows are written asynchronously after login, so the test waits for both
        // before querying.
        TestSupport.until(() -> MemberManager.getFriendMemberList().size() == 2);

        // An empty key returns every friend in this order. "老同" matches part of c's remark, and
        // "0062" matches part of b's name.
        assertEquals(java.util.Arrays.asList("用户0062", "用户0063"), names(MemberManager.getFriendMemberList("")));
        assertEquals(java.util.Collections.singletonList("用户0063"), names(MemberManager.getFriendMemberList("老同")));
        assertEquals(java.util.Collections.singletonList("用户0062"), names(MemberManager.getFriendMemberList("0062")));
        assertTrue(MemberManager.getFriendMemberList("陌生").isEmpty());
        // For c, looked up by its IM user id, the remark wins over the name. For b, looked up by
        // its plain backend id, the default name is returned.
        assertEquals("老同学", MemberManager.getUsername(Utils.getTencentUserId(c)));
        assertEquals("用户0062", MemberManager.getUsername(b));
    }

    @Test
    public void groupMembersAreSyncedOnDemandThenSortedFilteredRenamedAndRemoved() {
        String me = Backend.register("13800000071", "abc123");
        String b = Backend.register("13800000072", "abc123"), c = Backend.register("13800000073", "abc123");
        TestSupport.login("13800000071", "abc123");
        // The group is created by me with c and b as members, and its backend id is converted to
        // the IM group id used by MemberManager.
        Map<?, ?> made = (Map<?, ?>) Backend.call(me, "api/group/createGroup", "userIds", c + "," + b, "avatar", "");
        String groupId = String.valueOf(made.get("groupId")), group = Utils.getTencentGroupId(groupId);
        Backend.call(me, "api/group/managerManage", "groupId", groupId, "linkId", c, "opType", "1");

        // With no stored rows, the first count returns 0 and starts the sync that fills the three
        // rows awaited next.
        assertEquals("no local row yet: asks for a sync", 0, MemberManager.getGroupMemberManager(group, ""));
        TestSupport.until(() -> MemberManager.getGroupMemberList(group).size() == 3);
        assertEquals(java.util.Arrays.asList("用户0071", "用户0073", "用户0072"), names(MemberManager.getGroupMemberList(group)));
        // The same call with an empty key gives 2 once the synced rows exist.
        assertEquals(2, MemberManager.getGroupMemberManager(group, ""));
        assertEquals(java.util.Collections.singletonList("用户0072"), names(MemberManager.getGroupMemberList(group, "0072")));

        String bId = Utils.getTencentUserId(b);
        // The rename returns the updated row, and a later lookup by group and member id sees the
        // new name.
        GroupMemberInfo renamed = MemberManager.updateGroupMember(group, bId, "小王", "");
        assertEquals("小王", renamed.getUsername());
        assertEquals("小王", MemberManager.getUsername(group, bId, ""));
        // Deleting b leaves only me and c, in the same relative order as before.
        MemberManager.deleteGroupMember(group, bId);
        assertEquals(java.util.Arrays.asList("用户0071", "用户0073"), names(MemberManager.getGroupMemberList(group)));
    }
}
