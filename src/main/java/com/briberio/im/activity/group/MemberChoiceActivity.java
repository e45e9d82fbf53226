/*
 * Lets the user choose one member of a group other than themselves and returns the choice. Members
 * come from MemberManager. When a member has no avatar or username, or the list is empty, a
 * "main_group_news" event asks for the group data again. getData() reruns when a
 * "main_group_refresh" event for the same group arrives. The selection starts from the "userList"
 * extra and is replaced whenever the adapter reports a change. The done button returns the ids as
 * result_str, plus the first member's avatar when one is found.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberChoiceActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {

    private ActivityRecycleBinding binding;
    private String title = "";
    private MemberChoiceAdapter adapter;//成员选择适配器
    private String identify = "";
    private List<GroupMemberInfo> dataList = new ArrayList<>();
    /**
     * Selected ids. The list is filled from the extra, then swapped for the adapter's list on each
     * choice, and read by the done button.
     */
    private List<String> strList = new ArrayList<>();
    /**
     * Makes sure an empty member list triggers only one extra request. A second empty result is
     * shown as empty.
     */
    private boolean emptyRequested = false;

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        identify = getIntent().getStringExtra("identify");
        strList.addAll(Utils.strToList(getIntent().getStringExtra("userList")));
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        setTitleRightText("完成", Color.TRANSPARENT, 0);
        binding.swipeRefresh.setOnRefreshListener(this);//刷新监听
        binding.swipeRefresh.setEnableLoadMore(false);
        getTitleRightView().setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        adapter = new MemberChoiceAdapter(this, dataList, strList);
        adapter.setMaxChoiceCount(1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(MemberChoiceActivity.this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnChoiceListener(new MemberChoiceAdapter.OnChoiceListener() {
            @Override
            public void onJump(int position) {

            }

            @Override
            public void onClick(List<String> list) {
                strList = list;
            }
        });
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgInfo) {
        if (msgInfo.getTag().equalsIgnoreCase("main_group_refresh")) {
            // Only refresh events for this group reload the list.
            if (msgInfo.getIdentify().equalsIgnoreCase(identify)) {
                getData();
            }
        }
    }

    private void getData() {
        List<GroupMemberInfo> allList = MemberManager.getGroupMemberList(identify);
        dataList.clear();
        for (GroupMemberInfo memberInfo : allList) {
            // At the first member without an avatar or username, a refresh is requested and the
            // scan stops. dataList keeps only the members listed before that one. Example: if the
            // third of ten lacks a name, at most two are shown until the refresh event arrives.
            if (TextUtils.isEmpty(memberInfo.getAvatar()) || TextUtils.isEmpty(memberInfo.getUsername())) {
                EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
                break;
            }
            // The current user cannot pick themselves.
            if (UserManager.getIdentify().equals(memberInfo.getIdentify())) {
                continue;
            }
            dataList.add(memberInfo);
        }

        // The first empty result keeps the loading dialog and refresh indicator running and asks for
        // group data again once. getData() reruns when main_group_refresh arrives.
        if (dataList.size() == 0 && !emptyRequested) {
            emptyRequested = true;
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
            return;
        }
        LoadingDialogUtil.cancel();
        binding.swipeRefresh.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only sends the request. The indicator stops in getData() once the
        // refresh event comes back.
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.title_right://确认
                if (strList.size() == 0) {
                    ZZToast.showInfo("请选择成员");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result_str", Utils.listToStringAll(strList));
                // The avatar is looked up for the first selected id converted to its TIM form. If
                // no member matches, the extra is left out.
                GroupMemberInfo memberInfo = MemberManager.getGroupMember(identify, Utils.getTencentUserId(strList.get(0)));
                if (memberInfo != null) {
                    intent.putExtra("avatar", memberInfo.getAvatar());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }

    }
}
