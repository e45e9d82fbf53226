/*
 * Searches the members of one group by name and either opens a chat with the tapped member or
 * returns that member's id to the caller. A refresh shows a loading dialog and posts a
 * "main_group_news" event. The list is rebuilt from MemberManager when a "main_group_refresh"
 * event for this group arrives, and again whenever the search text changes. When the intent
 * carries removeId, the screen acts as a picker: ids contained in removeId are filtered out, and a
 * tap finishes with the chosen id as "result_str".
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupSearchAdapter;
import com.briberio.im.activity.news.MemberChatAcitvity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索群成员
 */
public class GroupSearchActivity extends BaseActivity implements OnRefreshListener, TextWatcher {
    private String title;
    private ActivityRecycleBinding binding;

    private List<GroupMemberInfo> dataList = new ArrayList<>();
    /**
     * removeId holds the ids to hide and also selects the tap behaviour; it is normalised to an
     * empty string so later contains and isEmpty calls work on it.
     */
    private String identify = "",removeId="";
    private String searchName = "";

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;

        // Registered before the first refresh so the reply event can be received, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        identify = getIntent().getStringExtra("identify");
        removeId = getIntent().getStringExtra("removeId");
        if(Utils.getStringValue(removeId).isEmpty()){
            removeId="";
        }
        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.searchStr.addTextChangedListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        onRefresh(binding.swipeRefresh);
    }

    private void getData() {
        // dataList is handed to the adapter, so it is cleared and refilled in place on each
        // search.
        dataList.clear();
        List<GroupMemberInfo> list = MemberManager.getGroupMemberList(Utils.getTencentGroupId(identify),searchName);
        for (GroupMemberInfo info : list) {
            // removeId is tested with String.contains, so a single string can hold several ids to
            // exclude.
            if(removeId.contains(info.getIdentify())){
                //过滤
                continue;
            }
            dataList.add(info);
        }
        // With no matches the empty view is shown and any adapter already installed is notified of
        // the change.
        if (dataList.size() == 0) {
            binding.groupSubNodata.setVisibility(View.VISIBLE);
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            binding.groupSubNodata.setVisibility(View.GONE);
            // With matches, a new adapter and layout manager are installed on every call.
            GroupSearchAdapter adapter = new GroupSearchAdapter(this, dataList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                // An empty removeId means plain search mode, where a tap opens the member chat;
                // otherwise the tap ends the picker with that id.
                if (removeId.isEmpty()){
                    Intent intent = new Intent(this, MemberChatAcitvity.class);
                    intent.putExtra("identify", identify);
                    intent.putExtra("senderId", dataList.get(position).getIdentify());
                    startActivityForResult(intent,1001);
                }else {
                    Intent data= new Intent();
                    data.putExtra("result_str",dataList.get(position).getIdentify());
                    setResult(RESULT_OK,data);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the member chat; when it returns OK, this screen also finishes with OK
        // and an empty result intent.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msg) {
        // Only refresh events tagged for this same group rebuild the list.
        if (msg.getTag().equalsIgnoreCase("main_group_refresh")
                && msg.getIdentify().equalsIgnoreCase(identify)) {
            getData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull indicator is closed at once; the list itself is rebuilt only when
        // onEventMainThread receives the refresh event.
        binding.swipeRefresh.finishRefresh();
        LoadingDialogUtil.show(this);
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Every edit queries the local member list again using the new text as the name filter.
        searchName = s.toString();
        getData();
    }
}
