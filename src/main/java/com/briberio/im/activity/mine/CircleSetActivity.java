/*
 * Lets the user pick friends for a per-friend circle rule, chosen by the type extra, and saves the
 * picked ids to the server. On each resume, initSet loads the saved list of ids. showAllFriends
 * then reads the user's friends from Realm, filtered by the search text, and rebuilds the list
 * adapter with those ids. The adapter reports picks into strList, and the 完成 button sends type and
 * the joined strList through setStatus. The Realm instance opened in the constructor stays open
 * until onDestroy.
 */
package com.briberio.im.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.FriendsPowerEntity;
import com.briberio.im.activity.mine.adapter.CircleSetAdapter;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 朋友圈指定设置
 */
public class CircleSetActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ActivityRecycleBinding binding;
    private String type = "";
    private String content = "";
    /**
     * Ids to save. It is replaced by the adapter's list on each pick and by idList after each
     * load.
     */
    private List<String> strList = new ArrayList<>();
    private Realm realm;
    private List<FriendMemberInfo> dataList = new ArrayList<>();
    private CircleSetAdapter adapter;
    /**
     * Names and ids from the server list, filled in the same order.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Becomes true after the first server load, so typing a search before then does not query
     * Realm.
     */
    private boolean canRefresh = false;

    public CircleSetActivity() {
        // Opened at construction and closed in onDestroy. showAllFriends checks isClosed before
        // each query.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected String onTitle() {
        // Type "0" gets the first title; every other value gets the second.
        switch (type) {
            case "0":
                return "不让他(她)看我的朋友圈";
            default:
                return "不看他(她)的朋友圈";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        // Pull to refresh is turned off, and the list reloads in onResume instead.
        binding.swipeRefresh.setEnabled(false);
        binding.searchLinear.setVisibility(View.VISIBLE);
        setTitleRightText("完成", 0, 0);
        getTitleRightView().setOnClickListener(this);
        binding.searchStr.addTextChangedListener(this);
        //列表为空
        binding.noData.setVisibility(View.GONE);
    }

    private void initBaseView() {
        // A new adapter is created on every query, given the current friends and the loaded ids.
        adapter = new CircleSetAdapter(this, dataList, idList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnChoiceListener(new CircleSetAdapter.OnChoiceListener() {
            @Override
            public void onJump(int clickCount) {

            }

            @Override
            public void onClick(List<String> selectList) {
                strList = selectList;
            }
        });
    }

    private void showAllFriends() {
        if (realm.isClosed()) {
            return;
        }
        dataList.clear();
        // Friends of the signed-in user whose username contains the search text, sorted by
        // identify.
        RealmResults<FriendMemberInfo> results = realm.where(FriendMemberInfo.class)
                .beginGroup()
                .equalTo("userIdentify", UserManager.getIdentify())
                .contains("username", content)
                .endGroup()
                .findAll();
        RealmResults<FriendMemberInfo> result = results.sort("identify");
        // subList over the full size copies every result out of Realm into the plain dataList.
        dataList.addAll(realm.copyFromRealm(result.subList(0, result.size())));
        initBaseView();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled.
        Utils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.title_right:
                setStatus();
                break;
        }
    }

    private void initSet() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add((MultipartBodyUtil.toRequestBodyOfText("type", type)));
        LoadingDialogUtil.show(CircleSetActivity.this);
        HttpMethods.getInstance().friendCircleSetList(parts, new HttpObserver<FriendsPowerEntity>() {
            @Override
            public void onNext(FriendsPowerEntity friendsPowerEntity) {
                LoadingDialogUtil.cancel();
                nameList.clear();
                // After an earlier load strList is this same list object, so clearing idList here
                // also empties strList until the loop refills it.
                idList.clear();
                // Set before the list is filled, so later search changes can refilter.
                canRefresh = true;
                // Rebuilt on each load, so resuming the screen replaces any unsaved picks with the
                // server's list.
                for (FriendsPowerEntity.ListBean bean : friendsPowerEntity.getList()) {
                    nameList.add(bean.getUserName());
                    idList.add(bean.getUserId());
                }
                // "完成" without a tap keeps the loaded choice.
                strList = idList;
                showAllFriends();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                binding.swipeRefresh.finishRefresh();
            }
        });
    }

    /**
     * 保存
     */
    private void setStatus() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add((MultipartBodyUtil.toRequestBodyOfText("type", type)));
        // keyword carries the picked ids joined by Utils.listToStringAll.
        parts.add((MultipartBodyUtil.toRequestBodyOfText("keyword", Utils.listToStringAll(strList))));
        LoadingDialogUtil.show(CircleSetActivity.this);
        HttpMethods.getInstance().friendCircleSet(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                LoadingDialogUtil.cancel();
                ZZToast.showOk(strEntity.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideSoftInput(this);
        // Reloading here means the server list is fetched on first show and again each time the
        // user returns to the screen.
        initSet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in the constructor, and later queries are skipped by the
        // isClosed check.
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
        // Each text change stores the filter and, once the first load is done, queries again and
        // rebuilds the list.
        content = s.toString();
        if (canRefresh) {
            showAllFriends();
        }
    }
}
