/*
 * Lets the user pick members of a group and returns them to the caller as "result_str". Members
 * are read from the local Realm store. The screen asks for a sync by posting a "main_group_news"
 * MsgEvent, and reloads when a "main_group_refresh" event for the same identify arrives. The
 * initial selection comes from the "userList" extra, and the adapter reports each change through
 * OnChoiceListener. The title-bar button returns the current selection, joined by
 * Utils.listToStringAll.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群成员选择
 */
public class MemberChoiceActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {

    private ActivityRecycleBinding binding;
    private String title = "", identify = "";
    private Realm realm = Realm.getDefaultInstance();
    private List<MemberInfo> dataList = new ArrayList<>();
    private MemberChoiceAdapter adapter;
    private List<String> strList = new ArrayList<>();
    private String userList = "";
    /**
     * Set after the first empty result, so an empty store leads to at most one extra sync post
     * from getData.
     */
    private boolean emptyRequested = false;

    @Override
    protected String onTitle() {
        return title;
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        identify = getIntent().getStringExtra("identify");
        userList = getIntent().getStringExtra("userList");
        // The parsed list seeds the adapter's preselected members.
        strList = Utils.strToList(userList);

        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        setTitleRightText("完成", 0, 0);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        getTitleRightView().setOnClickListener(this);

        // Registered before onRefresh posts, so the resulting refresh event can reach this screen.
        EventBus.getDefault().register(this);

        adapter = new MemberChoiceAdapter(this, dataList, strList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnChoiceListener(new MemberChoiceAdapter.OnChoiceListener() {
            @Override
            public void onClick(List<String> data) {
                // Replaces the selection with the adapter's list; the done button returns this
                // list.
                strList = data;
            }

            @Override
            public void onJump(int position) {

            }
        });

        onRefresh(binding.swipeRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        // Both the tag and the group identifier are compared ignoring case.
        if (event.getTag().equalsIgnoreCase("main_group_refresh")) {
            if (event.getIdentify().equalsIgnoreCase(identify)) {
                getData();
            }
        }
    }

    private void getData() {

        // Excludes the current user and rows whose manager is -99.
        RealmResults<MemberInfo> results = realm.where(MemberInfo.class).
                beginGroup().
                equalTo("identify", identify).
                notEqualTo("manager", -99).
                notEqualTo("infoId", UserManager.getCurrentUser().getIdentifier()).
                endGroup().
                findAll().
                sort("identify");

        dataList.clear();
        dataList.addAll(realm.copyFromRealm(results.subList(0, results.size())));
        // With no local members, a sync is requested once by posting main_group_news. The loading
        // dialog stays up until a refresh event brings data.
        if (dataList.size() == 0 && !emptyRequested) {
            emptyRequested = true;
            EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
            return;
        }

        LoadingDialogUtil.cancel();
        // The adapter holds the same dataList object, which was cleared and refilled in place, so
        // notifying is enough.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.swipeRefresh.finishRefresh();
        // The dialog closes in getData once members arrive, or on a second empty result after the
        // one sync request.
        LoadingDialogUtil.show(this);
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftInput(this);
        int id = view.getId();
        if (id == R.id.title_right) {
            // An empty selection shows a prompt and does not return.
            if (strList.size() == 0) {
                ZZToast.showInfo("请选择成员");
                return;
            }
            Intent intent = new Intent();
            String users = Utils.listToStringAll(strList);
            intent.putExtra("result_str", users);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the Realm closes stops late events from reaching getData.
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroy();
    }
}
