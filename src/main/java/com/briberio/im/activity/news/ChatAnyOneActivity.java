/*
 * Member picker for a group voice chat. It lists the group's members, filters them by the typed
 * text and sends the chosen ids to ChatVoiceActivity. Loading is event driven: onRefresh posts a
 * "main_group_news" request for groupId over EventBus. When a "main_group_refresh" event for the
 * same group comes back on the main thread, getData reads the local member list and rebuilds the
 * adapter. Selections arrive from the adapter's choice listener into strList, and the title button
 * "完成" launches the call with them. The EventBus registration and the Realm instance both live
 * from onCreate/construction until onDestroy.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.news.adapter.GroupMemberListAdapter;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityChatVoiceBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatAnyOneActivity extends BaseActivity implements View.OnClickListener, TextWatcher, OnRefreshListener {

    private ActivityChatVoiceBinding binding;

    /**
     * Passed unchanged to every adapter built in initBaseView.
     */
    private List<String> idList = new ArrayList<>();

    private GroupMemberListAdapter adapter;

    /**
     * Replaced whole by the adapter's choice listener. The done button reads it.
     */
    private List<String> strList = new ArrayList<>();
    private String groupId = "";
    /**
     * Opened when the activity object is built and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    private List<GroupMemberInfo> dataList = new ArrayList<>();

    private String headImage = "";
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_voice);
        binding = (ActivityChatVoiceBinding) bindingView;

        // Registration comes before the first onRefresh, so the answering refresh event can reach
        // this activity.
        EventBus.getDefault().register(this);

        // Also serves as the filter that decides which refresh events belong to this screen.
        groupId = getIntent().getStringExtra("groupId");
        headImage = getIntent().getStringExtra("headImage");
        setTitleRightText("完成", 0, 0); // ------完成
        getTitleRightView().setOnClickListener(this);
        binding.showMember.setVisibility(View.VISIBLE);
        NetImageUtil.loadRoundAvatar(binding.itemPhoto, headImage);
        binding.searchStr.addTextChangedListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        // Triggers the first load through the same path as a pull to refresh.
        onRefresh(binding.swipeRefresh);

    }

    @Override
    protected String onTitle() {
        return "选择成员";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        // Both the tag and the group id must match, ignoring case. Events for other groups are
        // dropped.
        if (event.getTag().equalsIgnoreCase("main_group_refresh") &&
                event.getIdentify().equalsIgnoreCase(groupId)) {
            getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull indicator stops at once. The loading dialog stays open until initBaseView
        // cancels it.
        binding.swipeRefresh.finishRefresh();
        LoadingDialogUtil.show(this);
        EventBus.getDefault().post(new MsgEvent("main_group_news", groupId));
    }


    //准备数据
    private void getData(){
        // Reads members of this group matching the current search text. An empty text comes from
        // the initial field value or a cleared box.
        List<GroupMemberInfo> res = MemberManager.getGroupMemberList(groupId,content);
        dataList.clear();
        dataList.addAll(res);
        // An empty result with no search text means no members are stored yet, so another fetch is
        // requested and the dialog stays up. An empty result while searching is shown as an empty
        // list.
        if (dataList.size() == 0 && Utils.getStringValue(content).isEmpty()){
            EventBus.getDefault().post(new MsgEvent("main_group_news", groupId));
            return;
        }
        initBaseView();
    }

    //-----------------------生成成员记录--开始--------------------------
    private void initBaseView() {
        LoadingDialogUtil.cancel();
        // A new adapter is built on each load. strList keeps the last reported selection until the
        // new adapter's listener reports again.
        adapter = new GroupMemberListAdapter(this, dataList, idList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The lambda parameter shadows the field and overwrites it with the adapter's current
        // choice list.
        adapter.setOnChoiceListener(strList -> this.strList = strList);
    }
    //-----------------------生成成员记录--结束--------------------------


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right) {// ------完成
            if (strList.size() == 0) {
                ZZToast.showInfo("至少选择一名成员");
                return;
            }
            Intent intent = new Intent(this, ChatVoiceActivity.class);
            // The selected ids are joined by Utils.listToStringAll with the fixed prefix removed.
            // The group id goes in as identify.
            intent.putExtra("identifyList", Utils.listToStringAll(strList).replace("tj_user_jiuzumao_customer_pro_v1_", ""));
            intent.putExtra("identify", groupId);
            intent.putExtra("chatActivity", true);
            Utils.startActivity(this, intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any keyboard left open by the search field.
        Utils.hideSoftInput(this);
        EventBus.getDefault().unregister(this);
        realm.close();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit re-queries local members. A network request follows only when the result is
        // empty and the text is empty.
        content = s.toString();
        getData();
    }



    @Override
    protected void onErrorRefresh() {

    }
}
