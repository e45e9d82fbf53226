/*
 * Lists one group's members from the local Realm cache, filtered as the user types and sorted by
 * name. It runs in one of two modes, chosen by the removeId extra. Without removeId, a tapped
 * member opens a member chat, and a RESULT_OK from that chat closes this screen with RESULT_OK.
 * With removeId set, that member is left out of the list and the tapped member's infoId is
 * returned as result_str. Data is requested by posting main_group_news and shown when a
 * main_group_refresh event for this group is received.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupSearchAdapter;
import com.briberio.im.activity.news.MemberChatAcitvity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSearchActivity extends BaseActivity implements OnRefreshListener,TextWatcher {

    private ActivityRecycleBinding binding;
    private GroupSearchAdapter adapter;
    private String title;
    private Realm realm = Realm.getDefaultInstance();
    /**
     * The click listener reads the tapped member from this list by position, so the list's indexes
     * must match the rows the adapter was built with.
     */
    private List<MemberInfo> dataList = new ArrayList<>();
    private String identify = "";
    private String removeId = "";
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
        EventBus.getDefault().register(this);
        identify = getIntent().getStringExtra("identify"); // 好友群
        removeId = getIntent().getStringExtra("removeId"); // 删除item的infoId
        // If getStringValue reports removeId as empty, it is reset to "". The isEmpty check in the
        // click handler and the notEqualTo filter then work on a plain empty string.
        if(Utils.getStringValue(removeId).isEmpty()){
            removeId = "";
        }
        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.itemLine.setVisibility(View.VISIBLE);
        binding.searchStr.addTextChangedListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        // EventBus was registered above, before this first request, so a main_group_refresh that
        // follows can already be received.
        onRefresh(binding.swipeRefresh);
    }


    private void getData() {
        // The infoId filter hides removeId's member; with removeId set to "" it drops only rows
        // whose infoId is empty. Results are sorted by infoName in ascending order.
        RealmResults<MemberInfo> realmResults = realm.where(MemberInfo.class).beginGroup()
                .equalTo("identify", identify)
                .contains("infoName", searchName)
                .notEqualTo("infoId",removeId)
                .notEqualTo("manager",-99)
                .endGroup().findAll().sort("infoName");
        dataList.clear();
        dataList.addAll(realm.copyFromRealm(realmResults.subList(0, realmResults.size())));
        // When nothing matches, the no-data view is shown and any existing adapter is only
        // notified, not replaced.
        if(dataList.size()==0){
            binding.groupSubNodata.setVisibility(View.VISIBLE);
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            return;
        }
        binding.groupSubNodata.setVisibility(View.GONE);
        // Each non-empty query attaches a new adapter and layout manager, and the click listener
        // is set on the new adapter.
        adapter = new GroupSearchAdapter(this,dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GroupSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                if(removeId.isEmpty()){
                    Intent intent = new Intent(GroupSearchActivity.this, MemberChatAcitvity.class);
                    intent.putExtra("identify", identify);
                    intent.putExtra("senderId", dataList.get(pos).getInfoId());
                    startActivityForResult(intent, 1001);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("result_str", dataList.get(pos).getInfoId());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the chat opened with request code 1001 is handled. It ends this
        // screen with an empty RESULT_OK intent.
        switch (resultCode) {
            case RESULT_OK: // 返回
                switch (requestCode) {
                    case 1001:
                        setResult(RESULT_OK,new Intent());
                        finish();
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        String msg = msgEvent.getTag();
        if (msg.equalsIgnoreCase("main_group_refresh") && msgEvent.getIdentify().equalsIgnoreCase(identify)) {
            getData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull spinner stops immediately, and the loading dialog shows progress instead.
        binding.swipeRefresh.finishRefresh();
        LoadingDialogUtil.show(this);
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void afterTextChanged(Editable editable) {
        // Each edit re-runs the local Realm query with the new text.
        searchName = editable.toString();
        getData();
    }
}
