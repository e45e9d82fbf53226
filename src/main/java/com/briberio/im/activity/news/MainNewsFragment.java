/*
 * Shows the chat conversation list and keeps it current as messages, events and network callbacks
 * arrive. Conversations from the presenter are merged into conversationList, and identifyList is
 * used to drop duplicates. Names and avatars come from the local Realm and MemberManager caches,
 * from SDK user profiles and from group detail requests, and the results are written back into the
 * list entries. Pin and mute flags are loaded from the backend and changed through the swipe menu.
 * The list is then re-sorted so pinned chats come first, and unread totals and call invitations
 * are posted on EventBus for other screens to pick up.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupPendencyItem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMSNSSystemElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.find.CircleNewsActivity;
import com.briberio.im.activity.friends.FriendsSearchActivity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.adapter.MainNewsAdapter;
import com.briberio.im.activity.news.entity.ChatConnectEvent;
import com.briberio.im.activity.news.entity.ChatNewsEntity;
import com.briberio.im.activity.news.entity.ChatOverEvent;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.activity.news.entity.NewStateEntity;
import com.briberio.im.activity.transfer.TransferWayActivity;
import com.briberio.im.basic.BaseFragment;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.Constant;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupInfo;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.databinding.MainFragmentFriendsBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.sevice.presentation.ConversationPresenter;
import com.briberio.im.sevice.presentation.ConversationView;
import com.briberio.im.sevice.presentation.FriendshipManagerPresenter;
import com.briberio.im.sevice.presentation.FriendshipMessageView;
import com.briberio.im.sevice.presentation.GroupManageMessageView;
import com.briberio.im.sevice.presentation.GroupManagerPresenter;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.GroupTipMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent.model.MessageFactory;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;
import com.briberio.im.view.PopScan;
import com.briberio.im.widget.CommItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment acts as the view for three presenters, as the EventBus subscriber for list events,
 * and as the pull-to-refresh listener, so list updates can arrive from all of these sources.
 */
public class MainNewsFragment extends BaseFragment<MainFragmentFriendsBinding> implements View.OnClickListener, FriendshipMessageView, ConversationView, GroupManageMessageView, OnRefreshListener {

    /**
     * Cached from bindingView in initBase; the null checks in onHiddenChanged and initView are
     * there for callbacks that arrive before or without a bound view.
     */
    private MainFragmentFriendsBinding binding;
    private MainNewsAdapter adapter;
    /**
     * Passed to the adapter in initBaseView, so each add, remove or sort here changes what the
     * adapter shows. Those changes must be followed by a notify call.
     */
    private List<ChatNewsEntity> conversationList = new LinkedList<>();
    /**
     * Holds each peer identity already shown. initView uses it to skip duplicates, and chatState
     * and the forward picker build on it, so each removal from conversationList must also remove
     * the identity here.
     */
    private List<String> identifyList = new ArrayList<>();
    /**
     * Opened when the fragment is constructed and closed in onDestroy. Late group-detail answers
     * check isClosed before they write.
     */
    private Realm realm = Realm.getDefaultInstance();

    private FriendshipManagerPresenter friendshipManagerPresenter;
    private ConversationPresenter presenter;
    private GroupManagerPresenter groupManagerPresenter;
    private PopScan dialogScan;
    /**
     * Pinned identities in the order sortConversation puts them first; refilled by chatState and
     * by the refresh_new_state event.
     */
    private List<String> topList = new ArrayList<>();
    /**
     * Kept in a field so onDestroy can unregister the same listener instance it registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkListener;

    /**
     * Reads the top and quiet fields, so the swipe menu listener must set both before calling
     * this. One-to-one chats go to the friend endpoint and every other type to the group endpoint.
     */
    private void changeConversationSet(TIMConversationType type, String identify) {
        if (type == TIMConversationType.C2C) {
            friendsSet(top, quiet, identify);
        } else {
            groupSet(top, quiet, identify);
        }
    }

