/*
 * Shows group members supplied as string maps, each with an avatar, name and role badge, in a
 * ZZAdapter list. The role comes from the "manager" entry parsed as a number, and a non-empty
 * "rank" replaces the default label. The adapter is its own item click listener: a tap opens
 * member detail for the stored identify and the row's "userId" after Utils.getTencentUserId
 * converts it.
 */
package com.briberio.im.activity.friends.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.Map;

/*
 * 群聊 - 群成员
 */
public class GroupConfirmAdapter extends ZZAdapter<Map<String, String>> implements OnItemClickListener {

    /**
     * Sent with every tap to GroupMemberDetailUtil.navToDetail alongside the member id.
     */
    private String identify;

    public GroupConfirmAdapter(String identify) {
        this.identify = identify;
        // Registering itself here routes every row tap to onItemClick below.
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
        // Reads the map for the tapped row; its "userId" entry is converted before navigation.
        Map<String, String> userInfoEntity = getItem(position);
        GroupMemberDetailUtil.navToDetail(view.getContext(),
                TIMConversationType.Group,
                identify,
                Utils.getTencentUserId(userInfoEntity.get("userId")));
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {
    }

    class GroupMemberHolder extends ZZViewHolder<Map<String, String>> {

        ImageView avatar;
        TextView name;
        TextView identity;

        GroupMemberHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initView(View convertView) {
            avatar = convertView.findViewById(R.id.item_photo);
            name = convertView.findViewById(R.id.item_name);
            identity = convertView.findViewById(R.id.item_identity);
        }

        @Override
        public void updateView(int position, Map<String, String> map) {
            NetImageUtil.loadImage(avatar, map.get("avatar"), R.drawable.head_wdl);
            name.setText(map.get("userName"));
            // Defaults to 0 so a missing or non-numeric "manager", e.g. "abc" or null, falls
            // through the catch and shows the member badge.
            int manager = 0;
            try {
                manager = Integer.parseInt(map.get("manager"));
            } catch (Exception ignored) {
            }

            // A non-empty rank replaces the default label for whichever role applies.
            String title = map.get("rank");
            // 0 is member, 1 administrator, 2 owner, each with its own background; any other
            // number changes neither text nor background.
            switch (manager) {
                case 0:
                    identity.setText(TextUtils.isEmpty(title) ? "成员" : title);
                    identity.setBackgroundResource(R.drawable.bg_corner_member);
                    break;
                case 1:
                    identity.setText(TextUtils.isEmpty(title) ? "管理员" : title);
                    identity.setBackgroundResource(R.drawable.bg_corner_manager);
                    break;
                case 2:
                    identity.setText(TextUtils.isEmpty(title) ? "群主" : title);
                    identity.setBackgroundResource(R.drawable.bg_corner_owner);
                    break;
            }
        }
    }

}
