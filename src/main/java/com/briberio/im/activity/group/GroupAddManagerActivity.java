/*
 * Shows the members of one group, minus the ids in removeId, and lets the user pick several to
 * return as new managers. getData rebuilds the list from MemberManager using the current search
 * text. The selection lives in selectList, which the holders read to draw check states. Refresh is
 * driven by events: onRefresh posts main_group_news, and the list reloads when a
 * main_group_refresh event for the same identify comes back. The title button returns the selected
 * identifies, joined into one string under result_str, with RESULT_OK.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.databinding.ItemFriendsBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊成员列表
 */
public class GroupAddManagerActivity extends BaseActivity<ActivityRecycleBinding> implements TextWatcher, OnRefreshListener {

    /**
     * Holds the selected members in tap order; the contains checks on it use GroupMemberInfo's
     * equals.
     */
    private List<GroupMemberInfo> selectList = new ArrayList<>();
    private MemberAdapter adapter;

    /**
     * Group identifier from the intent; it is also used to match incoming refresh events.
     */
    private String identify = "";
    private String removeId = "";
    private String searchName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        // Registered before the first onRefresh so that a reply to that request can be received.
        EventBus.getDefault().register(this);
        identify = getIntent().getStringExtra("identify");
        removeId = getIntent().getStringExtra("removeId");
        bindingView.searchLinear.setVisibility(View.VISIBLE);
        bindingView.searchStr.addTextChangedListener(this);
        bindingView.swipeRefresh.setOnRefreshListener(this);
        bindingView.swipeRefresh.setEnableLoadMore(false);
        initView();
        // Triggers the first load; the list stays empty until the matching refresh event arrives
        // or the search text changes.
        onRefresh(bindingView.swipeRefresh);
    }

    @Override
    protected String onTitle() {
        return "添加管理员";
    }

    private void initView() {
        adapter = new MemberAdapter();
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        bindingView.recyclerView.setAdapter(adapter);

        setTitleRightText("完成", -1, 14);
        // Hidden until at least one member is selected.
        setTitleRightTextVisble(false);
        getTitleRightView().setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (GroupMemberInfo memberInfo : selectList) {
                ids.add(memberInfo.getIdentify());
            }
            Intent intent = new Intent();
            // The ids keep selection order and are joined by Utils.listToStringAll into a single
            // extra for the caller.
            intent.putExtra("result_str", Utils.listToStringAll(ids));
            setResult(RESULT_OK, intent);
            finish();
        });

        adapter.setMOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ZZAdapter<?> adapter, View v, int position) {
                GroupMemberInfo memberInfo = (GroupMemberInfo) adapter.getItem(position);
                // A tap toggles the member: a selected one is removed and an unselected one added.
                // Only the tapped row is redrawn, and the done button shows while one or more
                // members remain selected.
                if (selectList.contains(memberInfo)) {
                    selectList.remove(memberInfo);
                }  else {
                    selectList.add(memberInfo);
                }
                adapter.notifyItemChanged(position);
                setTitleRightTextVisble(selectList.size() > 0);
            }

            @Override
            public void onItemLongClick(ZZAdapter<?> adapter, View v, int position) {

            }
        });
    }

    private void getData() {
        // Every reload drops the selection, including each search edit, because the rows are
        // rebuilt.
        selectList.clear();
        List<GroupMemberInfo> memberInfos = new ArrayList<>();
        List<String> removeList = Utils.strToList(removeId);
        for(GroupMemberInfo info : MemberManager.getGroupMemberList(Utils.getTencentGroupId(identify), searchName)) {
            // A member is skipped when its identify is one of the comma-separated removeId entries.
            if (removeList.contains(info.getIdentify())) {
                continue;
            }
            memberInfos.add(info);
        }
        adapter.setList(memberInfos);
        // The no-data view appears only when a search has no results; an empty list with no search
        // text shows nothing, e.g. when every member is listed in removeId.
        if (memberInfos.size() == 0 && !TextUtils.isEmpty(searchName)) {
            bindingView.groupSubNodata.setVisibility(View.VISIBLE);
        } else {
            bindingView.groupSubNodata.setVisibility(View.GONE);
        }
    }

    class MemberAdapter extends ZZAdapter<GroupMemberInfo> {

        @Override
        protected ZZViewHolder<GroupMemberInfo> getViewHolderByViewType(View itemView, int viewType) {
            return new MemberHolder(itemView);
        }

        @Override
        protected int getLayoutIdByViewType(int viewType) {
            return R.layout.item_friends;
        }
    }

    class MemberHolder extends ZZViewHolder<GroupMemberInfo> {
        ItemFriendsBinding binding;
        MemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View convertView) {
            this.binding = ItemFriendsBinding.bind(convertView);
        }

        @Override
        public void updateView(int position, GroupMemberInfo item, boolean isSelect, boolean isLast) {
            super.updateView(position, item, isSelect, isLast);
            // Hides the divider under the last row, then delegates to the base update.
            binding.itemLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }

        @Override
        public void updateView(int position, GroupMemberInfo item) {
            if (item == null) {
                return;
            }
            binding.itemMore.setVisibility(View.GONE);
            NetImageUtil.loadImage(binding.itemPhoto, item.getAvatar(), R.drawable.head_wdl);
            binding.itemName.setText(item.getUsername());
            binding.deleteCheck.setVisibility(View.VISIBLE);
            // Checked rows get grey text and a ticked box, and others get dark text and an empty
            // box; both branches set the state because holders are reused.
            if (selectList.contains(item)) {
                binding.itemName.setTextColor(Color.parseColor("#999999"));
                binding.deleteCheck.setChecked(true);
            } else {
                binding.itemName.setTextColor(Color.parseColor("#333333"));
                binding.deleteCheck.setChecked(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        String tag = msgEvent.getTag();
        // The tag and the group identify are both compared ignoring case, so events for other
        // groups are ignored. finishRefresh ends the pull-to-refresh animation once the data has
        // been reloaded.
        if (tag.equalsIgnoreCase("main_group_refresh") && msgEvent.getIdentify().equalsIgnoreCase(identify)) {
            getData();
            bindingView.swipeRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //查询最新群成员
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change filters at once with the full text; there is no debounce.
        searchName = s.toString();
        getData();
    }
}