    /**
     * Sends the service-side id of the friend together with the "1"/"0" flags as multipart text
     * parts. The loading dialog shown here is closed in ChangeObserver.onNext.
     */
    private void friendsSet(String top, String quiet, String identify) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("linkId", Utils.getServiceUserId(identify)));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("top", top));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().friendsSet(partList, new ChangeObserver(identify));
    }

    /**
     * Group counterpart of friendsSet: it uses groupId and topChat as field names and a different
     * endpoint, and shares the same observer.
     */
    private void groupSet(String top, String quiet, String identify) {
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("topChat", top));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("quiet", quiet));
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().topOrQuiet(partList, new ChangeObserver(identify));
    }

    /**
     * Handles the reply to a pin or mute change. It keeps the identity so the posted event can
     * name the conversation, and it reads the fragment's top and quiet fields when the reply
     * arrives.
     */
    class ChangeObserver extends HttpObserver<StrEntity> {

        String identify;

        ChangeObserver(String identify) {
            this.identify = identify;
        }

        @Override
        public void onNext(StrEntity data) {
            LoadingDialogUtil.cancel();
            ZZToast.showOk(data.getMsg());
            // The event is delivered back to this fragment's own subscriber under
            // refresh_new_state. That case updates the adapter's pin and mute lists and then
            // reloads conversations, which turns "1" into true and any other value into false.
            EventBus.getDefault().post(new MessageCancelEvent("refresh_new_state", identify, "1".equalsIgnoreCase(top), "1".equalsIgnoreCase(quiet)));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Posted on completion, whether or not onNext ran, so friend screens reload their data
            // after each settings request.
            EventBus.getDefault().post("user_friends_refresh");
        }
    }

    /**
     * Registers for EventBus and network callbacks, builds the title bar, and wires the list. It
     * then creates the presenters and asks for the conversations. The presenters are created last
     * because their callbacks use the adapter built in initBaseView.
     */
    @Override
    protected void initBase() {
        super.initBase();
        binding = this.bindingView;
        EventBus.getDefault().register(this);
        // When the network drops, a banner appears, and tapping it goes through onClick to open
        // the wireless settings. The banner is hidden again once a connection is back.
        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                binding.checkNetLayout.setVisibility(View.VISIBLE);
                binding.checkNetLayout.setOnClickListener(MainNewsFragment.this);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                binding.checkNetLayout.setVisibility(View.GONE);
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
        binding.title.getRoot().setVisibility(View.GONE); // the friends tab's bar: this tab has its own title
        binding.titleName.setText("消息");
        binding.newsTitle.setVisibility(View.VISIBLE);
        binding.newsNumber.setVisibility(View.GONE);
        binding.newsTitle.setVisibility(View.GONE);
        binding.titleRight.setVisibility(View.VISIBLE);
        // Clears the right-hand title slot first so that running setup again does not stack a
        // second "more" icon.
        binding.titleRight.removeAllViews();
        ImageView view = new ImageView(getActivity());
        Drawable drawable = getResources().getDrawable(R.drawable.icon_more);
        view.setImageDrawable(drawable);
        binding.titleRight.addView(view);
        binding.titleRight.setOnClickListener(this);
        binding.searchStr.setOnClickListener(this);

        //初始化固定模块代码
        initBaseView();
        //好友系统消息

        friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        //群系统消息
        groupManagerPresenter = new GroupManagerPresenter(this);
        //获取会话列表
        presenter = new ConversationPresenter(this);
        // Starts loading the conversation list; refresh and pull-to-refresh make this same call
        // later.
        presenter.getConversation();
    }

    /**
     * Turns off load-more and swipe-to-dismiss, so rows only open the swipe menu built by
     * mSwipeMenuCreator. Menu taps go to mItemMenuClickListener, and plain taps open the chat.
     */
    private void initBaseView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setEnableLoadMore(false);

        adapter = new MainNewsAdapter(getActivity(), conversationList, realm);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemViewSwipeEnabled(false);
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        CommItemDecoration decoration = CommItemDecoration.createVertical(getContext(), getResources().getColor(R.color.color_line), SizeUtils.dp2px(0.5f));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);

        // A tap opens the chat screen and passes the identity, display name, avatar and
        // conversation type as extras.
        adapter.setOnItemClickListener(new MainNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChatNewsEntity bean, int position) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("identify", bean.getIdentify());
                String naame = bean.getName();
                // A null name is sent as an empty string so the chat screen always receives a
                // value under this key.
                if (naame == null) {
                    intent.putExtra("name", "");
                } else if (bean.getType() == TIMConversationType.Group) {
                    // Group names get a member count suffix in full-width brackets in setUserInfo,
                    // which is cut off here. For example, "Team（12）" becomes "Team". The indexOf >
                    // 0 check keeps a name that starts with the bracket as it is.
                    if (naame.indexOf("（") > 0) {
                        intent.putExtra("name", naame.substring(0, naame.lastIndexOf("（")));
                    } else {
                        intent.putExtra("name", naame);
                    }
                } else {
                    intent.putExtra("name", naame);
                }
                intent.putExtra("photo", bean.getPhotoUrl());
                intent.putExtra("type", bean.getType());
                // Marks the entry read and redraws its row before the chat opens, so the unread
                // badge is already cleared when the user comes back.
                bean.readAllMessage();
                adapter.notifyItemChanged(position);

                Utils.startActivity(getActivity(), intent);
            }

            @Override
            public void scrollTop() {
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Only the title_right case returns early. Every other branch falls through to a single
     * startActivity call with the intent it built.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        FragmentActivity activity = getActivity();
        switch (v.getId()) {
            case R.id.title_right:
                // The popup is created once and reused; its callback turns the item type into a
                // target screen.
                if (dialogScan == null && activity != null) {
                    dialogScan = new PopScan(activity, type -> {
                        Intent itemIntent = null;
                        switch (type) {
                            case 1:
                                itemIntent = new Intent(activity, StartGroupActivity.class);
                                itemIntent.putExtra("title", "选择联系人");
                                break;
                            case 2:
                                itemIntent = new Intent(activity, AddFriendsActivity.class);
                                itemIntent.putExtra("title", "添加朋友");
                                break;
                            case 3:
                                // The scan item opens no screen directly: it asks for camera
                                // permission, and the scanner result comes back in
                                // onActivityResult.
                                getPermissions();
                                dialogScan.dismiss();
                                return;
                            case 4:
                                itemIntent = new Intent(activity, TransferWayActivity.class);
                                break;
                        }
                        Utils.startActivity(activity, itemIntent);
                        dialogScan.dismiss();
                    });
                }
                if (dialogScan != null) {
                    dialogScan.show(binding.titleRight);
                }
                return;
            case R.id.news_title:
                intent = new Intent(activity, CircleNewsActivity.class);
                break;
            case R.id.check_net_layout:
                NetworkUtils.openWirelessSettings();
                break;
            case R.id.search_str:
                intent = new Intent(activity, FriendsSearchActivity.class);
                intent.putExtra("status", 1);
                break;
        }
        Utils.startActivity(activity, intent);
    }


    /**
     * Request code 131 links this launch to the case in onActivityResult. If the permission is
     * denied, a toast is shown and nothing is launched.
     */
    private void getPermissions() {
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 131);
                    }

                    @Override
                    public void onDenied() {
                        ZZToast.showInfo("二维码功能需要相机权限");
                    }
                }).request();
    }

    /**
     * Only successful results for request 131 are handled; the scanned text is read from the
     * codedContent extra and passed on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 131:
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        ScanQrCodeUtil.processQrCode(getContext(), content);
                    }
                    break;
            }
        }
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {

    }

    /**
     * Posts the pending-friendship unread count for the friends tab badge. It also copies that
     * count onto the first conversation whose identity matches, ignoring case.
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        EventBus.getDefault().post(new MsgEvent("main_friends_news", (int) unreadCount));
        for (ChatNewsEntity entity : conversationList) {
            if (message.getIdentifier().equalsIgnoreCase(entity.getIdentify())) {
                entity.setReadNum(unreadCount);
                break;
            }
        }
    }

    /**
     * Merges the presenter's conversations into the list. One-to-one and group conversations with
     * a non-empty peer are added once each. Peers already present are skipped and their entries
     * stay as they were, so a refresh only adds conversations that were not seen before.
     */
    @Override
    public void initView(List<TIMConversation> conversationList) {
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.finishRefresh();
        }
        // Stays true until at least one entry is added; the adapter's go-top state is only updated
        // when the list grew.
        boolean isFirst = true;
        for (TIMConversation conversation : conversationList) {
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    String identifyStr = conversation.getPeer();
                    // With an empty peer, control falls through into the System case and the
                    // conversation is skipped.
                    if (!TextUtils.isEmpty(identifyStr)) {
                        if (identifyList.contains(identifyStr)) {
                            // Inside the switch, continue moves straight on to the next
                            // conversation in the for loop.
                            continue;
                        }
                        this.conversationList.add(new ChatNewsEntity(conversation));
                        identifyList.add(identifyStr);
                        isFirst = false;
                        break;
                    }
                case System:
                default:
                    break;
            }
        }
        if (!isFirst) {
            adapter.updateShowGoTop();
        }
        // After the list is merged, pin and mute state is loaded from the server, and group
        // details and user profiles are fetched to fill in names and avatars.
        chatState();
        updateGroupAndUser();
        // The presenter calls back only while a request is pending: 0 first clears the badge of handled ones.
        EventBus.getDefault().post(new MsgEvent("main_friends_news", 0));
        // These two requests ask for the latest friend and group pendencies, which refresh the
        // friends badge again through onGetFriendshipLastMessage.
        friendshipManagerPresenter.getFriendshipLastMessage();
        groupManagerPresenter.getGroupManageLastMessage();
    }

    /**
     * Rebuilds groupList with every group conversation in the list and fetches their details; used
     * when a group tip message may have changed group data.
     */
    private void updateGroup() {
        groupList.clear();
        for (ChatNewsEntity entity : conversationList) {
            if (entity.getType() == TIMConversationType.Group) {
                groupList.add(entity.getIdentify());
            }
        }
        if (!groupList.isEmpty()) {
            getGroupDetail(groupList);
        }
    }

    /**
     * Same group rebuild and fetch as updateGroup, followed by a profile lookup for user
     * conversations.
     */
    private void updateGroupAndUser() {
        groupList.clear();
        for (ChatNewsEntity entity : conversationList) {
            if (entity.getType() == TIMConversationType.Group) {
                groupList.add(entity.getIdentify());
            }
        }
        if (!groupList.isEmpty()) {
            getGroupDetail(groupList);
        }
        tencentFace();
    }

    /**
     * Applies one incoming message. A null message or one the factory cannot wrap only triggers a
     * reload. System messages handle group removals and friend changes and then reload. Other
     * messages update or create the entry for their peer, track call invitations, and re-sort the
     * list.
     */
    @Override
    public void updateMessage(TIMMessage message) {
        if (message == null) {
            refresh();
            return;
        }
        boolean needGroupFee = false;
        if (message.getConversation().getType() == TIMConversationType.System) {//系统消息
            for (int i = 0; i < message.getElementCount(); ++i) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMGroupSystemElem) {
                    TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) elem;
                    String groupId = null;
                    if (timGroupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {//被踢出群
                        groupId = timGroupSystemElem.getGroupId();
                    }
                    if (timGroupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {//解散群
                        groupId = timGroupSystemElem.getGroupId();
                    }
                    // Set only for the kick and dissolve subtypes. For these, every matching group
                    // entry is removed from the list and its SDK conversation is deleted.
                    if (groupId != null) {
                        // Matches are collected first and removed afterwards, so the index loop
                        // above does not skip entries because of removals made while it runs.
                        List<ChatNewsEntity> leftGroupChats = new ArrayList<>();
                        for (int j = 0; j < conversationList.size(); j++) {
                            ChatNewsEntity entity = conversationList.get(j);
                            if (groupId.equalsIgnoreCase(entity.getIdentify())) {
                                leftGroupChats.add(entity);
                            }
                        }
                        for (ChatNewsEntity entity : leftGroupChats) {
                            conversationList.remove(entity);
                            TIMConversation timConversation = entity.getMessage().getConversation();
                            ConversationPresenter.delConversation(timConversation.getType(), timConversation.getPeer());
                        }
                        // Only conversationList is changed here. identifyList is left as it is,
                        // and the adapter is told through updateShowGoTop.
                        adapter.updateShowGoTop();
                        showRedNum();
                    }
                }
                // Profile change elements are detected through their toString text. Both friend
                // screens and this list's profile data are asked to reload.
                if (elem.toString().contains("TIMProfileSystemElem")) {
                    EventBus.getDefault().post("user_friends_refresh");
                    EventBus.getDefault().post("main_news_friend_data_refresh");
                } else if (elem instanceof TIMSNSSystemElem) { //资料关系链变更系统消息
                    TIMSNSSystemElem snsSystemElem = (TIMSNSSystemElem) elem;
                    // Loops once per change entry. Each pass builds its own delayed refresh, which
                    // runs 300 ms later on the list view's message queue.
                    for (int j = 0; j < snsSystemElem.getChangeInfoList().size(); ++j) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("user_friends_refresh");
                            }
                        };
                        switch (snsSystemElem.getSubType()) {
                            case TIM_SNS_SYSTEM_ADD_FRIEND:
                                binding.recyclerView.postDelayed(runnable, 300);
                                break;
                            case TIM_SNS_SYSTEM_DEL_FRIEND:
                                // Only one-to-one entries are checked, and the first whose
                                // identity matches the removed friend is deleted from the SDK, the
                                // list, identifyList and the member cache.
                                TIMSNSChangeInfo snsChangeInfo = snsSystemElem.getChangeInfoList().get(j);
                                String str = snsChangeInfo.getIdentifier();
                                binding.recyclerView.postDelayed(runnable, 300);
                                for (ChatNewsEntity entity : conversationList) {
                                    if (entity.getType() != TIMConversationType.Group) {
                                        if (entity.getIdentify().equalsIgnoreCase(str)) {
                                            if (ConversationPresenter.delConversation(entity.getType(), str)) {
                                                conversationList.remove(entity);
                                                adapter.updateShowGoTop();
                                                identifyList.remove(entity.getIdentify());
                                                MemberManager.deleteFriend(str);
                                            }
                                            // Returns from updateMessage right after the first
                                            // match, so the for-each loop is not advanced past a
                                            // removal. The system conversation delete and reload
                                            // below are also skipped in this case.
                                            return;
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            // The system conversation is deleted after each processed system message, and the list
            // is reloaded.
            ConversationPresenter.delConversation(TIMConversationType.System, message.getConversation().getPeer());
            refresh();
            return;
        }
        Message msg = MessageFactory.getMessage(message);
        if (msg == null) {
            refresh();
            return;
        } else if (msg instanceof GroupTipMessage) {
            updateGroup();
        }
        ChatNewsEntity last = null;
        int index = -1;
        boolean isFirst = false;
        // Looks for the entry whose identity equals the message peer exactly. isFirst records
        // whether it already sits at the top, in which case no re-sort is needed.
        for (int i = 0; i < conversationList.size(); ++i) {
            ChatNewsEntity entity = conversationList.get(i);
            if (message.getConversation().getPeer().equals(entity.getIdentify())) {
                last = entity;
                index = i;
                if (i == 0)
                    isFirst = true;
                break;
            }
        }

        boolean isAddNew = false;
        if (last == null) {
            last = new ChatNewsEntity(message.getConversation());
            // Messages from the administrator peer still fill in an entry, but it is never added
            // to the list, so isAddNew stays false and no profile lookup starts.
            if (!"administrator".equals(message.getConversation().getPeer())) {//过滤系统管理员消息
                conversationList.add(0, last);
                isAddNew = true;
            }
        }
        last.setMessage(message);
        String summary = msg.getSummary();
        // For system service accounts, an empty summary or a single space, which
        // clear_conversation leaves behind, shows a placeholder. Other conversations show the
        // summary unchanged.
        if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(last.getIdentify())) {
            if (summary == null || TextUtils.isEmpty(summary) || " ".equals(summary)) {
                last.setLastMessage("暂无消息");
            } else {
                last.setLastMessage(summary);
            }
        } else {
            last.setLastMessage(summary);
        }
        // The custom int on the SDK message records the call state: 1 is a new invitation, -1
        // means already handled, and -2 is a missed call. Only LIVE_CONNECT marks the entry with
        // msgType 1 and sends it to dealWithCall.
        if (msg instanceof CustomMessage) {
            CustomMessage.Type type = ((CustomMessage) msg).getType();
            switch (type) {
                case LIVE_CONNECT:
                    // -1: the invite was already handled (dealWithCall); it must not open the call twice.
                    if (message.getCustomInt() != -1) message.setCustomInt(1);
                    last.setMsgType(1);
                    needGroupFee = true;
                    break;
                // A missed call sets -2, which dealWithCall uses to close an ongoing call with the
                // same peer. It does not go through the invitation path because needGroupFee stays
                // false.
                case LIVE_MISS_CONNECT:
                    message.setCustomInt(-2);
                    last.setMsgType(-1);
                    break;
                default:
                    last.setMsgType(-1);
                    break;
            }
        } else {
            last.setMsgType(-1);
        }
        // Copies the message fields the adapter shows (state, time, unread count, direction and
        // status) onto the entry after the call state has been set.
        last.setCustomInt(message.getCustomInt());
        last.setLastMessageTime(message.timestamp());
        last.setReadNum(message.getConversation().getUnreadMessageNum());
        last.setSelf(message.isSelf());
        last.setStatus(message.status());

        // A new entry, or the detached administrator entry, has no row index, so the whole list is
        // refreshed; an existing entry only redraws its own row.
        if (index == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(index);
        }
        if (!identifyList.contains(message.getConversation().getPeer())) {
            identifyList.add(message.getConversation().getPeer());
        }
        // Only entries added just now fill in names, avatars and group details; existing entries
        // keep what they already have.
        if (isAddNew) {//新消息，检查更新会话、群资料相关
            checkAndRefreshConversation(last);
        }
        if (needGroupFee) {//视频通话、语音通话通话资源
            dealWithCall(last);
        }

        // An entry already at the top stays there, so only that row is redrawn, and only while the
        // list is visible. Otherwise the list is re-sorted so the updated chat moves into place.
        if (isFirst) {
            if (isResumed() && !isHidden()) {
                adapter.notifyItemChanged(0);
            }
        } else {
            sortConversation();
        }
        showRedNum();
    }

    @Override
    public void updateFriendshipMessage() {
        EventBus.getDefault().post("user_friends_refresh");
    }

    /**
     * Removes only the first entry whose identity equals the given one, ignoring entries with a
     * null identity. identifyList is not changed.
     */
    @Override
    public void removeConversation(String identifyStr) {
        for (int i = 0; i < conversationList.size(); i++) {
            ChatNewsEntity entity = conversationList.get(i);
            if (entity.getIdentify() != null) {
                if (entity.getIdentify().equals(identifyStr)) {
                    conversationList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Recreates the presenter if it is missing so that a reload can still be made, then asks it
     * for the conversations again.
     */
    @Override
    public void refresh() {
        if (presenter == null) {
            presenter = new ConversationPresenter(this);
        }
        presenter.getConversation();
    }

    /**
     * groupList tracks group ids whose details are known or requested. groupRefreshList holds ids
     * waiting for a detail fetch and is filled by checkData, setUserInfo and the rename events.
     */
    private ArrayList<String> groupList = new ArrayList<>();
    private List<String> groupRefreshList = new ArrayList<>();

    /**
     * Output flags of checkData, reset at the start of each checkAndRefreshConversation call.
     */
    private boolean refreshFriends;
    private boolean refreshGroup;

    /**
     * Resets the flags and the pending group ids, fills them from the new entry, and then starts
     * only the refreshes that the entry needs.
     */
    private void checkAndRefreshConversation(ChatNewsEntity last) {
        refreshFriends = false;
        refreshGroup = false;
        groupRefreshList.clear();
        checkData(last);
        if (refreshFriends) {
            EventBus.getDefault().post("user_friends_refresh");
        }
        if (refreshGroup) {
            getGroupDetail(groupRefreshList);
        }
        // A full refresh is needed because checkData may have changed the new entry's name and
        // avatar.
        adapter.notifyDataSetChanged();
    }

    /**
     * For a non-system entry, refreshFriends is set when setUserInfo succeeds. A group that was
     * not in groupList is added to it and queued for a detail fetch.
     */
    private void checkData(ChatNewsEntity last) {
        if (!Constant.INSTANCE.getSYSTEM_SERVICE().contains(last.getIdentify())) {
            if (setUserInfo(last)) {
                refreshFriends = true;
            }
        }
        if (last.getType() == TIMConversationType.Group) {
            if (!groupList.contains(last.getIdentify())) {
                groupList.add(last.getIdentify());
                groupRefreshList.add(last.getIdentify());
                refreshGroup = true;
            }
        }
    }

    // Posts call events for incoming video/voice call messages
    private void dealWithCall(ChatNewsEntity last) {
        // Leaves early when there is no message text, the invite was already handled, or the
        // message is not an incoming invitation. On a missed call (-2) with the peer saved as the
        // current call, it posts ChatOverEvent with the second field of the parsed message.
        if (Utils.getStringValue(last.getLastMessage()).isEmpty()) {
            return;
        }
        if (last.getCustomInt() == -1) {
            return;
        }
        if (last.getCustomInt() == -2 && last.getIdentify().equalsIgnoreCase(Utils.getString(getContext(), "currentCallIdentify"))) {
            List callInfo = Utils.strToList(last.getLastMessage());
            EventBus.getDefault().post(new ChatOverEvent((String) callInfo.get(1), true));
            return;
        }
        if (last.getMsgType() != 1) {
            return;
        }
        if (last.isSelf()) {
            return;
        }
        // Marks both the entry and the SDK message as handled before posting, so a later update of
        // the same message stops at the -1 check above.
        last.setCustomInt(-1);
        if (last.getMessage() != null) last.getMessage().setCustomInt(-1);
        if (Utils.getStringValue(last.getLastMessage()).contains("[视频通话]")) {
            List callInfo = Utils.strToList(last.getLastMessage());
            // A group call is only announced when the parsed message lists the current user;
            // one-to-one calls are always announced.
            if (!callInfo.contains(UserManager.getInstance().getUserId()) && last.getType() == TIMConversationType.Group) {
                return;
            }
            // Posted as sticky so a subscriber that registers later still receives the invitation.
            // The final argument is "1" for video and "2" for voice.
            EventBus.getDefault().postSticky(new ChatConnectEvent((String) callInfo.get(2), (String) callInfo.get(3), last.getType(),
                    last.getIdentify(), (String) callInfo.get(1), "1"));
        }
        if (Utils.getStringValue(last.getLastMessage()).contains("[语音通话]")) {
            List callInfo = Utils.strToList(last.getLastMessage());
            if (!callInfo.contains(UserManager.getUserId()) && last.getType() == TIMConversationType.Group) {
                return;
            }
            EventBus.getDefault().postSticky(new ChatConnectEvent((String) callInfo.get(2), (String) callInfo.get(3), last.getType(),
                    last.getIdentify(), (String) callInfo.get(1), "2"));
        }
    }

    /**
     * Pin and mute values as "1" or "0" strings. The swipe menu sets them, and
     * changeConversationSet and ChangeObserver read them afterwards.
     */
    private String top;
    private String quiet;

    /**
     * Runs the swipe menu action for a row. The menu positions match the order in which
     * mSwipeMenuCreator adds items: pin, mute, hide, delete.
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            if (adapter.getItemCount() == 0) {
                return;
            }
            ChatNewsEntity bean = adapter.dataList.get(position);
            String identify = bean.getIdentify();
            int menuPosition = menuBridge.getPosition();
            // System service rows only get the delete item, at position 0, so their position is
            // changed to the delete case.
            if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(bean.getIdentify())) {
                menuPosition = 3;
            }
            switch (menuPosition) {
                case 0://置顶
                    // Pin toggles and mute keeps its current value. For example, an identity
                    // already in topList sends top "0" to unpin it, and quiet stays "1" only if it
                    // was already muted.
                    top = adapter.topList.contains(identify) ? "0" : "1";
                    quiet = adapter.disturbList.contains(identify) ? "1" : "0";
                    changeConversationSet(bean.getType(), identify);
                    break;
                case 1://免打扰
                    // Mute toggles and pin keeps its current value, which is the reverse of the
                    // pin case.
                    top = adapter.topList.contains(identify) ? "1" : "0";
                    quiet = !adapter.disturbList.contains(identify) ? "1" : "0";
                    changeConversationSet(bean.getType(), identify);
                    break;
                case 2://隐藏
                    // The row is only removed once the hide call reports back. Until then, the
                    // list, identifyList and the badge keep the conversation.
                    HideConversationManager.INSTANCE.hideOrShowConversation(identify, 1, ()->{
                        conversationList.remove(bean);
                        identifyList.remove(identify);
                        adapter.notifyItemRemoved(position);
                        showRedNum();
                    });
                    break;
                case 3://删除
                    // After confirmation (v == 1), the SDK conversation and its history are
                    // deleted first, and the row is removed only if that delete succeeds.
                    new DialogTips(getContext(), v -> {
                        if (v == 1) {
                            if (ConversationPresenter.delConversation(bean.getType(), identify)) {
                                conversationList.remove(bean);
                                identifyList.remove(identify);
                                adapter.notifyItemRemoved(position);
                                showRedNum();
                            }
                        }
                    }).show("删除会话列表会同时删除\n所有历史聊天记录，请谨慎操作", 1, "提示");
                    break;
            }
        }
    };
    /**
     * Builds the right-hand swipe menu for each row. Non-system rows get pin, mute, hide and
     * delete; system service rows get delete only.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = SizeUtils.dp2px(45);
            // With go-top shown, the adapter has one row more than dataList, and that extra last
            // row gets no menu.
            if (adapter.isShowGoTop()) {
                if (position == adapter.dataList.size()) {
                    return;
                }
            }
            ChatNewsEntity entity = adapter.dataList.get(position);
            int color = Color.WHITE;
            if (!Constant.INSTANCE.getSYSTEM_SERVICE().contains(entity.getIdentify())) {
                SwipeMenuItem top = new SwipeMenuItem(getContext());
                // Pinned rows show the unpin icon, and the light grey background then applies to
                // every item of that row, delete included.
                if (adapter.topList.contains(entity.getIdentify())) {
                    top.setImage(R.drawable.menu_top_cancel);
                    color = Color.parseColor("#F5F5F5");
                } else {
                    top.setImage(R.drawable.menu_top);
                }
                top.setBackgroundColor(color);
                top.setWidth(width);
                top.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(top);

                SwipeMenuItem topClear = new SwipeMenuItem(getContext());
                if (adapter.disturbList.contains(entity.getIdentify())) {
                    topClear.setImage(R.drawable.menu_disturb_cancel);
                } else {
                    topClear.setImage(R.drawable.menu_disturb);
                }
                topClear.setTextColor(Color.WHITE);
                topClear.setBackgroundColor(color);
                topClear.setWidth(width);
                topClear.setTextSize(16);
                topClear.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(topClear);

                SwipeMenuItem hideItem = new SwipeMenuItem(getContext());
                hideItem.setImage(R.drawable.menu_hide);
                hideItem.setTextColor(Color.WHITE);
                hideItem.setBackgroundColor(color);
                hideItem.setWidth(width);
                hideItem.setTextSize(16);
                hideItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(hideItem);
            }

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setImage(R.drawable.menu_delete);
            deleteItem.setBackgroundColor(color);
            deleteItem.setWidth(width);
            deleteItem.setTextSize(16);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Holds the last computed unread total. showRedNum reads it before recomputing, to compare the
     * old and new totals.
     */
    private long num = 0;

    /**
     * Sums the unread counts of all entries and stores the result in num as well as returning it.
     */
    private long getTotalUnreadNum() {
        num = 0;
        for (ChatNewsEntity entity : conversationList) {
            num += entity.getUnreadNum();
        }
        return num;
    }

    /**
     * Skips the badge event when both the previous and the new total are above 99, since the badge
     * would not change. For example, 120 then 130 posts nothing, while 50 then 130 posts 130.
     */
    private void showRedNum() {
        long lastNum = num;
        long sum = getTotalUnreadNum();
        if (sum > 99 && lastNum > 99) {
            return;
        }
        MsgEvent event = new MsgEvent("main_news_news", (int) num);
        EventBus.getDefault().post(event);
    }

    /**
     * Each time the fragment resumes, the total is posted again and every row redrawn, so changes
     * made while another screen was on top show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTotalUnreadNum();
        EventBus.getDefault().post(new MsgEvent("main_news_news", (int) num));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first time the list becomes visible, it works out how many rows fit between the
        // fixed bars. For example, at 3 px per dp on a 2000 px screen: (2000 − 486) / 192 gives 7,
        // and that count is stored in the adapter.
        if (!hidden && binding != null) {
            if (adapter.getMaxCount() == 0) {
                int height = ScreenUtils.getScreenHeight();
                int centerHeight = height - SizeUtils.dp2px(50 + 70 + 7 + 35);
                int itemHeight = SizeUtils.dp2px(30 + 6 + 18 + 10);
                int maxCount = centerHeight / itemHeight;
                adapter.setMaxCount(maxCount);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles list events from other screens and from this fragment; ThreadMode.MAIN runs all of
     * them on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCancelEvent event) {
        switch (event.getTag()) {
            case "sendpersonInfo":
                updateMessage(event.getMessage());
                break;
            case "main_news_fragment_refresh":
            case "remove":
                updateMessage(event.getMessage());
                break;
            case "clear_conversation"://清空聊天记录
                // Reloads and sets the cleared chat's preview to a single space. The summary
                // checks treat a single space as empty and show the placeholder.
                onRefresh(binding.swipeRefresh);
                for (ChatNewsEntity entity : conversationList) {
                    if (event.getIdentify().equalsIgnoreCase(entity.getIdentify())) {
                        entity.setLastMessage(" ");
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case "read_all_message":
                for (ChatNewsEntity entity : conversationList) {
                    entity.readAllMessage();
                }
                adapter.notifyDataSetChanged();
                break;
            // Updates the adapter's mute and pin lists for the identity, without duplicates, and
            // copies the pin list into topList for sorting. It then reloads, and the reload
            // fetches the server state again.
            case "refresh_new_state":
                if (event.isDisturb()) {
                    if (!adapter.disturbList.contains(event.getIdentify())) {
                        adapter.disturbList.add(event.getIdentify());
                    }
                } else {
                    adapter.disturbList.remove(event.getIdentify());
                }

                if (event.isTop()) {
                    if (!adapter.topList.contains(event.getIdentify())) {
                        adapter.topList.add(event.getIdentify());
                    }
                } else {
                    adapter.topList.remove(event.getIdentify());
                }
                topList.clear();
                topList.addAll(adapter.topList);
                refresh();
                break;
            case "remove_conversation":
                String identify = event.getIdentify();
                // The SDK conversation is deleted first; the row is removed only if that delete
                // succeeds.
                if (ConversationPresenter.delConversation(event.getConversationType(), identify)) {
                    for (int position = 0; position < conversationList.size(); position++) {
                        ChatNewsEntity entity = conversationList.get(position);
                        if (entity.getIdentify().equals(identify)) {
                            conversationList.remove(entity);
                            identifyList.remove(identify);
                            adapter.notifyItemRemoved(position);
                            showRedNum();
                            break;
                        }
                    }
                }
                break;
            case "news_forward":
                // Offers every known conversation except the one the forwarded message came from,
                // passed on as a single joined string.
                List<String> otherIdentifyList = new ArrayList<>();
                for (String str : identifyList) {
                    if (!str.equalsIgnoreCase(event.getIdentify())) {
                        otherIdentifyList.add(str);
                    }
                }
                Intent intent = new Intent(getActivity(), NewsForwardActivity.class);
                intent.putExtra("singleChoice", false);
                intent.putExtra("identifyList", Utils.listToStringAll(otherIdentifyList));
                Utils.startActivity(getActivity(), intent);
                break;
            case "ModifyName":
            case "ModifyFaceUrl":
                // A renamed group or changed group avatar queues that group for a detail fetch.
                // The fetch is dropped if another group fetch is already in progress.
                if (!groupRefreshList.contains(event.getIdentify())) {
                    groupRefreshList.add(event.getIdentify());
                }
                getGroupDetail(groupRefreshList);
                break;
            case "main_group_delete":
                // The loop stops at the first matching entry whether or not the SDK delete
                // succeeds; it does not update the unread badge.
                for (int i = 0; i < conversationList.size(); i++) {
                    ChatNewsEntity entity = conversationList.get(i);
                    if (entity.getIdentify().equalsIgnoreCase(event.getIdentify())) {
                        if (ConversationPresenter.delConversation(entity.getType(), entity.getIdentify())) {
                            conversationList.remove(entity);
                            identifyList.remove(entity.getIdentify());
                            adapter.notifyItemRemoved(i);
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Handles the plain string events: most of them reload the list, one reloads profiles, and one
     * scrolls back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        switch (str) {
            case "refresh_friends_ui":
            case "main_group_refresh":
            case "user_news_number": // e.g. the message centre closed: requests may have been refused
                refresh();
                break;
            case "main_news_friend_data_refresh":
                tencentFace();
                break;
            case "message_to_top":
                binding.recyclerView.scrollToPosition(0);
                break;
        }
    }

    private void removeOtherChat() {
        List<String> temp = new ArrayList<>();
        List<FriendMemberInfo> userList = MemberManager.getFriendMemberList();
        List<GroupInfo> groupList = MemberManager.getGroupList();
        for (FriendMemberInfo info : userList) {
            if (!temp.contains(info.getIdentify())) {
                temp.add(info.getIdentify());
            }
        }
        for (GroupInfo info : groupList) {
            if (!temp.contains(info.getGroupId())) {
                temp.add(info.getGroupId());
            }
        }
    }

    /**
     * Stops the presenter and removes both listeners before closing Realm, so no callback handled
     * here can reach the closed instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.stop();
        EventBus.getDefault().unregister(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        realm.close();
    }

    /**
     * Set while a group detail request is in progress, so getGroupDetail does not start a second
     * one.
     */
    private boolean isRefreshGroup = false;

    /**
     * Fills the entry's name and avatar and returns whether data was found. One-to-one chats use
     * the friend cache, or else the sender profile; the result is false only when there is no
     * message. Groups need the cached group info. Missing groups are queued in groupRefreshList
     * and return false.
     */
    private boolean setUserInfo(ChatNewsEntity last) {
        String identify = last.getIdentify();
        switch (last.getType()) {
            case C2C:
                FriendMemberInfo userInfo = MemberManager.getFriendMember(identify);
                if (userInfo != null) {
                    last.setPhotoUrl(userInfo.getAvatar());
                    // A non-empty remark is used as the name; otherwise the username is used.
                    last.setName(TextUtils.isEmpty(userInfo.getRemark()) ? userInfo.getUsername() : userInfo.getRemark());
                } else {
                    TIMMessage timMessage = last.getMessage();
                    if (timMessage == null) {
                        return false;
                    }
                    TIMUserProfile userProfile = timMessage.getSenderProfile();
                    if (userProfile != null) {
                        // Profile fields are only copied when they are non-empty, so blank profile
                        // values do not overwrite an existing name or avatar.
                        if (!TextUtils.isEmpty(userProfile.getNickName())) {
                            last.setName(userProfile.getNickName());
                        }
                        if (!TextUtils.isEmpty(userProfile.getFaceUrl())) {
                            last.setPhotoUrl(userProfile.getFaceUrl());
                        }
                    }
                }
                return true;
            case Group:
                GroupInfo groupInfo = MemberManager.getGroupInfo(last.getIdentify());
                if (groupInfo != null) {
                    last.setPhotoUrl(groupInfo.getAvatar());
                    // Adds the member count in full-width brackets; onItemClick removes this
                    // suffix again before opening the chat.
                    last.setName(groupInfo.getName() + "（" + groupInfo.getMemberCount() + "）");
                } else {
                    if (!groupRefreshList.contains(last.getIdentify())) {
                        groupRefreshList.add(last.getIdentify());
                    }
                    return false;
                }
                return true;
            default:
                break;
        }
        return false;
    }


    /**
     * Fetches details for the given group ids, but only when no other fetch is in progress; a call
     * made during a fetch is dropped. The guard is cleared on an error, or when the Realm write
     * finishes.
     */
    private void getGroupDetail(List<String> groupIdList) {
        if (isRefreshGroup) {
            return;
        }
        isRefreshGroup = true;
        TIMValueCallBack<List<TIMGroupDetailInfo>> callBack = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int i, String s) {
                isRefreshGroup = false;
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                if (realm.isClosed()) return; // answered after onDestroy closed it
                // Writes in an async transaction using the background Realm it is given. Known
                // groups get a new avatar, name and member count; missing ones are created and
                // tagged with the current user's identity.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (TIMGroupDetailInfo info : timGroupDetailInfos) {
                            GroupInfo groupInfo = MemberManager.getGroupInfo(realm, info.getGroupId());
                            if (groupInfo == null) {
                                groupInfo = realm.createObject(GroupInfo.class);
                                groupInfo.setAvatar(info.getFaceUrl());
                                groupInfo.setGroupId(info.getGroupId());
                                groupInfo.setName(info.getGroupName());
                                groupInfo.setMemberCount((int) info.getMemberNum());
                                groupInfo.setUserIdentify(UserManager.getIdentify());
                            } else {
                                groupInfo.setAvatar(info.getFaceUrl());
                                groupInfo.setName(info.getGroupName());
                                groupInfo.setMemberCount((int) info.getMemberNum());
                            }
                        }

                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        isRefreshGroup = false;
                        // Runs after the write has been committed, so the setUserInfo calls inside
                        // updateGroupInfo read the new cached values.
                        updateGroupInfo(timGroupDetailInfos);
                    }
                });
            }
        };
        TIMGroupManager.getInstance().getGroupDetailInfo(groupIdList, callBack);
    }

    /**
     * Called from the group presenter with one cached group. Matching entries are filled again
     * from the local cache, and the adapter is redrawn on the UI thread.
     */
    @Override
    public void updateGroupInfo(TIMGroupCacheInfo tIMGroupCacheInfo) {
        for (int i = 0; i < conversationList.size(); i++) {
            ChatNewsEntity entity = conversationList.get(i);
            if (tIMGroupCacheInfo.getGroupInfo().getGroupId().equalsIgnoreCase(entity.getIdentify())) {
                setUserInfo(entity);
            }
        }
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the matching entries again from the updated cache. The redraw is delayed by 100 ms on
     * the UI thread.
     */
    private void updateGroupInfo(List<TIMGroupDetailInfo> list) {
        for (TIMGroupDetailInfo info : list) {
            for (int i = 0; i < conversationList.size(); i++) {
                ChatNewsEntity entity = conversationList.get(i);
                if (info.getGroupId().equalsIgnoreCase(entity.getIdentify())) {
                    setUserInfo(entity);
                }
            }
        }
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 100);
    }

    /**
     * For each profile, a cached friend's remark or username and avatar take priority. Otherwise
     * the profile's own nickname and face URL are copied, even when they are empty.
     */
    private void updateUserInfo(List<TIMUserProfile> list) {
        for (TIMUserProfile info : list) {
            for (int i = 0; i < conversationList.size(); i++) {
                ChatNewsEntity entity = conversationList.get(i);
                if (info.getIdentifier().equalsIgnoreCase(entity.getIdentify())) {
                    FriendMemberInfo userInfo = MemberManager.getFriendMember(entity.getIdentify());
                    if (userInfo != null) {
                        entity.setPhotoUrl(userInfo.getAvatar());
                        entity.setName(TextUtils.isEmpty(userInfo.getRemark()) ? userInfo.getUsername() : userInfo.getRemark());
                    } else {
                        entity.setName(info.getNickName());
                        entity.setPhotoUrl(info.getFaceUrl());
                    }
                }
            }
        }
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set while a pin and mute request is in progress, and cleared in onComplete or when there is
     * nothing to send.
     */
    private boolean isRefreshChatState = false;

    private void chatState() {
        if (isRefreshChatState) {
            return;
        }
        isRefreshChatState = true;
        StringBuilder builder = new StringBuilder();
        for (String str : identifyList) {
            if (str.contains("@TGS#")) {
                continue;
            }
            if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(str)) {
                continue;
            }
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(str.replace("tj_user_jiuzumao_customer_pro_v1_", "").replace("tj_group_jiuzumao_customer_pro_v1_", ""));
            builder.append(";");
            if (str.contains("tj_group_jiuzumao_customer_pro_v1_")) {
                builder.append(1);
            } else {
                builder.append(0);
            }
        }
        if (builder.length() == 0) {
            isRefreshChatState = false;
            return;
        }
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("kwArr", builder.toString()));
        HttpObserver<List<NewStateEntity>> observer = new HttpObserver<List<NewStateEntity>>() {
            @Override
            public void onNext(List<NewStateEntity> data) {
                // Rebuilds topList and a new mute list from the reply, changing server ids back
                // into SDK identities by type (0 for users, 1 for groups) and adding each one
                // once.
                topList.clear();
                List<String> disturbList = new ArrayList<>();
                //id转换
                for (NewStateEntity newStateEntity : data) {
                    String linkId = "";
                    if (newStateEntity.getType() == 0) {
                        linkId = Utils.getTencentUserId(newStateEntity.getLinkId());
                    } else if (newStateEntity.getType() == 1) {
                        linkId = Utils.getTencentGroupId(newStateEntity.getLinkId());
                    }
                    if (newStateEntity.getData().getQuiet() == 1) {
                        if (!disturbList.contains(linkId)) {
                            disturbList.add(linkId);
                        }
                    }
                    if (newStateEntity.getData().getTop() == 1) {
                        if (!topList.contains(linkId)) {
                            topList.add(linkId);
                        }
                    }
                }
                adapter.disturbList = disturbList;
                // Saves the mute list to preferences as one joined string. The adapter receives
                // both lists, and the list is then sorted.
                Utils.putString(MyApplication.getContext(), "disturbList", Utils.listToStringAll(disturbList));
                adapter.topList = topList;
                sortConversation();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                isRefreshChatState = false;
            }
        };
        HttpMethods.getInstance().chatState(partList, observer);
    }

    /**
     * Collects user conversations by their prefix for a profile lookup. It also sets the preview
     * text of system service entries to their last message summary, or to the placeholder when
     * there is no message or the summary is blank.
     */
    private void tencentFace() {
        List<String> users = new ArrayList<>();
        for (ChatNewsEntity entity : conversationList) {
            if (entity.getIdentify().contains("tj_user_jiuzumao_customer_pro_v1_")) {
                users.add(entity.getIdentify());
            }
            if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(entity.getIdentify())) {
                //设置最后一条消息
                if (entity.getMessage() == null) {
                    entity.setLastMessage("暂无消息");
                    continue;
                }
                Message message = MessageFactory.getMessage(entity.getMessage());
                if (message == null || TextUtils.isEmpty(message.getSummary()) || " ".equals(message.getSummary())) {
                    entity.setLastMessage("暂无消息");
                } else {
                    entity.setLastMessage(message.getSummary());
                }
            }
        }
        // The profiles are applied in updateUserInfo. Errors are ignored and the current names are
        // kept.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                updateUserInfo(timUserProfiles);
            }
        });
    }

    @Override
    public int initCreateView() {
        return R.layout.main_fragment_friends;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    /**
     * Pinned entries come before the others, ordered by their place in topList. For example, with
     * topList [A, B], comparing B with A returns 1, so A comes first. Any other pair uses the
     * entry's own compareTo.
     */
    private void sortConversation() {
        Collections.sort(conversationList, (o1, o2) -> {
            //根据置顶排序
            for (String str : topList) {
                if (str.equalsIgnoreCase(o1.getIdentify())) {
                    return -1;
                } else if (str.equalsIgnoreCase(o2.getIdentify())) {
                    return 1;
                }
            }
            return o1.compareTo(o2);
        });
        // The list is only redrawn while it is visible; onResume redraws it in full anyway.
        if (isResumed() && !isHidden()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGroupManageLastMessage(
            TIMGroupPendencyItem message, long unreadCount) {

    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> list) {

    }


}
