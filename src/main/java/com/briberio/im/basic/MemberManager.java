/*
 * Reads and writes a local Realm cache of friends, group members and groups. Friend and group rows
 * are tagged with the signed-in identity from UserManager. Each call opens the default Realm on
 * its own thread. The list methods copy their results out of Realm, so callers get detached
 * objects. The single-record getters return managed objects tied to that open instance. Writes use
 * either executeTransactionAsync, which runs off the calling thread and can signal when it
 * completes, or synchronous begin/commit/cancel transactions. A group member is removed by setting
 * manager to -99, and the member list query leaves such rows out.
 */
package com.briberio.im.basic;

import android.text.TextUtils;

import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupInfo;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberManager {

  /**
   * Returns copies of this user's friends whose username or remark contains filter, one row per
   * identify, sorted by identify. Try-with-resources closes the Realm. Any exception is swallowed
   * and the list comes back empty.
   */
  public static List<FriendMemberInfo> getFriendMemberList(String filter) {
    List<FriendMemberInfo> list = new ArrayList<>();
    try (Realm realm = Realm.getDefaultInstance()) {
      String identify = UserManager.getIdentify();
      RealmResults<FriendMemberInfo> friends = realm.where(FriendMemberInfo.class)
              .equalTo("userIdentify", identify)
              .beginGroup()
              .contains("username", filter)
              .or().contains("remark", filter)
              .endGroup()
              .distinct("identify").findAll();
      RealmResults<FriendMemberInfo> sorted = friends.sort("identify");
      list.clear();
      // subList over the full range turns RealmResults into a List for copyFromRealm. The copies
      // stay readable after the instance closes.
      list.addAll(realm.copyFromRealm(sorted.subList(0, sorted.size())));
    } catch (Exception ignored) {
    }
    return list;
  }

  /**
   * Same as the filtered version but with no text filter. The Realm is closed by hand after
   * copying, which is why the copy has to come first.
   */
  public static List<FriendMemberInfo> getFriendMemberList() {
    Realm realm = Realm.getDefaultInstance();
    String identify = UserManager.getIdentify();
    List<FriendMemberInfo> list = new ArrayList<>();
    RealmResults<FriendMemberInfo> friends = realm.where(FriendMemberInfo.class)
            .beginGroup()
            .equalTo("userIdentify", identify)
            .endGroup()
            .distinct("identify")
            .findAll();
    RealmResults<FriendMemberInfo> sorted = friends.sort("identify");
    list.clear();
    list.addAll(realm.copyFromRealm(sorted.subList(0, sorted.size())));
    realm.close();
    return list;
  }

  public interface GroupMemberListener {
    void onMemberList(List<GroupMemberInfo> list);
  }

  /**
   * Uses a default instance that is not closed here, so the managed result stays readable on this
   * thread.
   */
  public static GroupMemberInfo getGroupMember(String groupId, String identify) {
    Realm realm = Realm.getDefaultInstance();
    return getGroupMember(realm, groupId, identify);
  }

  public static GroupMemberInfo getGroupMember(Realm realm, String groupId, String identify) {
    // An empty groupId returns null without a query. groupId is matched as passed, while the list
    // queries match Utils.getTencentGroupId(groupId).
    if (TextUtils.isEmpty(groupId)) return null;
    return realm.where(GroupMemberInfo.class)
            .beginGroup()
            .equalTo("groupId", groupId)
            .equalTo("identify", identify)
            .endGroup()
            .findFirst();
  }

  /**
   * identify is normalized through Utils.getTencentUserId before the lookup. Null is returned when
   * either the current user or the normalized id is empty.
   */
  public static FriendMemberInfo getFriendMember(String identify) {
    String userIdentify = UserManager.getIdentify();
    identify = Utils.getTencentUserId(identify);
    if (TextUtils.isEmpty(userIdentify) || TextUtils.isEmpty(identify)) {
      return null;
    }
    Realm realm = Realm.getDefaultInstance();
    return realm.where(FriendMemberInfo.class)
            .equalTo("userIdentify", userIdentify)
            .equalTo("identify", identify)
            .findFirst();
  }

  public static List<GroupMemberInfo> getGroupMemberList(String groupId) {
    return getGroupMemberList(groupId, "");
  }

  /**
   * Matches the mapped group id, skips rows marked -99 and rows with no identify, and keeps rows
   * whose username or cardName contains filter. Sorting is manager descending, then username
   * ascending, so a member with manager 1 comes before one with 0.
   */
  public static List<GroupMemberInfo> getGroupMemberList(String groupId, String filter) {
    if (TextUtils.isEmpty(groupId)) return new ArrayList<>();
    Realm realm = Realm.getDefaultInstance();
    // manager == -99 marks a member that has been removed from the group
    RealmResults<GroupMemberInfo> result = realm.where(GroupMemberInfo.class)
            .equalTo("groupId", Utils.getTencentGroupId(groupId))
            .notEqualTo("manager", Integer.valueOf(-99))
            .isNotEmpty("identify")
            .isNotNull("identify")
            .beginGroup()
            .contains("username", filter)
            .or()
            .contains("cardName", filter)
            .endGroup()
            .distinct("identify")
            .findAll();
    RealmResults<GroupMemberInfo> sorted = result.sort("manager", Sort.DESCENDING, "username", Sort.ASCENDING);
    List<GroupMemberInfo> list = realm.copyFromRealm(sorted.subList(0, sorted.size()));
    realm.close();
    return list;
  }

  /**
   * Only rows whose manager is exactly 1 are returned, ordered by identify.
   */
  public static List<GroupMemberInfo> getGroupManagerList(String groupId) {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<GroupMemberInfo> result = realm.where(GroupMemberInfo.class)
            .beginGroup()
            .equalTo("groupId", Utils.getTencentGroupId(groupId))
            .equalTo("manager", Integer.valueOf(1))
            .endGroup()
            .distinct("identify")
            .findAll();
    RealmResults<GroupMemberInfo> sorted = result.sort("identify");
    List<GroupMemberInfo> list = realm.copyFromRealm(sorted.subList(0, sorted.size()));
    realm.close();
    return list;
  }

  /**
   * Replaces this group's cached members in one background transaction. Active rows are deleted
   * first, but rows already marked -99 are kept. The main_group_refresh event for groupId is
   * posted only after the commit.
   */
  public static void updateGroupMemberList(final List<GroupMemberEntity> list, final String groupId) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(r -> {
      RealmResults<GroupMemberInfo> members = r.where(GroupMemberInfo.class)
              .equalTo("groupId", groupId)
              .notEqualTo("manager", Integer.valueOf(-99))
              .findAll();
      members.deleteAllFromRealm();
      for (GroupMemberEntity item : list) {
        // Entries missing an avatar or a username are not stored, so they disappear from the cache
        // after this call.
        if (TextUtils.isEmpty(item.getAvatar()) || TextUtils.isEmpty(item.getUserName())) {
          continue;
        }
        GroupMemberInfo groupMember = r.createObject(GroupMemberInfo.class);
        groupMember.setAvatar(item.getAvatar());
        groupMember.setIdentify(Utils.getTencentUserId(item.getUserId()));
        groupMember.setUsername(item.getUserName());
        groupMember.setManager(item.getManager());
        groupMember.setGroupId(groupId);
      }
    }, () -> {
      // This is posted once the transaction has committed.
      EventBus.getDefault().post(new MsgEvent("main_group_refresh", groupId));
    });
  }

  /**
   * Fully replaces the current user's friend rows in one background transaction. OnSuccess is
   * handed to Realm and runs only after the commit.
   */
  public static void updateFriendMemberList(List<FriendsSearchEntity> list, Realm.Transaction.OnSuccess OnSuccess) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(r -> {
      String userIdentify = UserManager.getIdentify();

      RealmResults<FriendMemberInfo> friendMembers = r.where(FriendMemberInfo.class).equalTo("userIdentify", userIdentify)
              .findAll();
      friendMembers.deleteAllFromRealm();

      for (FriendsSearchEntity item : list) {
        FriendMemberInfo friendMember = r.createObject(FriendMemberInfo.class);
        friendMember.setAvatar(item.getAvatar());
        friendMember.setIdentify(Utils.getTencentUserId(item.getUserId()));
        friendMember.setUsername(item.getUserName());
        friendMember.setYxNum(item.getYxNum());
        friendMember.setUserIdentify(userIdentify);
        friendMember.setRemark(item.getRemark());
        friendMember.setQuiet(item.getQuiet());
        friendMember.setGender(item.getGender());
      }
    }, OnSuccess);
  }

  /**
   * No group id is passed, so only friend data can supply the name.
   */
  public static String getUsername(String identify) {
    return getUsername(null, identify, "");
  }

  /**
   * A non-empty remark wins over the username. A null friend gives "".
   */
  public static String getFriendName(FriendMemberInfo friendMember) {
    String name = "";
    if (friendMember != null) {
      name = friendMember.getUsername();
      if (!TextUtils.isEmpty(friendMember.getRemark())) {
        name = friendMember.getRemark();
      }
    }
    return name;
  }

  /**
   * Priority runs friend remark, then group cardName, then group username, then friend username
   * (only when there is no group row), then defaultName. For example, a friend with an empty
   * remark whose group row has cardName "A" resolves to "A".
   */
  public static String getUsername(String groupId, String identify, String defaultName) {
    FriendMemberInfo friendMember = getFriendMember(identify);
    GroupMemberInfo groupMember = getGroupMember(groupId, identify);
    String name = null;
    if (friendMember != null) {
      name = friendMember.getRemark();
    }
    if (TextUtils.isEmpty(name)) {
      if (groupMember != null) {
        name = groupMember.getCardName();
        if (TextUtils.isEmpty(name)) {
          name = groupMember.getUsername();
        }
      } else if (friendMember != null) {
        name = friendMember.getUsername();
      }
    }
    return TextUtils.isEmpty(name) ? defaultName : name;
  }

  /**
   * Queues an async upsert and returns at once, without waiting for the write. The returned object
   * is a new unmanaged one built from the arguments, not the stored row. avatar and username must
   * not be null, because isEmpty is called on them.
   */
  public static FriendMemberInfo updateFriendMember(String identify, String username, String avatar) {
    String userIdentify = UserManager.getIdentify();
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(r -> {
      FriendMemberInfo friendMember = r.where(FriendMemberInfo.class)
              .equalTo("userIdentify", userIdentify)
              .equalTo("identify", identify)
              .findFirst();
      // A new row takes the arguments even when they are empty. For an existing row, the checks
      // below keep the stored values when an argument is empty.
      if (friendMember == null) {
        friendMember = r.createObject(FriendMemberInfo.class);
        friendMember.setAvatar(avatar);
        friendMember.setUsername(username);
      }
      friendMember.setIdentify(identify);
      friendMember.setUserIdentify(userIdentify);

      if (!avatar.isEmpty()) {
        friendMember.setAvatar(avatar);
      }
      if (!username.isEmpty()) {
        friendMember.setUsername(username);
      }
    });
    FriendMemberInfo friendMember = new FriendMemberInfo();
    friendMember.setAvatar(avatar);
    friendMember.setIdentify(identify);
    friendMember.setUsername(username);
    friendMember.setUserIdentify(userIdentify);
    return friendMember;
  }

  public static GroupMemberInfo updateGroupMember(String groupId, String identify, String username, String avatar) {
    // An empty identify means the current user.
    if (identify.isEmpty()) identify = UserManager.getIdentify();
    Realm realm = Realm.getDefaultInstance();
    GroupMemberInfo groupMember = null;
    try {
      realm.beginTransaction();
      groupMember = realm.where(GroupMemberInfo.class)
              .equalTo("groupId", groupId)
              .equalTo("identify", identify)
              .findFirst();
      // This method only updates. When no row exists, the transaction is cancelled and null is
      // returned.
      if (groupMember == null) {
        realm.cancelTransaction();
        return null;
      }
      // When the username and avatar already match, ignoring case, nothing is written and the
      // managed row is returned.
      if (groupMember.getUsername().equalsIgnoreCase(username)
              && avatar.equalsIgnoreCase(groupMember.getAvatar())) {
        realm.cancelTransaction();
        return groupMember;
      }
      if (!avatar.isEmpty()) {
        groupMember.setAvatar(avatar);
      }
      if (!username.isEmpty()) {
        groupMember.setUsername(username);
      }
      realm.commitTransaction();
    } catch (Exception e) {
      e.printStackTrace();
      realm.cancelTransaction();
    }
    return groupMember;
  }

  public static void deleteGroupMember(String groupId, String identify) {
    if (identify.isEmpty()) identify = UserManager.getIdentify();
    Realm realm = Realm.getDefaultInstance();
    GroupMemberInfo groupMember = null;
    try {
      realm.beginTransaction();
      groupMember = realm.where(GroupMemberInfo.class)
              .equalTo("identify", identify)
              .equalTo("groupId", groupId)
              .findFirst();
      if (groupMember == null) {
        realm.cancelTransaction();
        return;
      }
      // members are marked as removed rather than deleted
      groupMember.setManager(-99);
      realm.commitTransaction();
    } catch (Exception e) {
      e.printStackTrace();
      realm.cancelTransaction();
    }
  }

  /**
   * Asynchronously deletes every row with this identify for the current user. identify is matched
   * as passed, not normalized.
   */
  public static void deleteFriend(String identify) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(r -> r.where(FriendMemberInfo.class)
            .equalTo("identify", identify)
            .equalTo("userIdentify", UserManager.getIdentify())
            .findAll()
            .deleteAllFromRealm());
  }

  /**
   * Uses one synchronous transaction per entry, so a failure rolls back only that entry and the
   * loop moves on. A manager of -1 means no change for existing rows. New rows with -1 keep the
   * field's default.
   */
  public static void updateOrCreateGroupMember(List<GroupMemberInfo> list) {
    Realm realm = Realm.getDefaultInstance();
    for (GroupMemberInfo info : list) {
      try {
        realm.beginTransaction();
        GroupMemberInfo member = realm.where(GroupMemberInfo.class)
                .equalTo("identify", info.getIdentify())
                .equalTo("groupId", info.getGroupId())
                .findFirst();
        if (member != null) {
          member.setAvatar(info.getAvatar());
          member.setIdentify(info.getIdentify());
          member.setUsername(info.getUsername());
          member.setIdentify(info.getIdentify());
          if (info.getManager() != -1) {
            member.setManager(info.getManager());
          }
          realm.commitTransaction();
          continue;
        }
        GroupMemberInfo localGroupMemberInfo = realm.createObject(GroupMemberInfo.class);
        localGroupMemberInfo.setAvatar(info.getAvatar());
        localGroupMemberInfo.setIdentify(info.getIdentify());
        localGroupMemberInfo.setUsername(info.getUsername());
        // yxNum is set only on newly created rows. Existing rows keep their stored value.
        localGroupMemberInfo.setYxNum(info.getYxNum());
        localGroupMemberInfo.setGroupId(info.getGroupId());
        if (info.getManager() != -1) {
          localGroupMemberInfo.setManager(info.getManager());
        }
        realm.commitTransaction();
      } catch (Exception e) {
        e.printStackTrace();
        realm.cancelTransaction();
      }
    }
  }

  public static int getGroupMemberManager(String groupId, String identify) {
    // An empty identify means the current user.
    if (identify.isEmpty()) identify = UserManager.getIdentify();

    Realm realm = Realm.getDefaultInstance();
    GroupMemberInfo member = realm.where(GroupMemberInfo.class)
            .equalTo("identify", identify)
            .equalTo("groupId", groupId)
            .findFirst();
    // With no local row, this returns 0 and posts main_group_news carrying the group to sync.
    if (member == null) {
      EventBus.getDefault().post(new MsgEvent("main_group_news", groupId));
      return 0;
    }
    return member.getManager();
  }

  /**
   * Upserts a group in a background transaction. userIdentify is read on the calling thread. The
   * lookup passes the transaction's own Realm r, because the background thread cannot use the
   * caller's instance. Rows are found by groupId alone, and an empty name or avatar keeps the
   * previous value.
   */
  public static void updateOrCreateGroup(String groupId, String name, String avatar) {
    String userIdentify = UserManager.getIdentify();
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync(r -> {
      GroupInfo group = getGroupInfo(r, groupId);
      if (group == null) {
        group = r.createObject(GroupInfo.class);
        group.setUserIdentify(userIdentify);
      }
      group.setGroupId(groupId);
      if (!TextUtils.isEmpty(name))
        group.setName(name);
      if (!TextUtils.isEmpty(avatar))
        group.setAvatar(avatar);
    });
  }

  /**
   * Returns a managed object from a default instance that is not closed here.
   */
  public static GroupInfo getGroupInfo(String groupId) {
    Realm realm = Realm.getDefaultInstance();
    return getGroupInfo(realm, groupId);
  }

  public static GroupInfo getGroupInfo(Realm realm, String groupId) {
    return realm.where(GroupInfo.class)
            .equalTo("groupId", groupId)
            .findFirst();
  }

  /**
   * Returns copies of the current user's groups, one per groupId, and closes the instance after
   * copying.
   */
  public static List<GroupInfo> getGroupList() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<GroupInfo> result = realm.where(GroupInfo.class)
            .equalTo("userIdentify", UserManager.getIdentify())
            .distinct("groupId").findAll();
    List<GroupInfo> list = realm.copyFromRealm(result.subList(0, result.size()));
    realm.close();
    return list;
  }

}
