/*
 * Lists the user's groups, sorted so that plain groups come first, and opens a group chat when a
 * row is tapped. This fragment loads nothing itself. Pulling to refresh only posts a RefreshEvent
 * on EventBus, and the rows and the end of the refresh animation arrive only through updateList
 * and refreshFinish. Because updateList may be called before the view exists, the list is parked
 * in a field and handed to the adapter by initView. Each row shows the avatar, name, member count
 * and the hidden and muted markers, and the last row also shows the total number of groups.
 */
package com.briberio.im.activity.friends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.GroupListEntity;
import com.briberio.im.activity.friends.FriendsGroupListActivity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.databinding.LayoutNormalListBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsGroupFragment extends Fragment implements OnRefreshListener, OnItemClickListener {

    private LayoutNormalListBinding groupBinding;
    private GroupAdapter adapter;
    /**
     * Holds a list delivered by updateList before the adapter exists; initView passes it on, and
     * later lists go straight to the adapter.
     */
    private List<GroupListEntity.GroupsBean> list;

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        groupBinding = LayoutNormalListBinding.inflate(inflater);
        initView();
        return groupBinding.getRoot();
    }

    private void initView() {
        groupBinding.swipeRefresh.setOnRefreshListener(this);
        // Only refresh is enabled, because the full list arrives in a single updateList call.
        groupBinding.swipeRefresh.setEnableLoadMore(false);
        adapter = new GroupAdapter();
        groupBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        groupBinding.recyclerView.setAdapter(adapter);
        groupBinding.recyclerView.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        adapter.setEmptyView(groupBinding.empty.noData);
        adapter.setMOnItemClickListener(this);
        // Picks up any list that arrived before the view was created; the value is still null if
        // no list has arrived yet.
        adapter.setList(list);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Nothing is loaded here, and the refresh spinner keeps running until refreshFinish is
        // called.
        EventBus.getDefault().post(new FriendsGroupListActivity.RefreshEvent());
    }

    public void updateList(List<GroupListEntity.GroupsBean> list) {
        // Collections.sort reorders the given list in place, so the caller's list object is
        // reordered too.
        sortGroup(list);
        if (adapter != null) {
            adapter.setList(list);
        } else {
            this.list = list;
        }
    }
    public void refreshFinish(){
        // Covers calls made before the view has been created, when there is no refresh animation
        // to stop.
        if(groupBinding != null){
            groupBinding.swipeRefresh.finishRefresh();
        }
    }
    private void sortGroup(List<GroupListEntity.GroupsBean> groupssBeans) {
        // Muted groups go after normal ones, hidden after muted, hidden and muted last
        Collections.sort(groupssBeans, (o1, o2) -> {
            int toppingO1 = 0;
            int toppingO2 = 0;
            int typeO1 = o1.getQuiet();
            String identifyO1 = o1.getImGroupId();
            // The rank is 3 when the group is muted (quiet == 1) and hidden, 2 when it is only
            // hidden, 1 when it is only muted, and 0 otherwise; for example, a hidden group that
            // is not muted gets 2 and sorts after a visible muted group with 1.
            toppingO1 = typeO1 == 1 && HideConversationManager.INSTANCE.isHide(identifyO1) ? 3 : HideConversationManager.INSTANCE.isHide(identifyO1) ? 2 : typeO1 == 1 ? 1 : 0;
            int typeO2 = o2.getQuiet();
            String identifyO2 = o2.getImGroupId();

            toppingO2 = typeO2 == 1 && HideConversationManager.INSTANCE.isHide(identifyO2) ? 3 : HideConversationManager.INSTANCE.isHide(identifyO2) ? 2 : typeO2 == 1 ? 1 : 0;
            // The compare is ascending, so lower ranks come first.
            return Integer.compare(toppingO1, toppingO2);
        });
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View view, int position) {
        // The item is read from the adapter passed to the callback, so the position refers to the
        // sorted order shown on screen.
        GroupListEntity.GroupsBean entity = (GroupListEntity.GroupsBean) adapter.getItem(position);
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("numGroup", entity.getMemberNum() + "");
        intent.putExtra("identify", entity.getImGroupId());
        intent.putExtra("name", entity.getGroupName());
        intent.putExtra("photo", entity.getAvatar());
        // The conversation type marks this as a group chat for ChatActivity; the other extras
        // carry the member count as a string, the IM group id, the name and the avatar.
        intent.putExtra("type", TIMConversationType.Group);
        //将聊天信息的类型跟群号传到下个页面
        Utils.startActivity(getContext(), intent);
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View view, int position) {

    }

    /**
     * Binds each GroupsBean to an item_friends_group row through GroupHolder;
     * getViewHolderByViewType and getLayoutIdByViewType ignore viewType, so every row uses
     * GroupHolder and that layout.
     */
    class GroupAdapter extends ZZAdapter<GroupListEntity.GroupsBean> {

        @Override
        protected ZZViewHolder getViewHolderByViewType(View rootView, int viewType) {
            return new GroupHolder(rootView);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_friends_group;
        }
    }

    /**
     * As an inner class of the fragment, the holder reads the fragment's adapter field to get the
     * total row count.
     */
    class GroupHolder extends ZZViewHolder<GroupListEntity.GroupsBean> {
        TextView itemName;
        TextView itemNumber;
        TextView itemTotal;
        ImageView itemImage;
        ImageView hideImage;
        ImageView disturbImage;

        GroupHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View rootView) {
            itemName = rootView.findViewById(R.id.item_name);
            itemNumber = rootView.findViewById(R.id.item_number);
            itemTotal = rootView.findViewById(R.id.item_total);
            itemImage = rootView.findViewById(R.id.item_image);
            hideImage = rootView.findViewById(R.id.item_hide);
            disturbImage = rootView.findViewById(R.id.item_disturb);
        }

        @Override
        public void updateView(int position, GroupListEntity.GroupsBean t) {
            NetImageUtil.loadImage(itemImage, t.getAvatar());
            itemName.setText(t.getGroupName());
            itemNumber.setText(t.getMemberNum() + "人");
            // The total label is filled on every row but shown only on the last one; with 4
            // groups, only position 3 shows it, with a count of 4.
            itemTotal.setText("共" + adapter.getCount() + "个群");
            itemTotal.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            // The hidden state comes from HideConversationManager by IM group id, the same test
            // sortGroup uses, so the markers agree with the sort order.
            hideImage.setVisibility(HideConversationManager.INSTANCE.isHide(t.getImGroupId()) ? View.VISIBLE : View.GONE);
            // The muted marker uses the same quiet == 1 test that gives ranks 1 and 3 in
            // sortGroup.
            disturbImage.setVisibility(t.getQuiet() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
