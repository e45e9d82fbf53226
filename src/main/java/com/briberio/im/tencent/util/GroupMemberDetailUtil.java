/*
 * Chooses which profile screen to open when a user's identifier is tapped. The current user goes
 * to their own data screen. In a group chat, both members' info is fetched from the group. Their
 * roles and a locally stored per-group flag then choose between a toast with no navigation, the
 * member-management screen and the friend detail screen. Every other case, including fetch errors
 * and short results, goes to the friend detail screen through startNorFriendDetail.
 */
package com.briberio.im.tencent.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMValueCallBack;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.group.ManageGroupMemberActivity;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：群成员信息和好友信息进行跳转
 */
public class GroupMemberDetailUtil {

    /**
     * 通过IM的id获取群成员信息，来进行好友添加、更多，群操作权限等信息
     *
     * @param context
     * @param identify
     */
    public static void navToDetail(Context context, TIMConversationType chatType, String peer, String identify) {
        LoginEntity userEntity = UserManager.getCurrentUser();
        // Without a logged-in user the tap is ignored.
        if (userEntity == null) {
            return;
        }
        // The self check uses compareIdentify rather than equals. identify is converted with
        // getTencentUserId before the group query, so it is not assumed to match the stored
        // identifier's form.
        if (Utils.compareIdentify(userEntity.getIdentifier(), identify)) {
            Intent intent = new Intent(context, MineDataActivity.class);
            Utils.startActivity(context, intent);
            return;
        }
        //群聊中根据双方在群内的角色决定跳转页面
        if (chatType == TIMConversationType.Group) {
            // Both ids are requested in one call so the two roles can be compared.
            List<String> list = new ArrayList<>();
            list.add(userEntity.getIdentifier());
            list.add(Utils.getTencentUserId(identify));
            TIMGroupManager.getInstance().getGroupMembersInfo(Utils.getTencentGroupId(peer), list, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {

                @Override
                public void onError(int i, String s) {
                    // Any error from the group query falls back to the plain friend screen instead
                    // of leaving the tap with no result.
                    startNorFriendDetail(context, identify);
                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfoList) {
                    // Fewer than two members returned means the roles can't be compared, so the
                    // plain friend screen opens.
                    if (timGroupMemberInfoList == null || timGroupMemberInfoList.size() < 2) {
                        startNorFriendDetail(context, identify);
                        return;
                    }
                    TIMGroupMemberInfo me;
                    TIMGroupMemberInfo other;
                    // The result order is not assumed: the entry matching the current identifier
                    // is taken as me, and the other as the tapped user.
                    if (userEntity.getIdentifier().equals(timGroupMemberInfoList.get(0).getUser())) {
                        me = timGroupMemberInfoList.get(0);
                        other = timGroupMemberInfoList.get(1);
                    } else {
                        me = timGroupMemberInfoList.get(1);
                        other = timGroupMemberInfoList.get(0);
                    }
                    TIMGroupMemberRoleType myType = me.getRole();
                    TIMGroupMemberRoleType otherType = other.getRole();
                    //群内禁止私聊的标记，为1时普通成员之间不能查看资料
                    int flag = Utils.getIntValue(context, "forbidPrivate" + Utils.getTencentGroupId(peer));
                    // Only two Normal members are blocked by the flag; owners and admins on either
                    // side always pass this check.
                    if (myType == TIMGroupMemberRoleType.Normal && otherType == TIMGroupMemberRoleType.Normal && flag == 1) {
                        ZZToast.showInfo("群主已开启'群成员授权'");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("linkId", Utils.getServiceUserId(identify));
                        // The owner gets the management screen for anyone; an admin gets it only
                        // for Normal members. For example, an admin tapping the owner or another
                        // admin, or a Normal member tapping anyone, gets the friend screen.
                        if (myType == TIMGroupMemberRoleType.Owner || (myType == TIMGroupMemberRoleType.Admin && otherType == TIMGroupMemberRoleType.Normal)) {
                            intent.setClass(context, ManageGroupMemberActivity.class);
                            intent.putExtra("groupId", Utils.getTencentGroupId(peer));
                            // The extra named identify carries the viewer's role, not a user id.
                            intent.putExtra("identify", myType);
                            // An empty or null name card becomes an empty string, so this extra is
                            // never null.
                            intent.putExtra("nick", TextUtils.isEmpty(other.getNameCard()) ? "" : other.getNameCard());
                        } else {
                            intent.setClass(context, FriendsNewDetailActivity.class);
                            intent.putExtra("way", 3);
                        }
                        Utils.startActivity(context, intent);
                    }
                }
            });
        } else {
            // One-to-one and other conversation types skip the role checks.
            startNorFriendDetail(context, identify);
        }
    }

    /**
     * Opens friend detail with linkId from getServiceUserId and way 3, the same extras the group
     * branch sets in its friend-screen case.
     */
    public static void startNorFriendDetail(Context context, String identify) {
        Intent intent = new Intent(context, FriendsNewDetailActivity.class);
        intent.putExtra("linkId", Utils.getServiceUserId(identify));
        intent.putExtra("way", 3);
        Utils.startActivity(context, intent);
    }

}
