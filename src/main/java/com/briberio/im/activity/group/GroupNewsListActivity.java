/*
 * Lists a group's announcements page by page and shows a one-line summary of the group's rules,
 * with entry points to add an announcement and to view or create the rules. The "manager" extra
 * decides which actions appear. onResume reloads both the rules summary and page 1 of the list, so
 * returning from the add or edit screens shows fresh data. Pull-to-refresh and load-more go
 * through onRefresh and onLoadMore, which track currentPage and call groupNoticeList. groupXz
 * stores the rules record in newsEntity, and the click on the rules entry reads it to choose
 * between creating and viewing.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.GroupNewsListAdapter;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityGroupNewsListBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 群消息列表
 */
public class GroupNewsListActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private ActivityGroupNewsListBinding binding;
    /**
     * Role from the "manager" extra; the switch below treats 0 as an ordinary member and 1 and 2
     * as the roles that may add content.
     */
    private int manager = 0;
    private String groupId = "";
    /**
     * Rules record from the last groupXz reply. It stays null until that reply arrives, and the
     * click handler treats null like empty.
     */
    private GroupNewsEntity newsEntity = null;
    private GroupNewsListAdapter adapter;
    /**
     * Last page requested: onLoadMore increments it, and onRefresh and onResume reset it to 1.
     */
    private int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_news_list);
        StatusBarUtil.setStatusBar(this);

        manager = getIntent().getIntExtra("manager", 0);
        groupId = getIntent().getStringExtra("groupId");

        binding.titleBack.setOnClickListener(this);
        binding.titleRight.setOnClickListener(this);
        binding.toXuzhi.setOnClickListener(this);

        // A value other than 0, 1 or 2 leaves the add button as the layout declares it.
        switch (manager) {
            // 添加公告，只有群聊天的群主和管理员有权限操作。
            case 0:
                // 普通成员
                binding.titleRight.setVisibility(View.GONE);
                break;
            case 1:
                // 群主
            case 2:
                // 管理员
                binding.titleRight.setVisibility(View.VISIBLE);
                break;
        }

        initBaseView();
    }

    private void initBaseView() {
        // 给群成员的列表
        adapter = new GroupNewsListAdapter(this, manager, groupId);
        binding.list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.list.recyclerView.setAdapter(adapter);

        // One listener object handles both pull-to-refresh and load-more.
        binding.list.swipeRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.title_back:   // 返回
                finish();
                break;
            case R.id.title_right:
                // 添加公告 （只有群聊天的群主和管理员有权限操作）
                intent = new Intent(this, GroupAddNoticeActivity.class);
                intent.putExtra("title", "添加群公告");
                intent.putExtra("groupId", groupId);
                break;
            case R.id.to_xuzhi:     // 群须知
                // 添加群须知
                if (newsEntity == null || newsEntity.getContent() == null || newsEntity.getContent().isEmpty()) {
                    switch (manager) {
                        case 1:
                        case 2:
                            Intent addIntent = new Intent(this, GroupNewsActivity.class);
                            addIntent.putExtra("title", "添加群须知");
                            addIntent.putExtra("groupId", groupId);
                            Utils.startActivity(this, addIntent);
                            break;
                    }
                    return;
                } else {
                    // Only the rules fields are passed, with no noticeId or images extras, so the
                    // detail screen shows no image grid.
                    intent = new Intent(this, GroupNewsDetailActivity.class);
                    // 群须知
                    intent.putExtra("title", "须知详情");
                    // 群规详情
                    intent.putExtra("title_name", newsEntity.getTitle());
                    // 群主、管理员
                    intent.putExtra("user_name", newsEntity.getUserName());
                    //群规内容
                    intent.putExtra("content", newsEntity.getContent());
                    //时间
                    intent.putExtra("time", newsEntity.getPublishTime());
                    // 身份
                    intent.putExtra("manager", manager);
                    intent.putExtra("groupId", groupId);
                }
                break;
        }
        // Starts the intent built by the add-announcement or rules-view branch.
        Utils.startActivity(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 公告须知
        groupXz();
        // 公告列表
        LoadingDialogUtil.show(this);
        // Reset together with the page-1 request, so a load-more after returning asks for page 2.
        currentPage = 1;
        groupNoticeList(1);
    }

    /**
     * 群公告列表
     */
    private void groupNoticeList(int page) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceGroupId(groupId)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", String.valueOf(page)));

        HttpMethods.getInstance().groupNoticeList(parts, new HttpObserver<List<GroupNewsEntity>>() {
            @Override
            public void onNext(List<GroupNewsEntity> newsList) {
                // Page 1 replaces the adapter's rows and later pages append to them; a refresh
                // after three loaded pages leaves only page 1.
                if (page == 1) {
                    adapter.setList(newsList);
                } else {
                    adapter.addList(newsList);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                binding.list.swipeRefresh.finishRefresh();
                binding.list.swipeRefresh.finishLoadMore();
            }
        });
    }

    /**
     * 获取群须知
     */
    private void groupXz() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceGroupId(groupId)));
        HttpMethods.getInstance().groupXz(parts, new HttpObserver<GroupNewsEntity>() {
            @Override
            public void onNext(GroupNewsEntity groupNewsEntity) {
                // Stored even when null or empty, so the click handler sees the current state.
                newsEntity = groupNewsEntity;
                if (groupNewsEntity == null || groupNewsEntity.getContent() == null || groupNewsEntity.getContent().isEmpty()) {
                    // 对群好友说些什么吧...
                    binding.xzName.setText("");
                    binding.xzName.setHint("对群好友说些什么吧");
                    return;
                }
                // Renders the author in darker grey and the publish time in lighter grey,
                // separated by four spaces, through Html.fromHtml.
                String content = "<font color='#666666'>" + groupNewsEntity.getUserName() + "</font><font color='#999999'>    " + groupNewsEntity.getPublishTime() + "</font>";
                binding.xzName.setText(Html.fromHtml(content));
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before requesting, so after the first page the request is for page 2.
        currentPage++;
        groupNoticeList(currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        groupNoticeList(currentPage);
    }
}
