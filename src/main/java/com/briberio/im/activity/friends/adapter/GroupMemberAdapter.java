/*
 * Shows group members with a display name from MemberManager and a role badge from the locally
 * cached member record. Each bind also asks the Tencent IM SDK for that member's current info, at
 * most once per 5 seconds per member id. When the role, rank title, name card or nickname differ
 * from the cache it writes them to Realm asynchronously and rebinds the row. The 5 second limit
 * keeps that rebind from starting another fetch straight away, and a tap opens the member's detail
 * in the group given to the constructor.
 */
package com.briberio.im.activity.friends.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import io.realm.Realm;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/*
 * 群聊 - 群成员
 */
public class GroupMemberAdapter extends ZZAdapter<GroupMemberInfo> implements OnItemClickListener {

    private String identify;
    /**
     * Shared by every instance and keyed only by member id, so one member in two groups shares a
     * single 5 second limit. Weak keys let entries drop once the key strings are unreferenced,
     * which only allows an earlier refetch.
     */
    private static final Map<String, Long> updateTime = new WeakHashMap<>();

    public GroupMemberAdapter(String identify) {
        this.identify = identify;
        setMOnItemClickListener(this);
    }

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new GroupMemberHolder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_group_member_identity;
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
        GroupMemberInfo entity = getItem(position);
        GroupMemberDetailUtil.navToDetail(view.getContext(),
                TIMConversationType.Group,
                identify,
                entity.getIdentify());
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {
    }

    class GroupMemberHolder extends ZZViewHolder<GroupMemberInfo> {

        ImageView avatar;
        TextView nameText;
        TextView identityText;

        GroupMemberHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initView(View convertView) {
            avatar = convertView.findViewById(R.id.item_photo);
            nameText = convertView.findViewById(R.id.item_name);
            identityText = convertView.findViewById(R.id.item_identity);
        }

        @Override
        public void updateView(int position, GroupMemberInfo entity) {
            NetImageUtil.loadImage(avatar, entity.getAvatar(), R.drawable.head_wdl);
            String groupId = entity.getGroupId();
            String userIdentify = entity.getIdentify();
            String userName = entity.getUsername();
            // The shown name comes from MemberManager.getUsername given the group, the member id
            // and the entity's own name.
            String username = MemberManager.getUsername(groupId, userIdentify, userName);
            nameText.setText(username);

            GroupMemberInfo memberInfo = MemberManager.getGroupMember(groupId, userIdentify);
            // With no cached record the member defaults to role 0 with no title and shows the
            // plain member badge.
            int manager = 0;
            String title = null;
            if (memberInfo != null) {
                title = memberInfo.getTitle();
                manager = memberInfo.getManager();
            }

            switch (manager) {
                // -99 is what getManagerByType returns for a role it does not map, shown as a
                // non-member.
                case -99:
                    identityText.setText("非成员");
                    identityText.setBackgroundResource(R.drawable.bg_corner_not_member);
                    break;
                case 0:
                    identityText.setText(TextUtils.isEmpty(title) ? "成员" : title);
                    identityText.setBackgroundResource(R.drawable.bg_corner_member);
                    break;
                case 1:
                    identityText.setText(TextUtils.isEmpty(title) ? "管理员" : title);
                    identityText.setBackgroundResource(R.drawable.bg_corner_manager);
                    break;
                case 2:
                    identityText.setText(TextUtils.isEmpty(title) ? "群主" : title);
                    identityText.setBackgroundResource(R.drawable.bg_corner_owner);
                    break;
                // Any other value hides the badge.
                default:
                    identityText.setVisibility(View.GONE);
                    break;
            }
            // The SDK call takes a list, so the single member is wrapped in one.
            List<String> memberIds = new ArrayList<>();
            memberIds.add(userIdentify);
            updateTIMInfo(groupId, memberIds, userIdentify, userName, position);
        }

        private void updateTIMInfo(String groupId, List<String> memberIds, final String sender, final String nickName, final int position) {
            // With the last fetch for this member at 1000 ms, a bind at 3000 ms (2000 < 5000)
            // returns early, while one at 7000 ms fetches and stores 7000.
            long time = updateTime.containsKey(sender) ? updateTime.get(sender) : 0;
            long timeMillis = System.currentTimeMillis();
            if ((timeMillis - time) < 5000)
                return;
            // The time is stored before the request, so a failed or ignored request also waits out
            // the 5 seconds.
            updateTime.put(sender, timeMillis);

            TIMGroupManager.getInstance().getGroupMembersInfo(groupId, memberIds, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                // Errors are ignored; the next fetch can happen once 5 seconds pass.
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                    // An empty result removes this member's cached record for the group.
                    if (timGroupMemberInfos.size() == 0) {
                        MemberManager.deleteGroupMember(groupId, sender);
                        return;
                    }
                    TIMGroupMemberInfo timGroupMemberInfo = timGroupMemberInfos.get(0);
                    if (timGroupMemberInfo == null) return;
                    // A null entry or a different user than requested is ignored.
                    if (!sender.equals(timGroupMemberInfo.getUser())) return;

                    Map<String, byte[]> map = timGroupMemberInfo.getCustomInfo();
                    // The rank custom field is decoded as UTF-8; with no rank entry the title
                    // becomes null.
                    String title = map.get("rank") != null ? new String(map.get("rank"), Charset.forName("UTF-8")) : null;
                    GroupMemberInfo memberInfo = MemberManager.getGroupMember(groupId, timGroupMemberInfo.getUser());
                    // Writes only when there is no cached record or any of role, title, name card
                    // or nickname differs; a stored null title or name card counts as a
                    // difference.
                    if (memberInfo == null
                            || (memberInfo.getManager() != getManagerByType(timGroupMemberInfo.getRole())
                            || (memberInfo.getTitle() == null || !memberInfo.getTitle().equals(title))
                            || (memberInfo.getCardName() == null || !memberInfo.getCardName().equals(timGroupMemberInfo.getNameCard())))
                            || (memberInfo.getUsername() == null || !memberInfo.getUsername().equals(nickName))) {

                        // The Realm instance opened here is closed in both the success and the
                        // error callback.
                        final Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(r -> {
                            // Inside the transaction the record is looked up again through the
                            // transaction's Realm; if absent, a new one is created with the group
                            // id, member id and the value of UserManager.getIdentify().
                            GroupMemberInfo realmMemberInfo = MemberManager.getGroupMember(r, groupId, timGroupMemberInfo.getUser());
                            if (realmMemberInfo == null) {
                                realmMemberInfo = r.createObject(GroupMemberInfo.class);
                                realmMemberInfo.setGroupId(groupId);
                                realmMemberInfo.setIdentify(sender);
                                realmMemberInfo.setUserIdentify(UserManager.getIdentify());
                            }
                            realmMemberInfo.setManager(getManagerByType(timGroupMemberInfo.getRole()));
                            realmMemberInfo.setTitle(title);
                            realmMemberInfo.setCardName(timGroupMemberInfo.getNameCard());
                            realmMemberInfo.setUsername(nickName);
                        }, () -> {
                            realm.close();
                            notifyItemChanged(position);
                        }, e -> realm.close());
                    }
                }
            });
        }

        /**
         * Normal maps to 0, Admin to 1 and Owner to 2; any other role gives -99.
         */
        private int getManagerByType(TIMGroupMemberRoleType role) {
            switch (role) {
                case Normal:
                    return 0;
                case Admin:
                    return 1;
                case Owner:
                    return 2;
            }
            return -99;
        }
    }

}
