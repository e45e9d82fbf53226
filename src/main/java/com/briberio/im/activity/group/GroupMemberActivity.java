/*
 * Lists a group's members from a local store, filtered by the search box and sorted with higher
 * manager values first and then by name. A user can add members through a contact picker or delete
 * one from a swipe menu, and both changes are posted to the server. A successful deletion removes
 * the row and the local record directly, while an addition or a pull-to-refresh posts a
 * main_group_news event for this group. The list reloads whenever the search text changes or a
 * main_group_refresh event for the same group arrives. EventBus registration and the Realm
 * instance are tied to onCreate and onDestroy.
 */
package com.briberio.im.activity.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.friends.adapter.GroupMemberAdapter;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.StartGroupActivity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.ActivityGroupMemberBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.utils.contact.Cn2Spell;
import com.briberio.im.view.DialogTips;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群成员管理
 */
public class GroupMemberActivity extends BaseActivity implements TextWatcher, OnRefreshListener {

    private ActivityGroupMemberBinding binding;
    private String identify = "";
    private GroupMemberAdapter adapter;
    /**
     * Obtained when the activity is constructed and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Caller's manager level from the "managerId" extra, 0 when absent; a row gets a delete menu
     * only when this is greater than that row's manager value.
     */
    private int managerId = 0;
    private String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        setContentView(R.layout.activity_group_member);
        binding = (ActivityGroupMemberBinding) bindingView;
        // Only pull-to-refresh is enabled; load-more is off, and getData always replaces the whole
        // list.
        binding.layout.swipeRefresh.setOnRefreshListener(this);
        binding.layout.swipeRefresh.setEnableLoadMore(false);
        // Registered here and unregistered in onDestroy, so events reload the list only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initBaseView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBaseView() {
        identify = getIntent().getStringExtra("identify");
        managerId = getIntent().getIntExtra("managerId", 0);

        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_more));
        getTitleRightView().addView(imageView);

        getTitleRightView().setOnClickListener(v -> onAdd());

        binding.searchLinear.setVisibility(View.VISIBLE);
        binding.searchStr.addTextChangedListener(this);

        adapter = new GroupMemberAdapter(identify);
        binding.layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Swiping a row away is disabled, so a swipe only reveals the menu built by
        // mSwipeMenuCreator.
        binding.layout.recyclerView.setItemViewSwipeEnabled(false);
        binding.layout.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.layout.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        binding.layout.recyclerView.setAdapter(adapter);
    }

    private void getInviterOrCheckerInfo(String userId, int type) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        LoadingDialogUtil.show(this);
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("userId", Utils.getServiceUserId(userId)));
        // The server type is one more than the argument, so type 0 is sent as "1" and type 1 as
        // "2".
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", String.valueOf(type + 1)));

        HttpMethods.getInstance().getInviterOrCheckerInfo(parts, new HttpObserver<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity result) {
                // The detail screen opens for the user id the server returns, not for the one
                // passed in.
                GroupMemberDetailUtil.navToDetail(GroupMemberActivity.this, TIMConversationType.Group, identify, result.getUserId());
            }
        });
    }

    public void onAdd() {
        Intent intent = new Intent(this, StartGroupActivity.class);
        intent.putExtra("groupId", identify);
        intent.putExtra("title", "选择联系人");

        // Request code 206 is matched in onActivityResult.
        startActivityForResult(intent, 206);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        // Events with any other tag are ignored; both the tag and the identify comparisons ignore
        // case.
        if (!event.getTag().equalsIgnoreCase("main_group_refresh")) return;

        if (event.getIdentify().equalsIgnoreCase(identify)) {
            getData();
        }
    }

    private String content = "";

    /*
     * 获取群成员
     */
    private void getData() {
        // content is the current search text, empty until the user types.
        List<GroupMemberInfo> memberList = MemberManager.getGroupMemberList(identify, content);

        Collections.sort(memberList, (lhs, rhs) -> {
            // Higher manager value first, e.g. a member with 2 sorts before one with 0; equal
            // values fall through to the name comparison.
            if (lhs.getManager() != rhs.getManager()) {
                return lhs.getManager() > rhs.getManager() ? -1 : 1;
            }

            String lhsName = Cn2Spell.getPinYin(lhs.getUsername()), rhsName = Cn2Spell.getPinYin(rhs.getUsername());
            // A name that is empty, or whose first character is outside isOrdinaryCharacter's ranges,
            // sorts as "A".
            lhsName = TextUtils.isEmpty(lhsName) || !isOrdinaryCharacter(lhsName.charAt(0)) ? "A" : lhsName;
            rhsName = TextUtils.isEmpty(rhsName) || !isOrdinaryCharacter(rhsName.charAt(0)) ? "A" : rhsName;
            // Case-insensitive, so "li" sorts before "Wang"; two names that both become "A"
            // compare equal and keep their order, since Collections.sort is stable.
            return lhsName.compareToIgnoreCase(rhsName);
        });

        // An empty list with no filter asks for fresh data by posting main_group_news and returns
        // early, leaving the refresh indicator and loading dialog as they are; an empty search
        // result still clears the list.
        if (memberList.size() == 0 && Utils.getStringValue(content).isEmpty()) {
            EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
            return;
        }
        LoadingDialogUtil.cancel();
        binding.layout.swipeRefresh.finishRefresh();
        adapter.setList(memberList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 206) {
            // opType "1" with no entity means an addition: the picked ids from result_str are
            // posted and success triggers onRefresh.
            addOrDelMember(data.getStringExtra("result_str"), "1", null);
        }
    }

    /**
     * 添加或删除群成员
     */
    private void addOrDelMember(String linkId, String type, GroupMemberInfo entity) {
        LoadingDialogUtil.show(this);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // Fixed prefixes are removed from the group id and from the member ids before sending.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", identify.replace("tj_group_jiuzumao_customer_pro_v1_", "")));

        parts.add(MultipartBodyUtil.toRequestBodyOfText("memberArr", linkId.replace("tj_user_jiuzumao_customer_pro_v1_", "")));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", type));

        HttpMethods.getInstance().addOrDelMember(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity result) {
                ZZToast.showOk(result.getMsg());

                // A delete success removes the row and the local record at once; an add success
                // goes through onRefresh instead.
                if (entity != null) {
                    adapter.remove(entity);
                    MemberManager.deleteGroupMember(identify, linkId);
                } else {
                    onRefresh(binding.layout.swipeRefresh);
                }
            }
        });
    }

    /**
     * Accepts 0x0, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD; other
     * control characters, surrogate halves 0xD800 to 0xDFFF, 0xFFFE and 0xFFFF fail.
     */
    private static boolean isOrdinaryCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LogUtils.e("zz", "刷新群成员：" + identify);
        // Refresh does not reload directly: it posts main_group_news for this group, and the list
        // reloads only when a main_group_refresh event for the group reaches onEventMainThread.
        EventBus.getDefault().post(new MsgEvent("main_group_news", identify));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit stores the text as the filter and reloads from the local store at once.
        content = s.toString();
        getData();
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The first row never gets a delete menu.
            if (position == 0) return;

            GroupMemberInfo data = adapter.getItem(position);
            // Worked case: with managerId 2, a row whose manager value is 1 gets a delete item,
            // while a row with 2 or more gets none.
            if (managerId <= data.getManager()) return;
            SwipeMenuItem deleteItem = new SwipeMenuItem(GroupMemberActivity.this);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setText("删除");
            deleteItem.setBackgroundColor(Color.parseColor("#FA4B4B"));
            deleteItem.setWidth(SizeUtils.dp2px(75));
            deleteItem.setTextSize(16);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * item点击事件
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            GroupMemberInfo data = adapter.getItem(position);

            // Button 1 confirms; the delete then posts opType "0" with that member's identify and
            // passes the row so it can be removed on success.
            DialogTips dialog = new DialogTips(GroupMemberActivity.this, whichButton -> {
                if (whichButton == 1) {
                    addOrDelMember(data.getIdentify(), "0", data);
                }
            });
            dialog.show("确定要删除该成员吗？", 1);
        }
    };

    @Override
    protected String onTitle() {
        return "群成员";
    }
}
