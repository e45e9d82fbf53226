/*
 * Friend picker with a search box. initData queries Realm for the current user's FriendMemberInfo
 * rows whose username contains the search text, sorted by identify, and shows them through a fresh
 * CircleSetAdapter. It runs on creation, on every edit of the search text and on a
 * "refresh_friends_ui" event. Selected ids are converted with Utils.getTencentUserId into strList.
 * The right title button either returns them as an "ids" result when justChoice is set or posts a
 * "msg_send_other" MessageCancelEvent, and then closes the screen.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.CircleSetAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.FriendMemberInfo;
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

public class NewsFriendsActivity extends BaseActivity implements View.OnClickListener, TextWatcher, OnRefreshListener {

    private ActivityRecycleBinding binding;
    /**
     * Opened with the activity object and closed in onDestroy, before super.onDestroy runs.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Current search text, updated on every edit before initData runs.
     */
    private String content = "";
    private List<FriendMemberInfo> memberList = new ArrayList<>();
    private boolean singleChoice;
    private List<String> strList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * When true, the choice is returned to the caller as a result instead of being broadcast.
     */
    private boolean justChoice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        singleChoice = getIntent().getBooleanExtra("singleChoice", false);
        justChoice = getIntent().getBooleanExtra("justChoice", false);
        binding.searchLinear.setVisibility(View.VISIBLE);

        setTitleRightText("完成", 0, 0);
        getTitleRightView().setOnClickListener(this);
        binding.searchStr.addTextChangedListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroy();
    }

    private void initData() {
        RealmResults<FriendMemberInfo> records = realm.where(FriendMemberInfo.class)
                .beginGroup()
                .equalTo("userIdentify", UserManager.getIdentify())
                .contains("username", content)
                .endGroup()
                .findAll()
                .sort("identify");
        memberList.clear();
        // copyFromRealm makes detached copies of every match.
        memberList.addAll(realm.copyFromRealm(records.subList(0, records.size())));
        // A new adapter is built on every query, which here means every change to the search text.
        // Each one shares idList, so the picks made before a search stay checked and kept.
        CircleSetAdapter adapter = new CircleSetAdapter(this, memberList, idList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The singleChoice flag reaches the adapter, and onClick checks the count again before
        // finishing.
        adapter.setSingleChoice(singleChoice);
        adapter.setOnChoiceListener(new CircleSetAdapter.OnChoiceListener() {
            @Override
            public void onClick(List<String> list) {
                // The callback hands over the whole selection, so strList is replaced each time.
                strList.clear();
                for (String identify : list) {
                    strList.add(Utils.getTencentUserId(identify));
                }
            }

            @Override
            public void onJump(int type) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftInput(this);
        if (view.getId() == R.id.title_right) {
            // Checks run in order: that something is picked, that at most one is picked under
            // singleChoice, and then the fast-click guard.
            if (strList.size() == 0) {
                ZZToast.showInfo("请选择好友");
                return;
            }
            if (singleChoice) {
                if (strList.size() > 1) {
                    ZZToast.showInfo("只能选择一位好友");
                    return;
                }
            }
            if (Utils.isFastClick()) {
                return;
            }
            if (justChoice) {
                Intent intent = new Intent();
                // The converted ids are joined into one string by Utils.listToStringAll and stored
                // under the "ids" key.
                intent.putExtra("ids", Utils.listToStringAll(strList));
                setResult(Activity.RESULT_OK, intent);
            } else
                EventBus.getDefault().post(new MessageCancelEvent("msg_send_other", strList));
            finish();
        }
    }

    @Override
    protected String onTitle() {
        return "选择好友";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        content = editable.toString();
        initData();
    }

    /**
     * EventBus matches by parameter type, so every posted String arrives here, including this
     * screen's own "user_friends_refresh"; only "refresh_friends_ui" reloads, and only while
     * logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String tag) {
        if (tag.equalsIgnoreCase("refresh_friends_ui") && UserManager.isLogin()) {
            LoadingDialogUtil.cancel();
            initData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner stops at once; fresh data arrives later through the
        // "refresh_friends_ui" event.
        binding.swipeRefresh.finishRefresh();
        EventBus.getDefault().post("user_friends_refresh");
    }
}
