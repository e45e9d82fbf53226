/*
 * Lists the user's groups in one RecyclerView, optionally in a choice mode for picking groups. The
 * intent extras stateChoice and singleChoice set the mode. In choice mode, the adapter's choice
 * callback rebuilds strList with prefixed ids, and the title-right done button posts them in a
 * MessageCancelEvent and closes. Each onResume shows the loading dialog and reloads page 1 through
 * onRefresh. initData requests the owned, managed and joined groups, tags each item with its
 * category and replaces the adapter data.
 */
package com.briberio.im.activity.friends;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.GroupListEntity;
import com.briberio.im.activity.friends.adapter.FriendGroupAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsGroupActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, OnLoadMoreListener {
    private ActivityRecycleBinding binding;
    private FriendGroupAdapter adapter;
    private boolean stateChoice = false;
    private List<String> strList = new ArrayList<>();
    private int indexPage = 1;
    private boolean singleChoice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        binding.swipeRefresh.setOnRefreshListener(this);
        // Load-more is disabled, so only pull-to-refresh and onResume start a load in practice.
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.swipeRefresh.setOnLoadMoreListener(this);
        stateChoice = getIntent().getBooleanExtra("stateChoice", false);
        singleChoice = getIntent().getBooleanExtra("singleChoice", false);
        // The done button is only set up in choice mode, so onClick's title_right branch can only
        // run then.
        if (stateChoice) {
            setTitleRightText("完成", 0, 0);
            getTitleRightView().setOnClickListener(this);
        }
        initBaseView();
    }

    private void initBaseView() {
        adapter = new FriendGroupAdapter(FriendsGroupActivity.this, stateChoice);
        adapter.setSingleChoice(singleChoice);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Receives the current selection. strList is cleared and rebuilt each time rather than
        // appended to, so it always mirrors the adapter's last report, each id carrying the fixed
        // prefix.
        adapter.setOnChoiceListener(strings -> {
            strList.clear();
            for (String s : strings) {
                strList.add("tj_group_jiuzumao_customer_pro_v1_" + s);
            }
        });
    }

    private void initData(int index) {
        // Builds a raw list of multipart text parts: the page number and a fixed page size of 10.
        ArrayList list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("page", index + ""));
        list.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"));
        HttpMethods.getInstance().selfGroups(list, new HttpObserver<GroupListEntity>() {
            @Override
            public void onNext(GroupListEntity groupListEntity) {
                // Replaces the data rather than appending, so each response fully defines the
                // list. Items are added in owner, managed, joined order, and each is tagged with
                // its category first.
                adapter.dataList.clear();
                if (groupListEntity.getOwnerGroups() != null) {
                    for (GroupListEntity.GroupsBean item : groupListEntity.getOwnerGroups()) {
                        item.setType(GroupListEntity.GroupType.OWNER);
                        adapter.dataList.add(item);
                    }
                }
                if (groupListEntity.getManageGroups() != null) {
                    for (GroupListEntity.GroupsBean item : groupListEntity.getManageGroups()) {
                        item.setType(GroupListEntity.GroupType.MANAGE);
                        adapter.dataList.add(item);
                    }
                }
                if (groupListEntity.getGroups() != null) {
                    for (GroupListEntity.GroupsBean item : groupListEntity.getGroups()) {
                        item.setType(GroupListEntity.GroupType.ADD_OTHER);
                        adapter.dataList.add(item);
                    }
                }
                // The response's total, not the number of items added here, is passed to the
                // adapter.
                adapter.setGroupNum(groupListEntity.getTotal());
                adapter.notifyDataSetChanged();
                // The empty view shows when all three categories came back null or empty.
                if (adapter.getItemCount() == 0) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.swipeRefresh.finishRefresh();
                binding.swipeRefresh.finishLoadMore();
            }
        });
    }

    @Override
    protected String onTitle() {
        return "群聊";
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.indexPage = 1;
        initData(indexPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading dialog on every resume, including the first, then reloads page 1.
        LoadingDialogUtil.show(this);
        onRefresh(binding.swipeRefresh);
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(this);
        if (v.getId() == R.id.title_right) {
            // Drops rapid repeat taps, so the event is not posted and finish is not called twice.
            if (Utils.isFastClick()) {
                return;
            }
            // strList is empty if nothing was chosen, and the event is still posted in that case.
            EventBus.getDefault().post(new MessageCancelEvent("msg_send_other", strList));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(indexPage + 1);
    }
}
