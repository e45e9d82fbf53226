/*
 * Shows the members of one group, whose id arrives as the "identify" extra, and lets the user
 * search them, add members, and use a swipe menu to look up a member's inviter or reviewer or to
 * remove the member. Loading is driven by events. onResume and pull-to-refresh only post a
 * main_group_news MsgEvent, and getData rebuilds the list when a main_group_refresh event carrying
 * this group's id is received. getData reads cached members from the Realm instance the activity
 * holds until onDestroy, filters them by the search text in content, sorts them and hands a
 * detached copy to GroupMemberAdapter. Adds and deletes go to the server through
 * HttpMethods.addOrDelMember. After a delete succeeds the adapter and Realm are updated directly,
 * while an add triggers another refresh.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupMemberAdapter;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.StartGroupActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.contact.Cn2Spell;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMemberActivity extends BaseActivity implements TextWatcher, OnRefreshListener {

    private ActivityGroupMemberBinding binding;
    private GroupMemberAdapter adapter;
    private String identify = ""; // 群id
    /**
     * Opened when the activity is constructed and closed in onDestroy. getData and
     * UserManager.deleteMember both use this one instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    private String titleName;
    /**
     * Compared with each member's getManager() in the swipe menu. A value of 1 or more unlocks the
     * inviter and reviewer items, and deletion is offered only for members whose value is lower.
     */
    private int managerId = 0; // 当前群的身份

    @Override
    protected String onTitle() {
        return titleName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        setContentView(R.layout.activity_group_member);
        binding = (ActivityGroupMemberBinding) bindingView;
        binding.layout.swipeRefresh.setOnRefreshListener(this);
        binding.layout.swipeRefresh.setEnableLoadMore(false);
        // The subscription lasts until onDestroy, and it is the only way getData is reached after
        // a refresh request.
        EventBus.getDefault().register(this);
        // initBaseView sets identify and creates the adapter. onResume's first refresh needs
        // identify, and getData needs both.
        initBaseView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is cancelled only by getData when the result is non-empty or a search term is
        // set. An empty, unfiltered result posts another request and leaves the dialog showing.
        LoadingDialogUtil.show(this);
        // Runs on every return to this screen, not only the first one, so the member list is
        // requested again each time.
        onRefresh(binding.layout.swipeRefresh);
    }

    /**
     * 初始化界面
     */
    private void initBaseView() {
        identify = getIntent().getStringExtra("identify"); // 群id
        managerId = getIntent().getIntExtra("managerId",0); // 当前群的身份
        // The "more" icon is built in code and tinted black. Tapping anywhere in the right title
        // area opens the member picker through onAdd.
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_more));
        imageView.setColorFilter(Color.BLACK);
        getTitleRightView().addView(imageView);
        getTitleRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });
        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.searchStr.addTextChangedListener(this);
        adapter = new GroupMemberAdapter(identify);
        binding.layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the swipe menus are used; swiping an item away is turned off.
        binding.layout.recyclerView.setItemViewSwipeEnabled(false);
        binding.layout.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.layout.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        binding.layout.recyclerView.setAdapter(adapter);
    }

    /**
     * 设置滑动菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Row 0 gets no menu at all, so it can't be invited, reviewed or deleted from here.
            if (position == 0) {
                return;
            }
            MemberInfo info = adapter.getItem(position);
            if(managerId>=1){ // 拥有审核权限
                {
                    // Items are added in a fixed order: inviter, then reviewer, then delete.
                    // mItemMenuClickListener maps the tapped item's index straight back to that
                    // order.
                    SwipeMenuItem deleteItem = new SwipeMenuItem(GroupMemberActivity.this);
                    deleteItem.setText("邀请人");
                    deleteItem.setTextColor(Color.WHITE);
                    deleteItem.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    deleteItem.setWidth(SizeUtils.dp2px(75));
                    deleteItem.setTextSize(16);
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);// 添加一个菜单条
                }
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(GroupMemberActivity.this);
                    deleteItem.setText("审核人");
                    deleteItem.setTextColor(Color.WHITE);
                    deleteItem.setBackgroundColor(Color.parseColor("#F0CF5D"));
                    deleteItem.setWidth(SizeUtils.dp2px(75));
                    deleteItem.setTextSize(16);
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);// 添加一个菜单条
                }
            }
            // Deletion needs a strictly higher rank than the member's. With managerId 2, a member
            // with manager 1 gets the item, but one with manager 2 does not.
            if(managerId>info.getManager()){
                SwipeMenuItem deleteItem = new SwipeMenuItem(GroupMemberActivity.this);
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setText("删除");
                deleteItem.setBackgroundColor(Color.parseColor("#FA4B4B"));
                deleteItem.setWidth(SizeUtils.dp2px(75));
                deleteItem.setTextSize(16);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个菜单条
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before acting, so it doesn't stay open over a row that the delete
            // branch may remove.
            menuBridge.closeMenu();
            int direction = menuBridge.getPosition(); // 0 邀请人, 1 审核人, 2 删除

            MemberInfo info = adapter.getItem(adapterPosition);
            // Indexes 0 and 1 are passed on as direction, which getInviterOrCheckerInfo turns into
            // request type 1 or 2.
            if(direction == 0 || direction == 1) {
                getInviterOrCheckerInfo(info.getInfoId(),direction);
            }else if(direction == 2){
                // Passing info marks this as a delete, so on success the row is removed locally
                // instead of the list being refreshed.
                addOrDelMember(info.getInfoId(),"0",info);
            }
        }
    };

    /**
     * 查询邀请人 或者 审核人
     * @param memberId
     * @param direction
     */
    private void getInviterOrCheckerInfo(String memberId,int direction){
        List<MultipartBody.Part> partList = new ArrayList<>();
        LoadingDialogUtil.show(this);
        partList.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("userId", Utils.getServiceUserId(memberId)));
        // The request type is direction + 1: inviter 0 becomes 1, and reviewer 1 becomes 2.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(direction + 1)));
       HttpMethods.getInstance().getInviterOrCheckerInfo(partList, new Observer<UserInfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                // The returned user's id is converted with getServiceUserId and passed as linkId
                // to the friend detail page.
                LoadingDialogUtil.cancel();
                Intent intent = new Intent(GroupMemberActivity.this,FriendsNewDetailActivity.class);
                intent.putExtra("linkId",Utils.getServiceUserId(userInfoEntity.getUserId()));
                Utils.startActivity(GroupMemberActivity.this, intent);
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

    /**
     * 选择群成员
     */
    public void onAdd() {
        // The picker receives the group id and returns its choice under result_str for request
        // code 206. onActivityResult forwards that choice to addOrDelMember as an add.
        Intent intent = new Intent(this, StartGroupActivity.class);
        intent.putExtra("groupId",identify);
        intent.putExtra("title","选择联系人");
        startActivityForResult(intent, 206);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        String msg = msgEvent.getTag();
        // Events for other groups are ignored, and the id comparison ignores case.
        if (msg.equalsIgnoreCase("main_group_refresh") && msgEvent.getIdentify().equalsIgnoreCase(identify)) {
            getData();
        }
    }

    private String content = "";

    private void getData() {
        // An empty content string matches every name, so with no search the whole group is
        // returned, minus members whose manager is -99.
        RealmResults<MemberInfo> realmResults = realm.where(MemberInfo.class).beginGroup()
                .equalTo("identify", identify)
                .contains("infoName", content)
                .notEqualTo("manager",-99)
                .endGroup().findAll();
        // copyFromRealm detaches the rows, so the list can be sorted and kept by the adapter
        // independently of the live query results.
        List<MemberInfo> memberInfoList = new ArrayList<>(realm.copyFromRealm(realmResults.subList(0, realmResults.size())));
        // Members with a higher manager value sort first, for example 2 before 1 before 0. Members
        // of equal rank are ordered by the pinyin of infoName, ignoring case.
        Collections.sort(memberInfoList, new Comparator<MemberInfo>() {
            @Override
            public int compare(MemberInfo o1, MemberInfo o2) {

                // 2、群的管理
                if (o1.getManager() != o2.getManager())
                    return o1.getManager() > o2.getManager() ? -1 : 1;

                // 3、按 名字字母排序
                String pinYin1 = Cn2Spell.getPinYin(o1.getInfoName());
                String pinYin2 = Cn2Spell.getPinYin(o2.getInfoName());

                // When the first character of the pinyin falls outside isOrdinaryCharacter's ranges,
                // for example a surrogate half such as 0xD83D, the whole key becomes "A". Such
                // names then sort among the A's.
                if (!isOrdinaryCharacter(pinYin1.charAt(0)))
                    pinYin1 = "A";

                if (!isOrdinaryCharacter(pinYin2.charAt(0)))
                    pinYin2 = "A";

                return pinYin1.compareToIgnoreCase(pinYin2);
            }
        });
        // An empty result with no search term sends another main_group_news request and leaves the
        // dialog and the refresh spinner running. An empty result while searching just shows an
        // empty list.
        if (memberInfoList.size() == 0 && Utils.getStringValue(content).isEmpty()) {
            EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
        } else {
            LoadingDialogUtil.cancel();
            binding.layout.swipeRefresh.finishRefresh();
            adapter.setList(memberInfoList);
        }
    }

    @Override
    protected void onErrorRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 206 is handled, so a cancelled pick changes nothing.
        switch (resultCode) {
            case RESULT_OK: // 返回
                switch (requestCode) {
                    case 206:
                        String extra = data.getStringExtra("result_str");
                        // operationType "1" with a null info means add, so the success handler
                        // reloads through onRefresh.
                        addOrDelMember(extra,"1",null);
                        break;
                }
                break;
        }
    }

    /**
     * 采用删除
     * @param lustStr 用户id "xd_user_test_customer_pro_v2_10069" 或用户Id的以逗号分割组合;
     * @param operationType 新增成员操作:"1"; 删除成员操作:"0"
     * @param info 删除的用户信息，用来快速删除数据库用户信息
     */
    private void addOrDelMember(String lustStr,String operationType,MemberInfo info) {
         List<MultipartBody.Part> partList = new ArrayList<>();
        // Ids are sent without their fixed prefixes. String.replace removes every occurrence, so
        // "xd_user_test_customer_pro_v2_7,xd_user_test_customer_pro_v2_9" is sent as "7,9".
        partList.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("xd_group_test_customer_pro_v2_", "")));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", lustStr.replace("xd_user_test_customer_pro_v2_", "")));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("opType", operationType));
         HttpMethods.getInstance().addOrDelMember(partList, new Observer<StrEntity>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity strEntity) {
                ZZToast.showOk(strEntity.getMsg());
                // For a delete, the row is removed from the adapter and the member is dropped from
                // Realm straight away, with no refetch.
                if(info!=null){
                    adapter.remove(info);
                     UserManager.deleteMember(realm,identify,lustStr);
                }else {
                     onRefresh(binding.layout.swipeRefresh);
                }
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no group refresh reaches getData after the
        // Realm is closed on the next line.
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
        // Each edit re-runs the local Realm query with the new text; searching sends no server
        // request.
        content = editable.toString();
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only asks for fresh data; the list itself is rebuilt when the matching
        // main_group_refresh event is received.
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    /**
     * Accepts NUL, tab, line feed, carriage return, 0x20–0xD7FF and 0xE000–0xFFFD. Other control
     * characters and 0xFFFE or 0xFFFF return false, so 0x41 'A' passes and 0x1B does not.
     */
    private static boolean isOrdinaryCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
