/*
 * Builds the friends tab: four fixed entry rows sit above a sorted list of contacts from the local
 * Realm cache, with a letter side bar for jumping and pull-to-refresh. A refresh only posts the
 * string event user_friends_refresh. getData rebuilds the list when a refresh_friends_ui string
 * event is received while the user is logged in. getData also requests red-point counts for the
 * adapter. The unread count from main_friends_news events is kept in unRedNum, so each rebuilt
 * adapter receives it. The Realm instance lives from fragment creation until onDestroy.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.UnReadEntity;
import com.briberio.im.activity.friends.adapter.FriendsListAdapter;
import com.briberio.im.activity.friends.entity.ContactEntity;
import com.briberio.im.activity.news.AddFriendsActivity;
import com.briberio.im.basic.BaseFragment;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.MainFragmentFriendsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.SideBarView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFriendsFragment extends BaseFragment implements View.OnClickListener, SideBarView.LetterTouchListener, OnRefreshListener {

    private FriendsListAdapter adapter;
    private MainFragmentFriendsBinding binding;
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Cleared and refilled by each getData call, then passed to the new adapter.
     */
    private List<ContactEntity> list = new ArrayList<>();
    /**
     * Holds the latest unread count from a main_friends_news event, so each new FriendsListAdapter
     * starts with it.
     */
    private int unRedNum = 0;
    /**
     * Set on the first empty load and never reset, so an empty cache triggers at most one
     * user_friends_refresh while this fragment lives.
     */
    private boolean reloadAsked;

    @Override
    protected void initBase() {
        super.initBase();
        binding = (MainFragmentFriendsBinding) bindingView;
        EventBus.getDefault().register(this);
        binding.title.titleBack.setVisibility(View.GONE);
        binding.title.titleName.setText("好友");
        binding.itemSpace.setVisibility(View.GONE);
        binding.title.titleRight.setVisibility(View.VISIBLE);
        binding.title.titleRight.removeAllViews();
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_lxr));
        imageView.setColorFilter(Color.BLACK);
        binding.title.titleRight.addView(imageView);
        binding.title.titleRight.setOnClickListener(this);
        binding.title.newsIcon.setOnClickListener(null);
        binding.searchStr.setOnClickListener(this);
        binding.title.userPhoto.setVisibility(View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);
        // Shows whatever is cached right away, before any refresh result is received.
        getData();
    }

    @Override
    public int initCreateView() {
        return R.layout.main_fragment_friends;
    }

    /*获取数据*/
    private void getData() {
        list.clear();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        // Reads members from the local Realm with "" as the second argument. Each member becomes
        // one ContactEntity, named by infoName, with its avatar and infoId copied.
        List<MemberInfo> memberInfoList = UserManager.getMemberList(realm, "");
        if (memberInfoList.size() == 0) {
            // Asked once only: an empty answer would otherwise ask again without end.
            if (!reloadAsked) {
                reloadAsked = true;
                EventBus.getDefault().post("user_friends_refresh");
            }
        } else {
            for (MemberInfo info : memberInfoList) {
                ContactEntity entity = new ContactEntity(info.getInfoName());
                entity.setAvatar(info.getInfoIcon());
                entity.setUserId(info.getInfoId());
                list.add(entity);
            }
        }
        // Contacts are sorted by ContactEntity's own ordering before the fixed rows are added, so
        // those rows stay on top whatever their names.
        Collections.sort(list);
        /*固定入口：新的好友、群聊、黑名单、服务号*/
        ContactEntity newfriendsEntity = new ContactEntity("AAAAA1");
        newfriendsEntity.setUserName("新的好友");
        // The fixed entries carry ids -1001 to -1004 instead of a member infoId.
        newfriendsEntity.setUserId("-1001");
        ContactEntity groupEntity = new ContactEntity("AAAAA2");
        groupEntity.setUserName("群聊");
        groupEntity.setUserId("-1002");
        ContactEntity blacklistEntity = new ContactEntity("AAAAA3");
        blacklistEntity.setUserName("黑名单");
        blacklistEntity.setUserId("-1003");
        ContactEntity serviceEntity = new ContactEntity("AAAAA4");
        serviceEntity.setUserName("服务号");
        serviceEntity.setUserId("-1004");
        // Inserted at 0 in reverse order, so the final order is new friends, group chat,
        // blacklist, service accounts (FriendsListAdapter's four fixed rows).
        list.add(0, serviceEntity);
        list.add(0, blacklistEntity);
        list.add(0, groupEntity);
        list.add(0, newfriendsEntity);
        // Every load attaches a fresh adapter and layout manager, and the adapter carries the
        // current unRedNum.
        adapter = new FriendsListAdapter(getActivity(), list, unRedNum);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The message centre's and the black list's tab counts, handed on when their rows are tapped.
        HttpMethods.getInstance().redPointFriends(new HttpObserver<UnReadEntity>() {
            @Override
            public void onNext(UnReadEntity entity) {
                // The callback reads the adapter field when the answer arrives, so it updates
                // whichever adapter is current at that moment.
                adapter.setEntity(entity);
            }
        });
        binding.sidebar.setVisibility(View.VISIBLE);
        binding.sidebar.setLetterTouchListener(this);
        // The pull spinner stops even when the member list came out empty.
        binding.swipeRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.search_str: // 搜索
                intent = new Intent(getActivity(), FriendsSearchActivity.class);
                intent.putExtra("status",1);
                break;
            case R.id.title_right: // 添加好友
                intent = new Intent(getActivity(), AddFriendsActivity.class);
                break;
        }
        Utils.startActivity(getActivity(), intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only posts a request; the visible list changes when refresh_friends_ui is received.
        EventBus.getDefault().post("user_friends_refresh");
    }

    /* 在主线程处理EventBus消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equalsIgnoreCase("refresh_friends_ui")) {
            // The dialog cancel and rebuild happen only while logged in; otherwise the event is
            // ignored.
            if (UserManager.isLogin()) {
                LoadingDialogUtil.cancel();
                getData();
            }
        } else if (msg.equalsIgnoreCase("friend_to_top")) { // 定位到顶部
            binding.recyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        String msg = msgEvent.getTag();
        switch (msg) {
            case "main_friends_news":
                // The count is stored even before an adapter exists. When there is an adapter, its
                // public unRedNum field is set directly and the whole list is redrawn.
                unRedNum = msgEvent.getUnRedNum();
                if (adapter != null) {
                    adapter.unRedNum = unRedNum;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void setLetterVisibility(int visibility) {
        binding.tvLetterShow.setVisibility(visibility);
    }

    @Override
    public void setLetter(String letter) {
        // Letters are ignored until getData has built an adapter.
        if (adapter == null || letter == null) return;
        binding.tvLetterShow.setText(letter);
        int position = adapter.getFirstLetter(letter);
        // A position of 0 leaves the list where it is instead of jumping to the top row.
        if (position != 0) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    protected void onErrorRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        NetImageUtil.loadRoundAvatar(binding.title.userPhoto,Utils.getStringValue(UserManager.getInstance().getAvatar()));
    }
}
