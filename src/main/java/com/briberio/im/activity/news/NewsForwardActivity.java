/*
 * Picks the targets for forwarding a message. The list starts with two fixed entry rows for
 * friends and group chats, followed by the contacts named in the "identifyList" extra. Ticking
 * contacts fills strList through the adapter callback, and the right title button posts a
 * "msg_send_other" MessageCancelEvent with that list and closes. The entry rows open
 * NewsFriendsActivity or FriendsGroupActivity and pass on dataStr, msgState and singleChoice. This
 * screen also subscribes to "msg_send_other", so when a later picker posts it, this one closes as
 * well.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.FriendsGroupActivity;
import com.briberio.im.activity.mine.adapter.CircleSetAdapter;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsForwardActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRecycleBinding binding;
    private CircleSetAdapter adapter;
    /**
     * Payload of the message being forwarded; it is only passed on to the pickers opened from the
     * entry rows.
     */
    private String dataStr = "";
    private int msgState = 0;
    /**
     * Read from the intent but only forwarded, since this screen's own adapter is set to multiple
     * choice.
     */
    private boolean singleChoice;
    /**
     * Contacts parsed from the "identifyList" string extra by Utils.strToList; the list stays
     * empty when the extra is missing or empty.
     */
    private List<String> identifyList = new ArrayList<>();
    private List<FriendMemberInfo> memberList = new ArrayList<>();
    /**
     * Ids to send for the current selection, rebuilt on each adapter callback.
     */
    private List<String> strList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        dataStr = intent.getStringExtra("dataStr");
        msgState = intent.getIntExtra("msgState", 0);
        String stringIdentifyList = intent.getStringExtra("identifyList");
        singleChoice = intent.getBooleanExtra("singleChoice", false);
        if (!Utils.getStringValue(stringIdentifyList).isEmpty()) {
            identifyList.addAll(Utils.strToList(stringIdentifyList));
        }
        binding.swipeRefresh.setEnabled(false);

        setTitleRightText("完成", 0, 0);
        getTitleRightView().setOnClickListener(this);

        initData();
    }

    private void initData() {
        memberList.clear();
        // The sentinel values -11 and -12 set here are the custom types that onJump switches on.
        FriendMemberInfo friendsRow = new FriendMemberInfo();
        friendsRow.setUsername("好友");
        friendsRow.setCustomType(-11);
        friendsRow.setIdentify("-11");
        FriendMemberInfo groupsRow = new FriendMemberInfo();
        groupsRow.setUsername("群聊");
        groupsRow.setCustomType(-12);
        groupsRow.setIdentify("-12");
        memberList.add(friendsRow);
        memberList.add(groupsRow);
        for (String identify : identifyList) {
            FriendMemberInfo information = MemberManager.getFriendMember(identify);
            // Ids that MemberManager cannot resolve are skipped, and so are entries the list
            // already contains.
            if (information != null && !memberList.contains(information))
                memberList.add(information);
        }
        // The empty list means nothing starts out selected.
        adapter = new CircleSetAdapter(this, memberList, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setSingleChoice(false);
        adapter.setOnChoiceListener(new CircleSetAdapter.OnChoiceListener() {
            @Override
            public void onClick(List<String> list) {
                // The callback delivers the whole selection, so the list is replaced rather than
                // appended to.
                strList.clear();
                for (String identify : list) {
                    // group ids are forwarded as they are, user ids are converted
                    if (identify.contains("tj_group_jiuzumao_customer_pro_v1_")) {
                        strList.add(identify);
                    } else {
                        strList.add(Utils.getTencentUserId(identify));
                    }
                }
            }

            @Override
            public void onJump(int type) {
                Intent intent = null;
                switch (type) {
                    case -11:
                        intent = new Intent(NewsForwardActivity.this, NewsFriendsActivity.class);
                        break;
                    case -12:
                        intent = new Intent(NewsForwardActivity.this, FriendsGroupActivity.class);
                        intent.putExtra("stateChoice", true);
                        break;
                }
                // Any other type opens nothing.
                if (intent == null) return;
                intent.putExtra("dataStr", dataStr);
                intent.putExtra("msgState", msgState);
                intent.putExtra("singleChoice", singleChoice);
                Utils.startActivity(NewsForwardActivity.this, intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftInput(this);
        if (view.getId() == R.id.title_right) {
            // A tap that Utils.isFastClick reports as too quick is dropped before anything is
            // sent.
            if (Utils.isFastClick()) {
                return;
            }
            if (strList == null || strList.size() == 0) {
                ZZToast.showInfo("请选择要发送的好友");
            } else {
                // This activity's own subscriber below receives this event as well.
                EventBus.getDefault().post(new MessageCancelEvent("msg_send_other", strList));
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCancelEvent event) {
        // Closes this screen once "msg_send_other" is posted, whether by this screen or by a
        // picker opened from it.
        if (event.getTag().equalsIgnoreCase("msg_send_other")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy keeps EventBus from holding a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String onTitle() {
        return "选择好友";
    }
}
