/*
 * A chat screen for one IM conversation, either one-to-one (C2C) or group, built on the Tencent IM
 * SDK. It reads the peer id and conversation type from its Intent and shows messageList through
 * ChatAdapter. It hands loading and sending to ChatPresenter, which reports back through the
 * ChatView methods such as showMessage, showNewMessage and onSendMessageFail. Each message shown
 * is filtered by type, deduplicated by seq, rand and isSelf, given a sender name and avatar, and
 * written to Realm as a LocalMessage; a "haveWrite" prefix on its custom string stops it being
 * written twice. Group chats also query role, mute state and member ranks. EventBus events and
 * activity results for codes 188, 204, 205, 208 and FILE_CODE drive revoke, forward, search, media
 * sending and exit.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.solvitia.commons.util.RxBusWithTag;
import cn.solvitia.file.api.FileComponent;
import cn.solvitia.file.internal.domain.FileInfo;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.heytap.mcssdk.PushManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMGroupSelfInfo;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsElemGroupInfo;
import com.tencent.TIMGroupTipsElemMemberInfo;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMSNSSystemElem;
import com.tencent.TIMValueCallBack;
import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.find.LocationSendActivity;
import com.briberio.im.activity.friends.ChoiceFriendsActivity;
import com.briberio.im.activity.friends.entity.GroupManagerEntity;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.group.GroupDetailActivity;
import com.briberio.im.activity.group.GroupGiftActivity;
import com.briberio.im.activity.group.GroupNewsDetailActivity;
import com.briberio.im.activity.group.GroupNewsListActivity;
import com.briberio.im.activity.group.ManagerConfirmActivity;
import com.briberio.im.activity.group.manager.GroupChatManagerPresenter;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.mine.MineCollectActivity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.activity.news.dialog.ChooseTransmitDialog;
import com.briberio.im.activity.news.entity.CollectMsgListBean;
import com.briberio.im.activity.news.entity.GroupGGEvent;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.activity.news.entity.GroupSet;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.activity.news.entity.OnlineEntity;
import com.briberio.im.activity.news.entity.TransmitEntity;
import com.briberio.im.activity.news.suspend.MovieHostActivity;
import com.briberio.im.activity.news.util.JZMServiceUtil;
import com.briberio.im.activity.news.util.NotificationPermissionUtil;
import com.briberio.im.activity.news.util.TransmitUtil;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.Constant;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.sevice.presentation.ChatPresenter;
import com.briberio.im.sevice.presentation.ChatView;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.FileMessage;
import com.briberio.im.tencent.model.GroupTipMessage;
import com.briberio.im.tencent.model.ImageMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent.model.MessageFactory;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.tencent.model.VideoMessage;
import com.briberio.im.tencent.model.VoiceMessage;
import com.briberio.im.tencent.model.WithdrawMessage;
import com.briberio.im.tencent.util.MediaUtil;
import com.briberio.im.tencent.util.RecorderUtil;
import com.briberio.im.tencent.util.RemoveMessageUtil;
import com.briberio.im.utils.BitmapUtil;
import com.briberio.im.utils.GlideEngine;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogGroupNews;
import com.briberio.im.view.DialogStr;
import com.briberio.im.view.DialogTips;
import com.briberio.im.widget.ChatInput;
import com.briberio.im.widget.KeyboardListView;
import com.briberio.im.widget.VoiceSendingView;
import com.briberio.util.DownloadUtil;
import com.lanrazo.weixinrecorded.activity.RecordedActivity;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity plays three roles: it is the ChatView the presenter and ChatInput call back into,
 * the OnSendListener of the forward-type dialog, and the audio focus listener registered while a
 * voice clip is recorded. Fields are declared next to the methods that use them rather than
 * grouped at the top.
 */
@SuppressLint("CheckResult")
public class ChatActivity extends FragmentActivity implements ChatView, ChooseTransmitDialog.OnSendListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Peer id of this conversation, read from the "identify" extra. It keys the preference entries
     * ("have_see_group_xz" + identify, "forbidPrivate" + identify), the Realm rows written here,
     * and the checks that decide whether an incoming event concerns this screen.
     */
    private String identify;
    private ChatPresenter presenter;

    private TextView titleName;
    private KeyboardListView listView;
    private LinearLayout listContent;
    private ChatInput input;
    private ChatAdapter adapter;
    private ImageView titleMore;
    private VoiceSendingView voiceSendingView;

    private String friendName;
    private String friendPhoto;
    private String selfName;
    private String selfPhoto;

    /**
     * Backing list shared by the adapter and every show method. History pages are inserted at
     * index 0 and live or sent messages are appended, so the list runs from oldest to newest.
     * Index positions in it are also used by onWithdraw and showSearchResult.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Rebuilt by getGroupState from the member list. Each key is a member's user id and each value
     * is a two-element list: the UTF-8 "rank" custom field, or "" when it is absent, followed by
     * the member's role.
     */
    private Map<String, List<Object>> userIds = new HashMap<>();

    /**
     * Request code 188 is shared by the gallery picker (sendImage sets 0) and the video recorder
     * (getPermissions sets 1). onActivityResult reads this flag to choose how a returned video's
     * duration is obtained.
     */
    private int which_video;

    private RecorderUtil recorder = new RecorderUtil();


    /**
     * Activity-scoped Realm used for synchronous writes in saveMessage and for
     * UserManager.deleteMsg. It is closed and nulled in onDestroy, and saveMessage returns early
     * once it is null.
     */
    private Realm realm;
    private static final String TAG = "ChatActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Opened before the logged-in check below, so onDestroy still finds and closes it when the
        // activity finishes right away.
        realm = Realm.getDefaultInstance();
        // Keyboard visibility callback. On show, the input gets the keyboard height, the list
        // jumps to its last row, and listContent is fixed to its current pixel height with weight
        // 0, unless the MORE or EMOTICON panel was the last mode. On hide, listContent goes back
        // to weight 1 so it fills the remaining space.
        StatusBarUtil.setStatusBarBottomInputWithoutFit(this, (show, height) -> {
            if (show) {
                if (null != input)
                input.setKeyboardHeight(height);
                if (adapter != null && adapter.getCount() > 0)
                    listView.post(() -> listView.setSelection(adapter.getCount() - 1));
                if (null != listContent)
                listContent.post(() -> {
                    ChatInput.InputMode mode = input.getLastInputMode();
                    if (mode == ChatInput.InputMode.MORE || mode == ChatInput.InputMode.EMOTICON) {
                        return;
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listContent.getLayoutParams();
                    params.weight = 0.0F;
                    params.height = listContent.getHeight();
                    listContent.setLayoutParams(params);
                });
            } else {
                if (null != input)
                input.post(() -> {
                    // Posted so it runs after the input has processed the hide. Only TEXT mode is
                    // reset to NONE; an open MORE or EMOTICON panel is left alone.
                    if (input.getInputMode() == ChatInput.InputMode.TEXT) {
                        input.setInputMode(ChatInput.InputMode.NONE);
                    }
                });
                if (null != listContent)
                listContent.post(() -> {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listContent.getLayoutParams();
                    params.weight = 1.0F;
                    params.height = 0;
                    listContent.setLayoutParams(params);
                    ChatInput.InputMode mode = input.getInputMode();
                    if (mode == ChatInput.InputMode.MORE || mode == ChatInput.InputMode.EMOTICON) {
                        // The outer post restores weight 1 and triggers a layout. This inner post
                        // runs after that layout, so getHeight returns the expanded height before
                        // it is fixed in place beneath the open panel.
                        listContent.post(() -> {
                            LinearLayout.LayoutParams panelParams = (LinearLayout.LayoutParams) listContent.getLayoutParams();
                            panelParams.weight = 0.0F;
                            panelParams.height = listContent.getHeight();
                            listContent.setLayoutParams(panelParams);
                        });
                    }
                });
            }
        });

        // Registered before the early finish below, so the unregister in onDestroy always has a
        // matching register.
        EventBus.getDefault().register(this);

        // Without a logged-in user, almost everything below fails (selfPhoto, selfName, user ids).
        // The screen therefore posts "user_refresh" and closes.
        if ( null == UserManager.getInstance()) {
                EventBus.getDefault().post("user_refresh");
                finish();
                return;
        }
        identify = getIntent().getStringExtra("identify");

        //好友推荐相关
        String card_avatar = getIntent().getStringExtra("person_avatar");
        String card_user_id = getIntent().getStringExtra("person_userId");
        String card_user_name = getIntent().getStringExtra("person_userName");
        String card_yx_num = getIntent().getStringExtra("person_yxNum");

         // The conversation type must be supplied. The switch statements below and in many methods
         // switch on it, and switching on a null enum throws a NullPointerException.
         type = (TIMConversationType) getIntent().getSerializableExtra("type");
         friendName = Utils.getStringValue(getIntent().getStringExtra("name"));
         friendPhoto = Utils.getStringValue(getIntent().getStringExtra("photo"));
         // When true, the first history page handled by showMessage(List) opens the video call
         // screen once and then clears the flag.
         jumpToMovieActivity=getIntent().getBooleanExtra("jumpToMovieActivity",false);

        selfPhoto = UserManager.getInstance().getAvatar();
        selfName = UserManager.getInstance().getName();

        Utils.putString(this, "identify", identify);
        titleName = findViewById(R.id.title_name);
        ImageView titleBack = findViewById(R.id.title_back);
        titleMore = findViewById(R.id.title_right);
        input = findViewById(R.id.input_panel);
        listContent = findViewById(R.id.list_content);
        listView = findViewById(R.id.list);
        emptyView = findViewById(R.id.no_data);
        // The "shop" conversation gets an extra 30 dp of bottom padding on the list.
        if ("shop".equals(identify)) {
            listView.setPadding(0, 0, 0, SizeUtils.dp2px(30));
        }
        countOrStateTextView = findViewById(R.id.member_count_state);
        forbidLinear = findViewById(R.id.forbid_linear);
        forbidText = findViewById(R.id.forbid_text);
        newsTitle = findViewById(R.id.news_title);
        newsNum = findViewById(R.id.news_number);

        //群主可见
        newsTitle.setOnClickListener(v -> {
            Intent intent = new Intent(this, ManagerConfirmActivity.class);
            intent.putExtra("identify", identify);
            Utils.startActivity(this, intent);
        });
        // The click view is laid over the input while muted. Its empty listener consumes taps so
        // they do not reach the input underneath.
        click = findViewById(R.id.click);
        //空方法，拦截群禁言按钮点击事件
        click.setOnClickListener(view -> {

        });

        voiceSendingView = findViewById(R.id.voice_sending);

        // Created before the system-service check because that branch switches the adapter into
        // notice mode and gives it an empty view.
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        // Identifiers in the SYSTEM_SERVICE list lose the more button and take their title from
        // JZMServiceUtil. Every one except "jiuzumao" is read-only: the input is hidden and the
        // adapter shows notices with an empty view.
        if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(identify)) {
            titleMore.setVisibility(View.GONE);
            friendName = JZMServiceUtil.INSTANCE.getServiceName(identify);
            if (!identify.equals("jiuzumao")) {
                input.setVisibility(View.GONE);
                adapter.setNotice(true);
                adapter.setEmptyView(emptyView);
            }
        }

        // The do-not-disturb ids are stored as one string in preferences. setCompoundDrawables
        // draws using the drawable's own bounds, so setBounds is required or the icon would not
        // appear. titleImg stays null when the conversation is not muted.
        List<String> disturbList = new ArrayList<>(Utils.strToList(Utils.getString(this, "disturbList")));
        titleImg = null;
        if (disturbList.contains(identify)) {
            titleImg = getResources().getDrawable(R.drawable.icon_no_news);
            titleImg.setBounds(0, 0, titleImg.getMinimumWidth(), titleImg.getMinimumHeight());
        }
        titleName.setCompoundDrawables(null, null, titleImg, null);

        // The "jiuzumao" peer (matched ignoring case) takes the setKFChat layout and skips the
        // type switch, so managerPresenter stays null and the group setup is not run for it.
        if (identify.equalsIgnoreCase("jiuzumao")) {
            input.setKFChat();
        } else {
            switch (type) {
                case Group:
                    input.setGroupChat();
                    // Chosen managers/members panel; shown once getGroupState knows the role.
                    managerPresenter = new GroupChatManagerPresenter(identify);
                    managerPresenter.init(this, findViewById(R.id.group_manager_layout));
                    // Opening a group removes it from the "chat_group_call_list" preference and
                    // writes the shortened list back.
                    List<String> groupCallList = Utils.strToList(Utils.getString(this, "chat_group_call_list"));
                    if (groupCallList.contains(identify)) {
                        groupCallList.remove(identify);
                        Utils.putString(this, "chat_group_call_list", Utils.listToString(groupCallList));
                    }
                    // The group notice is fetched only until it has been shown once;
                    // showGroupNewsDialog sets this flag after displaying it.
                    if (!Utils.getBooleanValue(this, "have_see_group_xz" + identify))
                        groupXz();
                    break;
                case C2C:
                    input.setHideChatAnyOne(1);
                    break;
            }
        }

        titleName.setText(friendName);
        // Created once identify and type are known. setChatView then routes the input's actions
        // (sendText, sendImage, startSendVoice and the rest) back to this activity.
        presenter = new ChatPresenter(this, identify, type);
        input.setChatView(this);
        listView.setAdapter(adapter);
        // Automatic transcript scrolling is off. Scrolling is controlled by hand through
        // scrollToEnd, setSelection and the isUserTouch and isScrollEnd flags.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
        // Any touch on the list sets isUserTouch, which stops new messages from pulling the list
        // down. An ACTION_DOWN while a panel is open, outside selection mode, closes the panel and
        // consumes the touch.
        listView.setOnKeyboardListener(event -> {
            isUserTouch = true;
            if (event.getAction() == MotionEvent.ACTION_DOWN && !adapter.isShowSelect() && input.getInputMode() != ChatInput.InputMode.NONE) {
                input.setInputMode(ChatInput.InputMode.NONE);
                return true;
            }
            return false;
        });
        // A long press on a group member's avatar fetches that member and inserts an @mention into
        // the input (see getGroupMember).
        adapter.setOnLongClickListener(id -> {
            if (type == TIMConversationType.Group) {
                getGroupMember(id);
            }
        });

        // Loads older history when the user pulls to the top. firstItem is tracked in onScroll;
        // when scrolling stops with item 0 first and its top at y = 0, the presenter is asked for
        // messages before the oldest loaded one, or with null when the list is empty. isScrollEnd
        // records whether the last row is visible.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && firstItem == 0) {
                    //如果拉到顶端读取更多消息
                    View v = view.getChildAt(0);
                    if (v != null && v.getTop() == 0) {
                        presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                    }
                }
                isScrollEnd = view.getLastVisiblePosition() == view.getCount() - 1;
                listView.setSelection(-1);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
            }
        });
        titleBack.setOnClickListener(v -> {
            Utils.hideSoftInput(this);
            finish();
        });

        //群聊有更多信息
        titleMore.setOnClickListener(v -> {
            Intent intent = null;
            switch (type) {
                case C2C:
                    intent = new Intent(this, ChatMoreActivity.class);
                    intent.putExtra("identify", identify);
                    break;
                case Group:
                    intent = new Intent(this, GroupDetailActivity.class);
                    intent.putExtra("identify", identify);
                    break;
            }
            input.setInputMode(ChatInput.InputMode.NONE);
            adapter.setShowSelect(false);
            Utils.startActivity(this, intent);
        });

        // Called after the adapter, list and listeners are wired up, since the presenter reports
        // its results through this activity's ChatView methods.
        presenter.start();
        // The 500 ms delay posts the card message after presenter.start has been called, instead
        // of sending it in the same pass.
        if (!TextUtils.isEmpty(card_user_id)) {
            new Handler().postDelayed(() -> {
                CustomMessage message = new CustomMessage(card_user_id, card_user_name, card_avatar, card_yx_num, 0, 0);
                presenter.sendMessage(message.getMessage());
            }, 500);
        }
        openPushView();
    }

    /**
     * ChatView callback that lets the list take all remaining height again (weight 1, height 0).
     * It is posted so it applies after pending layout changes.
     */
    @Override
    public void setContentWeight() {
        listContent.post(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listContent.getLayoutParams();
            params.weight = 1.0F;
            params.height = 0;
            listContent.setLayoutParams(params);
        });
    }

    /**
     * Counterpart of setContentWeight. It fixes the list area at its measured height so a panel
     * opening below does not resize it.
     */
    @Override
    public void setContentHeight() {
        listContent.post(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listContent.getLayoutParams();
            params.weight = 0.0F;
            params.height = listContent.getHeight();
            listContent.setLayoutParams(params);
        });
    }

    /**
     * 滚动至列表底部
     */
    private void scrollToEnd() {
        // Does nothing on an empty adapter. The scroll is posted so it runs after the layout
        // triggered by notifyView, when the new last row exists.
        if (adapter != null && adapter.getCount() > 0)
            listView.post(() -> listView.smoothScrollToPosition(adapter.getCount() - 1));
    }

    /**
     * Shows online or offline for C2C peers. It is updated by checkUserOnline and hidden for
     * system-service ids.
     */
    private TextView countOrStateTextView;
    //禁言状态
    private TextView forbidText;
    //禁言按钮
    private ImageView click;
    /**
     * Mute banner container, shown or hidden together with the click overlay and forbidText.
     */
    private LinearLayout forbidLinear;
    /**
     * Notification-permission dialog from openPushView; the reference is cleared when the dialog
     * reports a choice.
     */
    private DialogTips dialogTips;
    private RelativeLayout newsTitle;
    private TextView newsNum;
    /**
     * Created once by showGroupNewsDialog and reused; later calls only pass the new entity to
     * show.
     */
    private DialogGroupNews dialogGroupNews;
    private View emptyView;

    /**
     * 检查是否在线
     */
    private void checkUserOnline() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("imId", Utils.getTencentUserId(identify)));
        HttpMethods.getInstance().checkOnline(parts, new HttpObserver<OnlineEntity>() {
            @Override
            public void onNext(OnlineEntity entity) {
                countOrStateTextView.setText(entity.isOnline() ? "（在线）" : "（离线）");
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            finish();
            intent.setClass(this, ChatActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 开启通知栏权限
     */
    private void openPushView() {
        if (Utils.getBooleanValue(this, "top_msg5")) {
            return;
        }
        Utils.putBooleanValue(this, "top_msg5", true);

        if (Build.VERSION.SDK_INT >= 23 && !NotificationPermissionUtil.isNotificationEnabled(this)) {
            dialogTips = null;
            dialogTips = new DialogTips(this, view -> {
                dialogTips = null;
                if (view != -1) {
                    if (PushManager.isSupportPush(ChatActivity.this)) {
                        try {
                            PushManager.getInstance().requestNotificationPermission();
                        } catch (Exception e) {
                            NotificationPermissionUtil.gotoNotificationSetting(ChatActivity.this, 100);
                        }
                    } else {
                        NotificationPermissionUtil.gotoNotificationSetting(ChatActivity.this, 100);
                    }
                }
            });
            dialogTips.show("去打开消息推送功能?", 2);
        }
    }

    /**
     * On pause, the current input is stored as a draft, or null to clear an old one. The list
     * position is saved, the conversation is marked read, audio playback stops, and the online
     * polling loop is cancelled; onResume starts polling again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        select = listView.getSelectedItemPosition();
        presenter.readMessages();
        MediaUtil.getInstance().stopAudio();
        if (handler != null)
            handler.removeMessages(UPDATE_ONLINE_INFO);
    }

    @Override
    protected void onDestroy() {
        // Stops and drops the presenter and closes the Realm. Setting handler to null ends the
        // online polling loop, because handleMessage only reschedules itself while handler is
        // non-null.
        super.onDestroy();
        if (null != presenter) {
            presenter.stop();
            presenter = null;
        }
        if (null != realm) {
            realm.close();
            realm = null;
        }
        handler = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * True when the last row was visible at the end of the latest scroll. Together with
     * isUserTouch and isSelf it decides whether a new message scrolls the list down.
     */
    private boolean isScrollEnd;

    /**
     * 显示消息
     *
     * @param message：消息
     *                         status
     */
    @Override
    public void showMessage(TIMMessage message) {
        // Single-message path, used for send results, forwarded copies and each image in a batch.
        // A null message only refreshes the views. Messages the factory cannot map are ignored.
        // TYPING, INVALID and LIVE_CONNECT custom messages are never listed, GROUP_OUT ones are
        // removed from the conversation, and GROUP_SYSTEM ones refresh the pending application
        // count but are still shown.
        if (message == null) {
            adapter.notifyView();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage == null) {
            return;
        }
        // Deleted or revoked messages have their Realm row removed once. The custom int is then
        // set to -1 so later passes over the same TIMMessage skip the delete.
        if (message.status() == TIMMessageStatus.HasDeleted || message.status() == TIMMessageStatus.HasRevoked) {
            if (message.getCustomInt() != -1)
                UserManager.deleteMsg(realm, mMessage.getMessage().timestamp(), mMessage.getMessage().getSeq(), mMessage.getMessage().getRand(), mMessage.getMessage().isSelf());
            message.setCustomInt(-1);
        }
        if (mMessage instanceof CustomMessage) {
            CustomMessage.Type type = ((CustomMessage) mMessage).getType();
            switch (type) {
                case TYPING:
                    return;
                case INVALID:
                    return;
                case LIVE_CONNECT:
                    return;
                case GROUP_SYSTEM:
                    groupManageView();
                    break;
                case GROUP_OUT:
                    mMessage.remove();
                    return;
                default:
                    break;
            }
        }

        // Group tips update the header state. A group-info change whose content mentions
        // "forbidAll" re-reads the mute state. A member change for the current user shows the mute
        // banner when the shut-up time is non-zero and clears it when it is 0. Admin changes
        // re-read the role, and join, kick or quit refresh the member count and title.
        if (mMessage instanceof GroupTipMessage) {
            TIMGroupTipsElem e = (TIMGroupTipsElem) message.getElement(0);
            switch (e.getTipsType()) {
                case ModifyGroupInfo:
                    for (TIMGroupTipsElemGroupInfo i : e.getGroupInfoList()) {
                        if (i.getContent().contains("forbidAll")) {
                            getGroupState();
                        }
                    }
                    break;
                case ModifyMemberInfo:
                    for (TIMGroupTipsElemMemberInfo i : e.getMemberInfoList()) {
                        if (i.getIdentifier().equals(UserManager.getIdentify())) {
                            if (i.getShutupTime() == 0) {
                                forbidLinear.setVisibility(View.GONE);
                                click.setVisibility(View.GONE);
                            } else {
                                forbidLinear.setVisibility(View.VISIBLE);
                                forbidText.setText("已开启禁言");
                                click.setVisibility(View.VISIBLE);
                                input.hideBottom();
                                Utils.hideSoftInput(this);
                            }
                        }
                    }
                    break;
                case SetAdmin:
                case CancelAdmin:
                    getGroupState();
                    break;
                case Join:
                case Kick:
                case Quit:
                    getGroupDetail((GroupTipMessage) mMessage);
                    break;
            }
        }

        // setHasTime receives the message that is currently last, or null for the first row, so
        // the new row is compared against its predecessor.
        if (messageList.size() == 0) {
            mMessage.setHasTime(null);
        } else {
            mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
        }

        // Only the 19 newest rows are checked for a duplicate: i runs from size-1 down to size-19,
        // and the i < 0 guard stops early on short lists. For 25 rows that is indices 24 to 6. A
        // row with the same seq, rand and isSelf is replaced at its index instead of appended;
        // sendImageMsg shows an image before sending and again on success, and this keeps it one
        // row.
        boolean add = true;
        if (messageList.size() > 0) {
            for (int i = messageList.size() - 1; i > messageList.size() - 20; i--) {
                if (i < 0) {
                    break;
                }
                Message messageHave = messageList.get(i);
                if (messageHave.getMessage().getSeq() == mMessage.getMessage().getSeq() &&
                        messageHave.getMessage().getRand() == mMessage.getMessage().getRand() &&
                        messageHave.getMessage().isSelf() == mMessage.getMessage().isSelf()) {// 判断消息唯一性
                    messageList.remove(i);
                    messageList.add(i, mMessage);
                    add = false;
                    break;
                }

            }
        }
        if (add) {
            messageList.add(mMessage);
        }
        //设置头像
        String name, photo;
        if (mMessage.isSelf()) {
            name = selfName;
            photo = selfPhoto;
        } else {
            if (type == TIMConversationType.C2C) {
                name = friendName;
                photo = friendPhoto;
            } else {
                name = mMessage.getMessage().getSenderProfile().getNickName();
                photo = mMessage.getMessage().getSenderProfile().getFaceUrl();
            }
        }
        mMessage.setFriendName(friendName);
        mMessage.setSenderName(name);
        mMessage.setSenderPic(photo);
        // The whole list is passed in, but saveMessage only writes SendSucc entries that do not
        // yet carry the "haveWrite" marker, so earlier rows are not stored again.
        if (messageList.size() > 0)
            saveMessage(messageList);


        adapter.notifyView();
        // Scrolls down when the list was already at the bottom, the user has not touched it since
        // the last auto-scroll, or the message is the user's own. isUserTouch is reset so later
        // messages keep following.
        if (isScrollEnd || !isUserTouch || mMessage.isSelf()) {
            //处在底端、用户未触摸列表或自己发的消息时自动滚动
            isUserTouch = false;
            scrollToEnd();
        }
    }

    /**
     * 显示消息
     */
    @Override
    public void showNewMessage(List<TIMMessage> messages) {
        List<Message> showList = new ArrayList<>();
        boolean isSelf = false;
        for (TIMMessage msg : messages) {
            LogUtils.e("zz", "开始处理消息");
            Message message = MessageFactory.getMessage(msg);
            if (message == null) {
                continue;
            }
            if (msg.status() == TIMMessageStatus.HasDeleted || msg.status() == TIMMessageStatus.HasRevoked) {
                if (msg.getCustomInt() != -1)
                    UserManager.deleteMsg(realm, message.getMessage().timestamp(), message.getMessage().getSeq(), message.getMessage().getRand(), message.getMessage().isSelf());
                msg.setCustomInt(-1);
            }
            // This switch has no default, so custom types not named here fall through and are
            // listed like ordinary messages.
            if (message instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) message).getType();
                switch (type) {
                    case TYPING:
                        continue;
                    case INVALID:
                        continue;
                    case GROUP_SYSTEM:
                        groupManageView();
                        break;
                    case LIVE_CONNECT:
                        continue;
                    case GROUP_OUT:
                        message.remove();
                        continue;
                }
            }

            if (message instanceof GroupTipMessage) {
                TIMGroupTipsElem e = (TIMGroupTipsElem) msg.getElement(0);
                switch (e.getTipsType()) {
                    case ModifyGroupInfo:
                        for (TIMGroupTipsElemGroupInfo i : e.getGroupInfoList()) {
                            if (i.getContent().contains("forbidAll")) {
                                getGroupState();
                            }
                        }
                        break;
                    case ModifyMemberInfo:
                        for (TIMGroupTipsElemMemberInfo i : e.getMemberInfoList()) {
                            if (i.getIdentifier().equals(UserManager.getIdentify())) {
                                if (i.getShutupTime() == 0) {
                                    forbidLinear.setVisibility(View.GONE);
                                    click.setVisibility(View.GONE);
                                } else {
                                    forbidLinear.setVisibility(View.VISIBLE);
                                    forbidText.setText("已开启禁言");
                                    click.setVisibility(View.VISIBLE);
                                    input.hideBottom();
                                    Utils.hideSoftInput(this);
                                }
                            }
                        }
                        break;
                    case SetAdmin:
                    case CancelAdmin:
                        getGroupState();
                        break;
                    case Join:
                    case Kick:
                    case Quit:
                        getGroupDetail((GroupTipMessage) message);
                        break;
                }
            }

            //设置头像
            String name, photo;
            if (message.isSelf()) {
                name = selfName;
                photo = selfPhoto;
            } else {
                if (type == TIMConversationType.C2C) {
                    name = friendName;
                    photo = friendPhoto;
                } else {
                    name = message.getMessage().getSenderProfile().getNickName();
                    photo = message.getMessage().getSenderProfile().getFaceUrl();
                }
            }
            message.setFriendName(friendName);
            message.setSenderName(name);
            message.setSenderPic(photo);

            if (messageList.isEmpty()) {
                message.setHasTime(null);
            } else {
                message.setHasTime(messageList.get(messageList.size() - 1).getMessage());
            }

            // isSelf is updated only inside the duplicate scan, which runs only when messageList
            // already has rows. Once any scanned message is the user's own, the batch counts as
            // self-sent for the scroll decision below.
            boolean add = true;
            if (messageList.size() > 0) {
                for (int i = messageList.size() - 1; i > messageList.size() - 20; i--) {
                    if (i < 0) {
                        break;
                    }
                    Message messageHave = messageList.get(i);
                    if (!isSelf) {
                        isSelf = message.getMessage().isSelf();
                    }
                    if (messageHave.getMessage().getSeq() == message.getMessage().getSeq() &&
                            messageHave.getMessage().getRand() == message.getMessage().getRand() &&
                            messageHave.getMessage().isSelf() == message.getMessage().isSelf()) {// 判断消息唯一性
                        add = false;
                        break;
                    }
                }
            }
            if (add) {
                showList.add(message);
                messageList.add(message);
            }
            LogUtils.e("zz", "单条处理消息完成");
        }

        adapter.notifyView();
        // Only the newly appended messages are written. The async transaction in saveNewMessage
        // keeps Realm work off the UI thread for the live stream.
        if (showList.size() > 0)
            saveNewMessage(showList);

        if (isScrollEnd || !isUserTouch || isSelf) {
            //处在底端、用户未触摸列表或自己发的消息时自动滚动
            isUserTouch = false;
            scrollToEnd();
        }
    }

    @Override
    public void sendMessage(TIMMessage message) {
        if (null != presenter)
            presenter.sendMessage(message);
    }

    private boolean jumpToMovieActivity = false;
    /**
     * Staging queue for saveMessage. It holds messages that passed the filters and is emptied
     * after every write pass.
     */
    private List<Message> saveList = new ArrayList<>();
    private int scrollBottom = -1;//-1:初始化,滚动到底部;1:搜索,跳转;0:保持位置
    /**
     * Search target set by the "search_locator" event. While non-null, each history page is
     * checked for it and, when it is not found, another older page is requested.
     */
    private LocalMessage locator = null;
    /**
     * List position to restore after a history page: the old size before loading, then the number
     * of rows added, or the search hit's index.
     */
    private int select = 0;

    /**
     * 显示消息
     *
     * @param messages
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        boolean isLocator = false;//是否定位特定消息
        boolean hasAdd = false;//是否有消息加入列表
        // Row count before this page. Case 0 below turns it into the number of rows added. For
        // example, 20 rows plus 15 older ones gives 35 - 20 = 15, the index where the previously
        // top row now sits.
        select = messageList.size();
        if (messages == null) {
            adapter.notifyView();
            return;
        }
        if (messages.isEmpty()) {
            return;
        }
        // A self-sent first entry whose summary is exactly one space is removed before the loop.
        TIMMessage firstMessage = messages.get(0);
        if (firstMessage.isSelf() && MessageFactory.getMessage(firstMessage) != null && " ".equals(MessageFactory.getMessage(firstMessage).getSummary())) {
            messages.remove(0);
        }

        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            // Entries the factory cannot map, or that RemoveMessageUtil marks for removal, are
            // skipped before any Realm cleanup happens.
            if (mMessage == null || RemoveMessageUtil.messageNeedRemove(messages.get(i))) {
                continue;
            }

            TIMMessage mTimMessage = mMessage.getMessage();
            if (messages.get(i).status() == TIMMessageStatus.HasDeleted || messages.get(i).status() == TIMMessageStatus.HasRevoked) {
                if (mTimMessage.getCustomInt() != -1) {
                    UserManager.deleteMsg(realm, mTimMessage.timestamp(), mTimMessage.getSeq(), mTimMessage.getRand(), mTimMessage.isSelf());
                }
                mTimMessage.setCustomInt(-1);
            }

            if (messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (mMessage instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                switch (type) {
                    case GIFT_NEWS:
                        if (RemoveMessageUtil.messageNeedRemove(mTimMessage)) {
                            mMessage.remove();
                        }
                        break;
                    case TYPING:
                        continue;
                    case INVALID:
                        continue;
                    case LIVE_CONNECT:
                        continue;
                    case GROUP_OUT:
                        mMessage.remove();
                        continue;
                }
            }

            // Only join tips trigger a group detail refresh while loading history; the other tip
            // types handled in the live paths are ignored here.
            if (mMessage instanceof GroupTipMessage && ((TIMGroupTipsElem) mTimMessage.getElement(0)).getTipsType() == TIMGroupTipsType.Join) {
                getGroupDetail((GroupTipMessage) mMessage);
            }

            // A search hit needs timestamp, seq, rand and isSelf all to match the locator.
            // showSearchResult later finds the row using only seq, rand and isSelf.
            if (null != locator && mTimMessage.timestamp() == locator.getTimestamp() &&
                    mTimMessage.getSeq() == locator.getSeq() &&
                    mTimMessage.getRand() == locator.getRand() &&
                    mTimMessage.isSelf() == locator.isSelf()) {
                isLocator = true;
            }

            // Element i+1 is the row placed just above element i, so it serves as the setHasTime
            // comparison; the last element of the page gets null.
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
            hasAdd = true;
        }


        // Reached with an empty list only when the single-space entry removed above was the page's
        // only element.
        if (messages.size() == 0) {
            //不存在则置为null 避免死循环
            locator = null;
        }
        if (isLocator) {
            //如果是定位到消息，说明已能查询到，一次性获取全部，无需再次查询
            scrollBottom = 1;
        }

        TIMMessage databaseLocator = null;
        // Fills in sender names and avatars for every row, not just the new page, and then saves
        // them.
        setUserInfo(messageList);


        // Case 1 returns before notifyView and setSelection; showSearchResult posts its own smooth
        // scroll instead. Case -1 happens only on the first page: it keeps the full size as the
        // selection, schedules scrollToEnd after 300 ms, and switches to 0 so later pages keep
        // their position.
        switch (scrollBottom) {
            case 0:
                select = messageList.size() - select;
                break;
            case 1:
                //定位 检索
                showSearchResult();
                return;
            case -1:
                // 初始化时,滚到底部显示最新消息
                select = messageList.size();
                scrollBottom = 0;
                new Handler().postDelayed(this::scrollToEnd, 300);
                break;
        }

        // A page that added nothing ends any running search with a not-found toast, which keeps
        // the search loop below from requesting pages forever.
        if (!hasAdd) {//没有新消息
            if (null != locator) {
                ZZToast.showInfo("查找内容不存在");
            }
            locator = null;
        }
        // The search continues page by page. Each request comes back through this method until the
        // locator matches (isLocator sets scrollBottom to 1) or a page adds no rows.
        if (null != locator && null != presenter) {
            //继续查询
            presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : databaseLocator);
            return;
        }

        adapter.notifyView();
        listView.setSelection(select);

        // The video call screen is opened only after the first page has been laid out, and only
        // once.
        if (jumpToMovieActivity) {
            jumpToMovieActivity = false;
            sendChatVideo();
        }
    }

    /**
     * 找到则返回false
     *
     * @return
     */
    private boolean showSearchResult() {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getMessage().getSeq() == locator.getSeq() &&
                    messageList.get(i).getMessage().getRand() == locator.getRand() &&
                    messageList.get(i).getMessage().isSelf() == locator.isSelf()) {
                locator = null;
                scrollBottom = 0;
                select = i;
                listView.post(() -> {//延迟执行
                    listView.smoothScrollToPosition(listView.getHeaderViewsCount() + select);
                    select = messageList.size();
                });
                return false;
            }
        }
        return true;
    }


    /**
     * Refreshes the rows and jumps to the last one; nothing happens while the adapter is empty.
     */
    @Override
    public void showRevokeMessage(TIMMessage message) {
        if (null != adapter && adapter.getCount() > 0) {
            adapter.notifyView();
            listView.post(() -> listView.setSelection(adapter.getCount() - 1));
        }
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        switch (code) {
            case 10010:
                //群解散
                EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify);
                ZZToast.showInfo("本群已解散");
                return;
            case 10017:
                ZZToast.showInfo("禁言中，发送失败");
                return;
            case 10007:
                //已不在群中
                EventBus.getDefault().post(new MessageCancelEvent("main_group_delete", identify));
                EventBus.getDefault().post(new MsgEvent("main_group_delete", identify, UserManager.getInstance().getUserId()));
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, identify);
                ZZToast.showError("你已不在本群中");
                return;
            default:
                MyApplication.LoginTencent(code);
        }
        long id = message.getMsgUniqueId();
        for (Message m :
                messageList) {
            if (m.getMessage().getMsgUniqueId() == id) {
                // 消息发送失败
                if (code == 80001) {
                    m.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyView();
                }
            }
        }
        adapter.notifyView();
    }

    @Override
    public void videoAction() {

    }


    @Override
    public void sendImage() {
        if (!imageSendList.isEmpty()) {
            ZZToast.showInfo("请等待图片发送完成");
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(9)
                    .minSelectNum(-1)
                    .imageSpanCount(4)
                    .enableCrop(false)
                    .withAspectRatio(1, 1)
                    .compress(false)
                    .isCamera(true)
                    .isGif(true)
                    .openClickSound(false)
                    .forResult(188);
            which_video = 0;
        }
    }

    @Override
    public void sendPhoto() {
        getPermissions();
    }

    /**
     * 发送文本消息，Message对象为自己封装的消息类
     */
    @Override
    public void sendText() {
        Editable editable = input.getText();
        Message message = new TextMessage(editable);
        presenter.sendMessage(message.getMessage());
        input.setText("");
    }

    /**
     * Prevents a second RxBus subscription while one is pending. The one-shot subscription clears
     * it in onCompleted.
     */
    boolean hasRegister = false;

    /**
     * 发送文件消息，Message对象为自己封装的消息类
     */
    @Override
    public void sendFile() {
        FileComponent.selectFile(this, 0, 100);
        if (!hasRegister) {
            registerSelectFileRxBus();
        }
    }

    /**
     * One-shot subscription delivered on the main thread. Only the first FileInfo is sent as a
     * FileMessage. Any exception while building or sending, such as get(0) on an empty list, is
     * caught and only printed.
     */
    private void registerSelectFileRxBus() {
        hasRegister = true;
        RxBusWithTag.getInstance().registerOneshot("selectFileCompleted")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FileInfo>>() {
                    @Override
                    public void onCompleted() {
                        hasRegister = false;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FileInfo> fileInfos) {
                        if (null != fileInfos) {
                            try {
                                FileInfo info = fileInfos.get(0);
                                LogUtils.e("zz", "paths: " + new Gson().toJson(fileInfos));
                                FileMessage message = new FileMessage(info.fileLocalPath);
                                presenter.sendMessage(message.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Obtained lazily in startSendVoice. endSendVoice uses it without a null check, so a recording
     * must be started before it can be ended.
     */
    AudioManager audioManager;

    /**
     * 开始发送语音
     */
    @Override
    public void startSendVoice() {
        MediaUtil.getInstance().stopAudio();
        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void cancelSendVoice() {
    }

    @Override
    public void endSendVoice(boolean isTimeEnough) {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        audioManager.abandonAudioFocus(this);
        if (!isTimeEnough) {
            ZZToast.showInfo("取消录音");
            return;
        }
        if (recorder.getTimeInterval() < 1) {
            ZZToast.showInfo(getResources().getString(R.string.chat_audio_too_short));
            return;
        }
        if (recorder.getTimeInterval() > 60) {
            ZZToast.showInfo(getResources().getString(R.string.chat_audio_too_long));
            return;
        }
        Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
        presenter.sendMessage(message.getMessage());
    }

    /**
     * 发送视频消息，Message对象为自己封装的消息类
     *
     * @param snapshot 视频截图
     */
    @Override
    public void sendVideo(String snapshot) {
        Message message = new VideoMessage(snapshot);
        presenter.sendMessage(message.getMessage());
    }

    /**
     * 正在输入，单聊时发送输入状态
     */
    @Override
    public void sending() {
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    /**
     * 显示草稿
     */
    @Override
    public void showDraft(TIMMessageDraft draft) {
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转动画聊天界面
     */

    @Override
    public void sendChatVideo() {
        Intent chatVideoIntent = null;
        switch (type) {
            case C2C:// 好友单聊
                chatVideoIntent = new Intent(this, MovieHostActivity.class);
                chatVideoIntent.putExtra("identify", identify);
                chatVideoIntent.putExtra("name", friendName);
                chatVideoIntent.putExtra("headImage", friendPhoto);
                chatVideoIntent.putExtra("type", type);
                chatVideoIntent.putExtra("chatActivity", true);
                break;
            case Group:
                chatVideoIntent = new Intent(this, ChatAnyOneActivity.class);
                chatVideoIntent.putExtra("groupId", identify);
                chatVideoIntent.putExtra("headImage", friendPhoto);
                break;
        }
        input.setInputMode(ChatInput.InputMode.NONE);
        Utils.startActivity(this, chatVideoIntent);
    }

    @Override
    public void sendMoneyGift() {
        Intent startGiftActivity = null;
        switch (type){
            case C2C:
                startGiftActivity = new Intent(this, GiftSingleActivity.class);
                startGiftActivity.putExtra("identify",identify);
                break;
            case Group:
                startGiftActivity = new Intent(this, GroupGiftActivity.class);
                startGiftActivity.putExtra("identify",identify);
                startGiftActivity.putExtra("numGroup",numGroup);
                break;
        }

        input.setInputMode(ChatInput.InputMode.NONE);
        startActivityForResult(startGiftActivity, 205);
    }

    @Override
    public void sendLocation() {
        PermissionUtils.permission(PermissionConstants.LOCATION).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent startMapActivity = new Intent(ChatActivity.this, LocationSendActivity.class);
                input.setInputMode(ChatInput.InputMode.NONE);
                startActivityForResult(startMapActivity, 204);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    OpenPermission();
                }
            }
        }).request();
    }

    /**
     * Shows a dialog whose action opens this app's system settings page so location can be enabled
     * there.
     */
    public void OpenPermission() {
        new DialogStr(this, i -> PermissionUtils.launchAppDetailsSettings())
                .show("提示", "定位需要位置权限", "手动打开", 1);
    }

    @Override
    public void sendChatVoice() {
        Intent chatVideoIntent = null;
        switch (type) {
            case C2C:// 好友单聊
                chatVideoIntent = new Intent(this, ChatVoiceSingleActivity.class);
                chatVideoIntent.putExtra("identify", identify);
                chatVideoIntent.putExtra("name", friendName);
                chatVideoIntent.putExtra("headImage", friendPhoto);
                chatVideoIntent.putExtra("chatActivity", true);
                chatVideoIntent.putExtra("type", type);
                break;
            case Group:
                chatVideoIntent = new Intent(this, ChatAnyOneActivity.class);
                chatVideoIntent.putExtra("groupId", identify);
                chatVideoIntent.putExtra("headImage", friendPhoto);
                break;
        }

        input.setInputMode(ChatInput.InputMode.NONE);
        Utils.startActivity(this, chatVideoIntent);
    }

    @Override
    public void sendCollection() {
        LogUtils.e("zz","点击收藏");
        Intent intent = new Intent(this, MineCollectActivity.class);
        intent.putExtra("sendCollect", true);
        startActivity(intent);
    }

    /**
     * Created on first use and reused for later downloads of the same kind.
     */
    DownloadUtil.DownloadFileListener imageDownloadListener;
    DownloadUtil.DownloadFileListener videoDownloadListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollection(CollectMsgListBean listBean) {
        LogUtils.e("zz", "收到选择的收藏消息");
        String type = listBean.getType();
        switch (type) {
            case "0":
                Message message = new TextMessage(listBean.getContent());
                presenter.sendMessage(message.getMessage());
                break;
            case "1":
                LoadingDialogUtil.show(this);
                if (imageDownloadListener == null) {
                    imageDownloadListener = new DownloadUtil.DownloadFileListener() {
                        @Override
                        public void onError() {
                            LoadingDialogUtil.cancel();
                            ZZToast.showError("发送失败");
                        }

                        @Override
                        public void onSuccess(File file) {
                            LoadingDialogUtil.cancel();
                            Message message = new ImageMessage(file.getAbsolutePath(), false);
                            imageSendList.clear();
                            sendImageMsg(message.getMessage());
                        }
                    };
                }
                DownloadUtil.downloadFile(listBean.getContent(), imageDownloadListener).start();

                break;
            case "2":
                LoadingDialogUtil.show(this);

                if (videoDownloadListener == null) {
                    videoDownloadListener = new DownloadUtil.DownloadFileListener() {
                        @Override
                        public void onError() {
                            LoadingDialogUtil.cancel();
                            ZZToast.showError("发送失败");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // If the downloaded file is missing, or building the message throws,
                            // nothing is sent and the loading dialog is still dismissed.
                            if (file.exists()) {
                                String path = file.getAbsolutePath();
                                Bitmap bitmap = BitmapUtil.getVideoThumb(path);
                                String coverPath = file.getParentFile().getPath() +
                                        "/COVER_" + System.currentTimeMillis() + ".jpg";

                                try {
                                    File cover = new File(coverPath);
                                    try (FileOutputStream out = new FileOutputStream(cover)) {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG,
                                                90, out);
                                        out.flush();
                                    }
                                    final long duration = BitmapUtil.getVideoDuration(path);
                                    Message message = new VideoMessage(path, coverPath, duration);
                                    presenter.sendMessage(message.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            LoadingDialogUtil.cancel();
                        }
                    };
                }

                DownloadUtil.downloadFile(listBean.getContent(), videoDownloadListener).start();

                break;
        }
    }

    /**
     * Single message waiting to be forwarded, set by the "news_forward" event and cleared when the
     * forward chain ends.
     */
    private TIMMessage msg = null;
    /**
     * Targets still waiting for the single-message forward chain. Each successful send removes the
     * head and sends to the next one.
     */
    private List<String> senderList = new ArrayList<>();
    /**
     * Prepared image messages for the current batch. It is non-empty while a batch is going out,
     * which blocks sendImage, and is cleared when the chain ends.
     */
    private List<TIMMessage> imageSendList = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    public void showTransmitType() {
        if (adapter.getSelectList().size() == 0) {
            //没有选中的消息则退出选择模式
            onEventMainThread(new MessageCancelEvent(TAG_SHOW_SELECT_CANCEL));
            return;
        }
        if (transmitDialog == null) {
            transmitDialog = new ChooseTransmitDialog(this);
            transmitDialog.setOnSendListener(this);
        }
        transmitDialog.show();
    }

    @Override
    public void watchAlarm() {
        Intent intent = new Intent(this, GroupNewsListActivity.class);
        intent.putExtra("groupId", identify);
        intent.putExtra("manager", role == TIMGroupMemberRoleType.Admin || role == TIMGroupMemberRoleType.Owner ? 1 : 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 188:
                //相册选择后处理
                PictureSelector.obtainMultipleResult(data);
                List<LocalMedia> images = new ArrayList<>();
                images.addAll(0, PictureSelector.obtainMultipleResult(data));
                if (images.size() == 0) {
                    return;
                }
                // Only the first item's MIME type is checked. When it is "video/mp4", that one
                // video is sent; otherwise every item goes through the image branch.
                if (images.get(0).getMimeType().equalsIgnoreCase("video/mp4")) {
                    // video
                    String path;
                    // Above API 28 the picker's getAndroidQToPath value is used as the file path;
                    // older versions use getPath.
                    if (Build.VERSION.SDK_INT > 28) {
                        path = images.get(0).getAndroidQToPath();
                    } else {
                        path = images.get(0).getPath();
                    }

                    File file = new File(path);
                    // 20971520 bytes is 20 × 1024 × 1024, matching the 20 in the toast; anything
                    // larger is refused before a cover is made.
                    if (file.length() > 20971520L) {
                        ZZToast.showInfo("文件大小不能超过" + 20 + "M");
                        return;
                    }
                    // Gallery videos (0) read their duration from BitmapUtil and delete the cover
                    // file if writing or sending fails. Recorder videos (1) use the duration
                    // reported by LocalMedia and show a failure toast.
                    if (which_video == 0) {

                        //视频选择

                        if (file.exists()) {
                            // The first-frame thumbnail is stored as a JPEG at quality 100 beside
                            // the video and used as the message cover.
                            Bitmap bitmap = BitmapUtil.getVideoThumb(path);
                            String pathParent = file.getParentFile().getPath();
                            LogUtils.e("parent --" + pathParent);
                            String coverPath = pathParent + "/COVER_" + System.currentTimeMillis() + ".jpg";

                            try {
                                File cover = new File(coverPath);
                                try (FileOutputStream out = new FileOutputStream(cover)) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,
                                            100, out);
                                    out.flush();
                                }
                                final long duration = BitmapUtil.getVideoDuration(path);
                                Message message = new VideoMessage(path, coverPath, duration);
                                presenter.sendMessage(message.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                new File(coverPath).delete();
                            }
                        }
                    } else if (which_video == 1) {
                        try {
                            Bitmap bitmap = BitmapUtil.getVideoThumb(path);
                            String coverPath = file.getParentFile().getPath() +
                                    "/COVER_" + System.currentTimeMillis() + ".jpg";
                            File cover = new File(coverPath);
                            try (FileOutputStream out = new FileOutputStream(cover)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG,
                                        100, out);
                                out.flush();
                            }
                            long duration = images.get(0).getDuration();
                            Message message = new VideoMessage(path, coverPath, duration);
                            presenter.sendMessage(message.getMessage());

                        } catch (Exception e) {
                            ZZToast.showError("发送失败");
                        }

                    }
                } else {
                    //图片
                    imageSendList.clear();
                    LogUtils.e("zz",new Gson().toJson(images));
                    for (LocalMedia localMedia :
                            images) {
                        String path;
                        if (Build.VERSION.SDK_INT > 28){
                            path = localMedia.getAndroidQToPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            ZZToast.showError(getString(R.string.chat_file_not_exist));
                            continue;
                        }
                        // inJustDecodeBounds reads only the image dimensions, without decoding
                        // pixels, so outWidth can be checked cheaply.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // Rejected only when both checks fail: a file of length 0 whose decode
                        // also gives width 0.
                        if (file.length() == 0 && options.outWidth == 0) {
                            ZZToast.showError(getString(R.string.chat_file_not_exist));
                            continue;
                        }
                        // 10485760 bytes is 10 × 1024 × 1024; larger images are skipped with a
                        // toast while the rest of the batch continues.
                        if (file.length() > 10485760L) {
                            ZZToast.showError(getString(R.string.chat_file_too_large));
                            continue;
                        }
                        LogUtils.e("zz","path: "+path);
                        Message message = new ImageMessage(path, false);
                        imageSendList.add(message.getMessage());
                    }
                    if (imageSendList.size() == 0) {
                        return;
                    } else {
                        // Sending starts at index 0; sendImageMsg moves through the rest of the
                        // queue every 200 ms.
                        currentIndex = 0;
                        sendImageMsg(imageSendList.get(currentIndex));
                    }
                }
                break;
            case 204:

                // mapUrl is uploaded as an image file by upload(), and the server's image path
                // goes into the location message together with the coordinates and address text.
                String address = data.getStringExtra("address");
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String mapUrl = data.getStringExtra("mapUrl");
                String street = data.getStringExtra("street");
                upload(mapUrl, latitude, longitude, address, street);

                break;
            case 205:
                // The extra key is read as "giftTpe". money is read only for gift type "3" and
                // stays "" otherwise; a missing avatar becomes "".
                String giftType = data.getStringExtra("giftTpe");
                String content = data.getStringExtra("content");
                String recordSeq = data.getStringExtra("recordSeq");
                String money = "";
                if (giftType.equalsIgnoreCase("3")) {
                    money = data.getStringExtra("money");
                }
                String avatar = data.getStringExtra("avatar");
                if (avatar == null) avatar = "";
                Message message = CustomMessage.getGiftMessage(content, recordSeq, giftType, money, avatar);
                presenter.sendMessage(message.getMessage());
                break;
            case 208:
                // This local identify shadows the conversation field. Only the part after the last
                // "_" is kept, so "a_b_123" becomes "123".
                String identify = data.getStringExtra("user_id");
                String cardName = data.getStringExtra("infoName");
                String cardIcon = data.getStringExtra("infoIcon");
                String cardYxNum = data.getStringExtra("yxNum");
                if (!TextUtils.isEmpty(identify)) {
                    // String.split drops trailing empty parts, so an id made only of underscores
                    // yields an empty array; this check skips that case before arr[arr.length -
                    // 1].
                    if (identify.split("_").length > 0) {
                        String[] arr = identify.split("_");
                        identify = arr[arr.length - 1];
                        Message messageCard = new CustomMessage(identify, cardName, cardIcon, cardYxNum, 0, 0);
                        presenter.sendMessage(messageCard.getMessage());
                    }
                }
                break;
            // Only the first returned path is sent as a FileMessage; a missing or empty list does
            // nothing.
            case FILE_CODE:
                if (data.getStringArrayListExtra("paths") == null || data.getStringArrayListExtra("paths").size() == 0) {
                    break;
                }
                List<String> paths = data.getStringArrayListExtra("paths");
                LogUtils.e("zz", "paths: " + new Gson().toJson(paths));
                FileMessage msg = new FileMessage(paths.get(0));
                presenter.sendMessage(msg.getMessage());
                break;
        }
    }

    /**
     * 更新或插入个人信息
     *
     * @param messages
     */
    private void setUserInfo(List<Message> messages) {
        for (Message msg : messages) {
            //设置头像
            msg.setFriendName(friendName);
            if (msg.isSelf()) {
                msg.setSenderName(selfName);
                msg.setSenderPic(selfPhoto);
            } else {
                if (type == TIMConversationType.C2C) {
                    msg.setSenderPic(friendPhoto);
                    msg.setSenderName(friendName);
                    continue;
                }
                String sender = msg.getSender();
                if (sender.contains("tj_user_jiuzumao_customer_pro_v1_")) {
                    if (Utils.getStringValue(msg.getMessage().getCustomStr()).contains("userInfo")) {
                        FriendMemberInfo info = MemberManager.getFriendMember(sender);
                        if (info != null) {
                            msg.setSenderName(info.getUsername());
                            msg.setSenderPic(info.getAvatar());
                        }
                    } else {
                        String name = msg.getMessage().getSenderProfile().getNickName();
                        String avatar = msg.getMessage().getSenderProfile().getFaceUrl();
                        FriendMemberInfo info = MemberManager.updateFriendMember(sender, name, avatar);
                        if (info != null) {
                            String str = msg.getMessage().getCustomStr();
                            msg.getMessage().setCustomStr("userInfo" + str);
                        }
                        msg.setSenderName(name);
                        msg.setSenderPic(avatar);
                    }
                }
            }
        }
        saveMessage(messages);
    }

    /**
     * 保存新的消息队列
     *
     * @param
     */
    private void saveNewMessage(List<Message> saveList) {
        LogUtils.e("zz", "save start");
        List<LocalMessage> localMessages = new ArrayList<>();
        for (Message msg : saveList) {
            if (msg.getMessage().status() == TIMMessageStatus.SendSucc
                    && !Utils.getStringValue(msg.getMessage().getCustomStr()).contains("haveWrite")
                    && !Utils.getStringValue(msg.getMessage().getSender()).contains("@TIM#SYSTEM")
                    && !Utils.getStringValue(msg.getMessage().getSender()).contains("tj_group_jiuzumao_customer_pro_v1_")
                    && msg.getMessage().status() != TIMMessageStatus.HasRevoked
            ) {
                String senderId = msg.getSender();
                LocalMessage localMessage = new LocalMessage();
                localMessage.setRealDay(Utils.stampToDate(msg.getMessage().timestamp(), 4));
                localMessage.setIdentify(identify);
                localMessage.setTimestamp(msg.getMessage().timestamp());
                localMessage.setSeq(msg.getMessage().getSeq());
                localMessage.setRand(msg.getMessage().getRand());
                localMessage.setSelf(msg.getMessage().isSelf());
                localMessage.setMsgId(msg.getMessage().getMsgId());
                // Self-sent messages can arrive with an empty sender, so the current user's
                // identifier is stored instead.
                if (msg.getMessage().isSelf() && TextUtils.isEmpty(senderId)) {
                    LoginEntity user = UserManager.getCurrentUser();
                    if (user != null) {
                        senderId = user.getIdentifier();
                    }
                }
                localMessage.setSenderId(senderId);
                localMessage.setSenderName(msg.getSenderName());
                localMessage.setSenderPic(msg.getSenderPic());

                Message message = MessageFactory.getMessage(msg.getMessage());
                if (message instanceof TextMessage) {
                    localMessage.setSummary(msg.getSummary());
                } else if (message instanceof VoiceMessage) {
                    localMessage.setMsgType("5");
                    localMessage.setSummary(msg.getSummary());
                } else if (message instanceof GroupTipMessage) {
                    localMessage.setMsgType("5");
                    localMessage.setSummary(msg.getSummary());
                } else if (message instanceof ImageMessage) {
                    localMessage.setMsgType("11");
                    localMessage.setSummary(msg.getSummary());
                    ImageMessage imageMessage = (ImageMessage) message;
                    String[] strings = imageMessage.getImageDetail();
                    localMessage.setPicVideoUrl(strings[0]);
                    localMessage.setBigPicUrl(strings[1]);
                } else if (message instanceof VideoMessage) {
                    localMessage.setMsgType("12");
                    localMessage.setSummary(msg.getSummary());
                    VideoMessage videoMessage = (VideoMessage) message;
                    String[] strings = videoMessage.getVideoDetail();
                    localMessage.setPicVideoUrl(strings[0]);
                    localMessage.setVideoUrl(strings[1]);
                } else if (message instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) message;
                    if (customMessage.getType() == CustomMessage.Type.GIFT) {
                        localMessage.setMsgType("3");
                        // Gift details must have at least two entries: index 0 is the record seq
                        // and index 1 the summary; shorter lists leave both unset.
                        List list = customMessage.getGiftDetail();
                        if (list.size() > 1) {
                            localMessage.setRecordSeq((String) list.get(0));
                            localMessage.setSummary((String) list.get(1));
                        }
                    } else {

                        localMessage.setMsgType("5");
                        localMessage.setSummary(msg.getSummary());
                    }
                }
                localMessages.add(localMessage);

                String str = msg.getMessage().getCustomStr();
                msg.getMessage().setCustomStr("haveWrite" + str);
            }
        }
        if (!localMessages.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            // A separate Realm instance is opened for the async transaction and closed in both the
            // success and error callbacks, so the instance is released either way.
            realm.executeTransactionAsync(bgRealm -> bgRealm.copyToRealm(localMessages),
                    realm::close, error -> realm.close());
        }
        LogUtils.e("zz", "save end");
    }

    /**
     * 保存消息队列
     *
     * @param messages
     */
    private void saveMessage(List<Message> messages) {
        if (realm == null)
            return;
        for (Message mMessage : messages) {
            String mark = Utils.getStringValue(mMessage.getMessage().getCustomStr());
            if (mMessage.getMessage().status() == TIMMessageStatus.SendSucc && !mark.contains("haveWrite")) {
                if (Utils.getStringValue(mMessage.getMessage().getSender()).contains("@TIM#SYSTEM")) {
                    LogUtils.e(TAG, "系统消息");

                } else if (Utils.getStringValue(mMessage.getMessage().getSender()).contains("tj_group_jiuzumao_customer_pro_v1_")) {
                    LogUtils.e(TAG, "CHAT_FIRST_NAME_GROUP");

                } else if (mMessage.getMessage().status() == TIMMessageStatus.HasRevoked) {
                    LogUtils.e(TAG, "HasRevoked");

                } else if (saveList.contains(mMessage)) {
                    LogUtils.e("已在存储队列中");
                } else {
                    saveList.add(mMessage);
                }
            }
        }
        if (saveList.size() == 0) return;
        // Realm does not allow beginTransaction inside an open transaction, so any leftover one is
        // cancelled before the per-message transactions below.
        if (realm.isInTransaction())
            realm.cancelTransaction();
        for (Message msg : saveList) {


            //设置头像
            if (msg.isSelf()) {
                msg.setSenderName(selfName);
                msg.setSenderPic(selfPhoto);
            } else {
                if (type == TIMConversationType.C2C) {
                    msg.setSenderPic(friendPhoto);
                    msg.setSenderName(friendName);
                } else {
                    msg.setSenderName(msg.getMessage().getSenderProfile().getNickName());
                    msg.setSenderPic(msg.getMessage().getSenderProfile().getFaceUrl());
                }
            }

            String senderId = msg.getSender();
            //保存群用户信息
            if (type == TIMConversationType.Group &&
                    !Utils.getStringValue(msg.getMessage().getCustomStr())
                            .contains("userInfo")) {
                // Each member row and each message row gets its own begin/commit pair, so every
                // message is committed before the next one starts.
                realm.beginTransaction();
                GroupMemberInfo info = realm.createObject(GroupMemberInfo.class);
                info.setAvatar(msg.getSenderPic());
                info.setIdentify(senderId);
                info.setUsername(msg.getSenderName());
                //成员
                info.setManager(0);
                info.setGroupId(identify);
                realm.commitTransaction();
            }

            LocalMessage localMessage = new LocalMessage();
            localMessage.setRealDay(Utils.stampToDate(msg.getMessage().timestamp(), 4));
            localMessage.setIdentify(identify);
            localMessage.setTimestamp(msg.getMessage().timestamp());
            localMessage.setSeq(msg.getMessage().getSeq());
            localMessage.setRand(msg.getMessage().getRand());
            localMessage.setSelf(msg.getMessage().isSelf());
            localMessage.setMsgId(msg.getMessage().getMsgId());
            if (msg.getMessage().isSelf() && TextUtils.isEmpty(senderId)) {
                LoginEntity user = UserManager.getCurrentUser();
                if (user != null) {
                    senderId = user.getIdentifier();
                }
            }
            localMessage.setSenderId(senderId);
            localMessage.setSenderName(msg.getSenderName());
            localMessage.setSenderPic(msg.getSenderPic());

            Message message = MessageFactory.getMessage(msg.getMessage());
            if (message instanceof TextMessage) {
                localMessage.setSummary(msg.getSummary());
            } else if (message instanceof VoiceMessage) {
                localMessage.setMsgType("5");
                localMessage.setSummary(msg.getSummary());
            } else if (message instanceof GroupTipMessage) {
                localMessage.setMsgType("5");
                localMessage.setSummary(msg.getSummary());
            } else if (message instanceof ImageMessage) {
                localMessage.setMsgType("11");
                localMessage.setSummary(msg.getSummary());
                ImageMessage imageMessage = (ImageMessage) message;
                String[] strings = imageMessage.getImageDetail();
                localMessage.setPicVideoUrl(strings[0]);
                localMessage.setBigPicUrl(strings[1]);
            } else if (message instanceof VideoMessage) {
                localMessage.setMsgType("12");
                localMessage.setSummary(msg.getSummary());
                VideoMessage videoMessage = (VideoMessage) message;
                String[] strings = videoMessage.getVideoDetail();
                localMessage.setPicVideoUrl(strings[0]);
                localMessage.setVideoUrl(strings[1]);
            } else if (message instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) message;
                if (customMessage.getType() == CustomMessage.Type.GIFT) {
                    localMessage.setMsgType("3");
                    List list = customMessage.getGiftDetail();
                    if (list.size() > 1) {
                        localMessage.setRecordSeq((String) list.get(0));
                        localMessage.setSummary((String) list.get(1));
                    }
                } else {

                    localMessage.setMsgType("5");
                    localMessage.setSummary(msg.getSummary());
                }
            }
            realm.beginTransaction();
            realm.copyToRealm(localMessage);
            realm.commitTransaction();

            // The prefix is placed in front of the existing custom string, so later "contains"
            // checks find it while the original content stays after it.
            String str = msg.getMessage().getCustomStr();
            msg.getMessage().setCustomStr("haveWrite" + str);


        }
        saveList.clear();
    }


    /**
     * 开启权限
     */
    @SuppressLint("NewApi")
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager
                    .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest
                    .permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                input.setInputMode(ChatInput.InputMode.NONE);
                which_video = 1;
                Intent dataIntent = new Intent(this, RecordedActivity.class);
                startActivityForResult(dataIntent, 188);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest
                        .permission.CAMERA}, 188);
            }
        } else {
            input.setInputMode(ChatInput.InputMode.NONE);
            which_video = 1;
            Intent dataIntent = new Intent(this, RecordedActivity.class);
            startActivityForResult(dataIntent, 188);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            getPermissions();
        } else if (requestCode == 188) {
            if (grantResults.length < 1) return;
            int denied = 0;
            denied = grantResults[0] != PackageManager.PERMISSION_GRANTED ? denied + 1 : denied;
            denied = grantResults[1] != PackageManager.PERMISSION_GRANTED ? denied + 1 : denied;
            denied = grantResults[2] != PackageManager.PERMISSION_GRANTED ? denied + 1 : denied;
            if (denied == 0) {
                input.setInputMode(ChatInput.InputMode.NONE);
                which_video = 1;
                startActivityForResult(new Intent(this, RecordedActivity.class), 188);
            } else {
                Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 10000) {
            Intent startMapActivity = new Intent(ChatActivity.this, LocationSendActivity.class);
            startActivityForResult(startMapActivity, 204);

        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void upload(final String path, final double latitude, final double longitude, final String countryName, final String street) {
        String type = "fcPics";
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfImage("file", new File(path)));// 文件
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        HttpMethods.getInstance().upload(parts, new HttpObserver<UpImageEntity>() {
            @Override
            public void onNext(UpImageEntity entity) {

                Message message = CustomMessage.getLocationMessage(countryName, street, entity.getImagePath(), latitude, longitude);
                presenter.sendMessage(message.getMessage());
            }
        });
    }


    /**
     * Set by any touch on the list and cleared whenever a new message auto-scrolls, so only a
     * touch after the last auto-scroll stops the next one.
     */
    private boolean isUserTouch = false;

    @Override
    protected void onResume() {
        super.onResume();
        getGroupDetail(null);
        getGroupState();
        adapter.notifyView();
        Utils.hideSoftInput(this);
        listView.clearFocus();
        if (null != locator && showSearchResult()) {
            //没查询到，继续查询
            presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
        }
        groupManageView();

        if (null != handler && type == TIMConversationType.C2C) {
            if (Constant.INSTANCE.getSYSTEM_SERVICE().contains(identify)) {
                countOrStateTextView.setVisibility(View.GONE);
            } else {
                handler.removeMessages(UPDATE_ONLINE_INFO);
                handler.sendEmptyMessage(UPDATE_ONLINE_INFO);
            }
        } else if (type == TIMConversationType.Group) {
            if ( null != managerPresenter)
            managerPresenter.refresh();
        }
    }

    /**
     * Single-message forward chain. The target type comes from the id prefix, and the copy is
     * shown here when the target is this conversation. Each success posts a refresh event and
     * sends the SDK-returned message to the next target. For targets [A, B, C], A is sent and
     * removed, then B, then C, and the empty list ends with a toast. An error stops the chain.
     */
    private void sendMessage(String senderId, final TIMMessage message) {
        if (message == null)
            return;
        TIMConversationType type = TIMConversationType.C2C;
        if (senderId.contains("tj_group_jiuzumao_customer_pro_v1_")) {
            type = TIMConversationType.Group;
        }
        if (senderId.equals(identify)) {
            showMessage(message);
        }

        TIMManager.getInstance().getConversation(type, senderId)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showError("发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        EventBus.getDefault().post(new MessageCancelEvent(message, "main_news_fragment_refresh"));
                        if (senderList.size() == 0) {
                            msg = null;
                            ZZToast.showOk("转发成功");
                            LoadingDialogUtil.cancel();
                        } else {
                            sendMessage(senderList.get(0), timMessage);
                            senderList.remove(0);
                        }
                    }
                });
    }

    /**
     * Shows the image and starts sending it, then 200 ms later moves on to the next queued image
     * whether or not the previous send has finished. For three images, sends start at 0, 200 and
     * 400 ms, and at 600 ms the queue is cleared and the index reset to 0.
     */
    private void sendImageMsg(TIMMessage imageMsg) {
        LogUtils.e("image", "currentIndex: " + currentIndex);
        LogUtils.e("image", "path: " + ((TIMImageElem) imageMsg.getElement(0)).getPath());

        // Computed when the call is made: an empty queue (one collected image) or the final index
        // marks the last image, whose success posts the "sendpersonInfo" event.
        final boolean isLast = imageSendList.isEmpty() || currentIndex >= imageSendList.size() - 1;
        showMessage(imageMsg);
        TIMManager.getInstance().getConversation(type, identify)
                .sendMessage(imageMsg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        LoadingDialogUtil.cancel();
                        ZZToast.showError("发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        showMessage(timMessage);
                        if (isLast) {
                            //发送完成
                            MessageCancelEvent event = new MessageCancelEvent();
                            event.setTag("sendpersonInfo");
                            event.setMessage(timMessage);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
        listView.postDelayed(() -> {
            if (!imageSendList.isEmpty() && currentIndex < imageSendList.size() - 1) {
                currentIndex++;
                try {
                    sendImageMsg(imageSendList.get(currentIndex));
                } catch (Exception e) {

                }
            } else {
                //发送完成
                currentIndex = 0;
                imageSendList.clear();
            }
        }, 200);
    }

    private int numGroup = 0;

    /**
     * 获取群状态
     */
    private void getGroupState() {
        if (type != TIMConversationType.Group) {
            return;
        }
        TIMGroupManager.getInstance()
                .getSelfInfo(Utils.getTencentGroupId(identify),
                        new TIMValueCallBack<TIMGroupSelfInfo>() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                                role = timGroupSelfInfo.getRole();
                                if (managerPresenter != null) managerPresenter.setRole(role);
                                if (role == TIMGroupMemberRoleType.Normal) {
                                    List<MultipartBody.Part> parts = new ArrayList<>();
                                    parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
                                    HttpMethods.getInstance().groupSetState(parts, new HttpObserver<GroupSet>() {
                                        @Override
                                        public void onNext(GroupSet entity) {
                                            // The overlay is first reset to hidden and the more
                                            // button shown. A 1 in any of forbidAll, state,
                                            // forbidUser or forbidAllGroupChat shows the mute
                                            // banner. state 1 additionally hides the more button
                                            // and shows the banned text. forbidPrivate is always
                                            // stored per group.
                                            int persionChat = entity.getForbidPrivate();
                                            titleMore.setVisibility(View.VISIBLE);
                                            click.setVisibility(View.GONE);
                                            forbidLinear.setVisibility(View.GONE);
                                            if (entity.getForbidAll() == 1 || entity.getState() == 1 || entity.getForbidUser() == 1 || entity.getForbidAllGroupChat() == 1) {
                                                forbidLinear.setVisibility(View.VISIBLE);
                                                click.setVisibility(View.VISIBLE);
                                                forbidText.setText("已开启禁言");
                                                input.hideBottom();
                                                Utils.hideSoftInput(ChatActivity.this);
                                            }
                                            if (entity.getState() == 1) {
                                                forbidLinear.setVisibility(View.VISIBLE);
                                                click.setVisibility(View.VISIBLE);
                                                forbidText.setText("该群已被封禁");
                                                titleMore.setVisibility(View.GONE);

                                                input.hideBottom();
                                                Utils.hideSoftInput(ChatActivity.this);
                                            }
                                            Utils.putInt(ChatActivity.this, "forbidPrivate" + identify, persionChat);
                                        }

                                    });
                                } else {
                                    newsTitle.setVisibility(View.VISIBLE);
                                    // Silence seconds are compared with the current Unix time in
                                    // seconds, so the value is treated as the end time of the
                                    // mute; a value 100 seconds ahead of now shows the banner.
                                    if (timGroupSelfInfo.getSilenceSeconds() > System.currentTimeMillis() / 1000) {
                                        forbidLinear.setVisibility(View.VISIBLE);
                                        click.setVisibility(View.VISIBLE);
                                        forbidText.setText("已开启禁言");
                                    } else {
                                        click.setVisibility(View.GONE);
                                        forbidLinear.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

        TIMGroupManager.getInstance()
                .getGroupMembers(TIMManager.getInstance().getConversation(TIMConversationType.Group, identify).getPeer(),
                        new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                                userIds.clear();
                                for (TIMGroupMemberInfo info :
                                        timGroupMemberInfos) {
                                    // The rank custom field arrives as bytes and is decoded as
                                    // UTF-8; members without it get "". Each value list is built
                                    // with double-brace initialisation.
                                    byte[] by = (byte[]) info.getCustomInfo().get("rank");
                                    if (by != null) {
                                        String vip = new String(by, Charset.forName("UTF-8"));
                                        userIds.put(info.getUser(), new ArrayList<Object>() {{
                                            this.add(vip);
                                            this.add(info.getRole());
                                        }});
                                    } else {
                                        userIds.put(info.getUser(), new ArrayList<Object>() {{
                                            this.add("");
                                            this.add(info.getRole());
                                        }});
                                    }
                                }
                                saveMessage(messageList);
                                adapter.notifyView();
                            }
                        });
    }

    @Override
    public void onBackPressed() {
        if (adapter.isShowSelect()) {
            onEventMainThread(new MessageCancelEvent(TAG_SHOW_SELECT_CANCEL));
        } else {
            super.onBackPressed();
        }
    }

    private List<String> callList = new ArrayList<>();
    private Map<String, String> callMap = new ArrayMap<>();

    private void getGroupMember(String id) {
        if (callList.contains(id)) return;
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId",
                id.replace("tj_user_jiuzumao_customer_pro_v1_", "")));
        HttpMethods.getInstance().friendDetail(parts, new HttpObserver<StrangeDetailEntity>() {
            @Override
            public void onNext(StrangeDetailEntity entity) {
                if (callList.contains(id)) return;
                String name = "@" + entity.getUserName() + " ";
                callMap.put(name, id);
                callList.add(id);
                input.setCallText(name);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void callRemove(String callName) {
        String id = callMap.get(callName);
        callList.remove(id);
    }

    @Override
    public void callSend(String sendMsg) {
        CustomMessage message = new CustomMessage(Utils.listToString(callList), sendMsg);
        presenter.sendMessage(message.getMessage());
        callMap.clear();
        callList.clear();
    }

    @Override
    public void sendPerson() {
        String userId = UserManager.getInstance().getUserId();
        Intent intent = new Intent(this, ChoiceFriendsActivity.class);
        intent.putExtra("dotype", "dotype");
        intent.putExtra("linkId", userId);
        startActivityForResult(intent, 208);
    }

    @Override
    public void sendZhuanZhang() {
        FriendMemberInfo info = MemberManager.getFriendMember(identify);
        if (null == info) return;
        ZhuanZhangActivity.startToZhuanZhang(this, info.getYxNum(), 205);
        input.setInputMode(ChatInput.InputMode.NONE);
    }

    /**
     * 被好友删除
     *
     * @param systemElem
     */
    @Override
    public void deleteByOthers(TIMSNSSystemElem systemElem) {
        if (type != TIMConversationType.C2C) {
            return;
        }
        List<TIMSNSChangeInfo> changeInfoList = systemElem.getChangeInfoList();
        for (TIMSNSChangeInfo info : changeInfoList) {
            if (info.getIdentifier().equals(identify)) {
                showTipsAndExit("您已被好友删除了");
                break;
            }
        }
    }

    /**
     * Sending is disabled and the input hidden before the dialog, so nothing can be sent even if
     * the dialog cannot be shown. Confirming opens MainActivity with SINGLE_TOP. Exceptions from
     * showing the dialog are swallowed.
     */
    private void showTipsAndExit(String showTips) {
        if (null != presenter) {
            //不可发送
            presenter.setCanSend(false);
        }
        input.setVisibility(View.GONE);
        try {
            if (isDestroyed()) {
                return;
            }
            new DialogTips(this, view -> {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }).show(showTips, 0, true, null);
        }catch (Exception e){

        }
    }

    /**
     * 被群主或者管理员踢出或解散
     *
     * @param systemElem
     */
    @Override
    public void deleteOrKickByManager(TIMGroupSystemElem systemElem) {
        if (type != TIMConversationType.Group || !systemElem.getGroupId().equals(identify)) {
            return;
        }
        TIMGroupSystemElemType elemType = systemElem.getSubtype();
        String key = null;
        if (elemType == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {
            key = "您已被管理员踢出该群，确定退出？";
        } else if (elemType == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
            key = "该群已经被解散，确定退出？";
        }
        if (null != key) {
            showTipsAndExit(key);
        }
    }


    /**
     * Cached do-not-disturb icon, created in onCreate or on the first "refresh_new_state" that
     * needs it.
     */
    private Drawable titleImg;
    /**
     * The dialog is created once, so its detail click reads the latest shown entity from this
     * field instead of a captured parameter.
     */
    private GroupNewsEntity shownGroupNews;

    /**
     * Entities with no content are ignored. The "have_see_group_xz" flag is set only after the
     * dialog is shown, so a failed fetch tries again next time.
     */
    private void showGroupNewsDialog(final GroupNewsEntity entity) {
        if (null == entity || TextUtils.isEmpty(entity.getContent())) {
            return;
        }

        shownGroupNews = entity;
        if (null == dialogGroupNews)
            dialogGroupNews = new DialogGroupNews(this, () -> {
                Intent intent = new Intent(this, GroupNewsDetailActivity.class);
                intent.putExtra("title", "须知详情");
                intent.putExtra("title_name", shownGroupNews.getTitle());
                intent.putExtra("user_name", shownGroupNews.getUserName());
                intent.putExtra("content", shownGroupNews.getContent());
                intent.putExtra("time", shownGroupNews.getPublishTime());
                intent.putExtra("groupId", identify);
                Utils.startActivity(this, intent);
            });
        dialogGroupNews.show(entity);
        Utils.putBooleanValue(this, "have_see_group_xz" + identify, true);
    }

    /**
     * 获取群须知
     */
    private void groupXz() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId",
                identify.replace("tj_group_jiuzumao_customer_pro_v1_", "")));
        HttpMethods.getInstance().groupXz(parts, new HttpObserver<GroupNewsEntity>() {
            @Override
            public void onNext(GroupNewsEntity entity) {
                if (entity != null && entity.getContent() != null) {
                    showGroupNewsDialog(entity);
                }
            }
        });
    }

    /**
     * Stores the member count in numGroup, which is passed to the group gift screen, and shows the
     * group name as the title. Only the first detail in the result is used.
     */
    private void getGroupDetail(final GroupTipMessage tipMessage) {
        if (type != TIMConversationType.Group) {
            return;
        }
        List<String> conversations = new ArrayList<>();
        conversations.add(identify);
        TIMValueCallBack callBack = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> groupList) {
                if (groupList != null && groupList.size() > 0) {
                    TIMGroupDetailInfo groupDetailInfo = groupList.get(0);
                    numGroup = (int) groupDetailInfo.getMemberNum();
                    titleName.setText(groupDetailInfo.getGroupName());
                    adapter.notifyDataSetChanged();
                }

            }
        };
        TIMGroupManager.getInstance().getGroupDetailInfo(conversations, callBack);
    }

    /**
     * 获取群管理申请数
     */
    private void groupManageView() {
        if (type != TIMConversationType.Group) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(identify)));
        HttpMethods.getInstance().groupManageView(parts, new HttpObserver<GroupManagerEntity>() {
            @Override
            public void onNext(GroupManagerEntity entity) {
                newsNum.setText(String.valueOf(entity.getApplyCount()));
                newsNum.setVisibility(entity.getApplyCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupGGEvent event) {
        if (event.getTag().equalsIgnoreCase("group_xz")) {
            long ln = 0;
            if (!Utils.getStringValue(event.getEntity().getPublishTime()).isEmpty())
                ln = Long.parseLong(event.getEntity().getPublishTime()) / 1000;
            Utils.stampToDate(ln, 3);
            event.getEntity().setPublishTime(Utils.stampToDate(ln, 3));
            groupXz();
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        if (event.getTag().equalsIgnoreCase("main_group_refresh") && event.getIdentify().equalsIgnoreCase(identify)) {
            if (MemberManager.getGroupMemberManager(identify, UserManager.getIdentify()) < 1) {
                getGroupState();
            } else {
                titleMore.setVisibility(View.VISIBLE);
                click.setVisibility(View.GONE);
                forbidLinear.setVisibility(View.GONE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCancelEvent event) {
        String tag = event.getTag();
        String identify = event.getIdentify();
        TIMMessage message;
        switch (tag) {
            case "revokeMessage":
                message = event.getMessage();
                //撤回消息
                presenter.revokeMessage(message);
                UserManager.deleteMsg(realm, message.timestamp(), message.getSeq(), message.getRand(), message.isSelf());
                break;
            case "remove":
                message = event.getMessage();
                for (Message m :
                        messageList) {
                    if (m.getMessage().getMsgId().equalsIgnoreCase(message.getMsgId())) {
                        m.remove();
                        // Returning right after removing the row matters: continuing a for-each
                        // loop over a list that was just modified throws
                        // ConcurrentModificationException.
                        messageList.remove(m);
                        adapter.notifyView();
                        UserManager.deleteMsg(realm, m.getMessage().timestamp(), m.getMessage().getSeq(), m.getMessage().getRand(), m.getMessage().isSelf());
                        return;
                    }
                }
                break;
            case "reSend":
                message = event.getMessage();
                //重新发送
                presenter.sendMessage(message);
                break;

            case "hide_input":
                adapter.notifyView();
                input.setInputMode(ChatInput.InputMode.NONE);
                break;
            case "receive_gift":
                //领取红包聊天框显示
                Map<String, String> map = new HashMap<>();
                map.put("type", event.getGiftType());
                map.put("sender", event.getSenderName());
                map.put("accept", UserManager.getInstance().getName());
                map.put("identify", identify);
                map.put("uniqueId", String.valueOf(event.getUniqueId()));
                map.put("recordSeq", event.getRecordSeq());
                Message giftNewsMsg = CustomMessage.getGiftNewsMessage(map);
                presenter.sendMessage(giftNewsMsg.getMessage());
                String identifyList = event.getIdentifyList();
                LogUtils.e("identifyList: " + identifyList);
                // In groups with a receiver list, the same map gets the receiver and time fields
                // and a second gift-news message is sent 300 ms later; the delayed lambda reads
                // the map as it is by then.
                if (type == TIMConversationType.Group && !TextUtils.isEmpty(identifyList)) {
                    map.put("receiveUsers", identifyList);
                    map.put("createTime", event.getCreateTime());
                    map.put("endTime", event.getEndTime());
                    listView.postDelayed(() -> {
                        Message newsMsg = CustomMessage.getGiftNewsMessage(map);
                        presenter.sendMessage(newsMsg.getMessage());
                    }, 300);
                }
                break;
            case "search_locator":
                //定位 检索
                locator = event.getLocator();
                break;
            case "clear_conversation":
                messageList.clear();
                adapter.notifyView();
                break;
            case "ModifyName":
                // A user-prefixed id updates the friend cache; any other id updates the group
                // cache, both with an empty avatar.
                if (Utils.compareIdentify(this.identify, identify)) {
                    friendName = event.getSummary();
                    titleName.setText(friendName);

                    if (identify.contains("tj_user_jiuzumao_customer_pro_v1_")) {
                        MemberManager.updateFriendMember(this.identify, friendName, "");
                    } else {
                        MemberManager.updateOrCreateGroup(this.identify, friendName, "");
                    }
                }
                break;
            case "live_disconnect":
                EventBus.getDefault().removeAllStickyEvents();
                presenter.sendMessage(event.getMessage());
                break;
            case "refresh_new_state":
                if (identify.equalsIgnoreCase(this.identify)) {
                    if (event.isDisturb() && titleImg == null) {
                        titleImg = getResources().getDrawable(R.drawable.icon_no_news);
                        titleImg.setBounds(0, 0, titleImg.getMinimumWidth(), titleImg.getMinimumHeight());
                    }
                    titleName.setCompoundDrawables(null, null, event.isDisturb() ? titleImg : null, null);
                }
                break;
            case "news_forward":
                msg = event.getMessage();
                break;
            case "msg_send_other":
                //消息群发
                if (adapter.isShowSelect()) {

                    switch (transmitType) {
                        case ONE_BY_ONE:
                            sendOneByOne(event.getIdList());
                            EventBus.getDefault().removeAllStickyEvents();
                            return;
                        case ALL_TOGETHER:
                            sendAllTogether(event.getIdList());
                            EventBus.getDefault().removeAllStickyEvents();
                            return;
                        default:
                            EventBus.getDefault().removeAllStickyEvents();
                            return;
                    }
                } else {
                    if (msg != null) {
                        LoadingDialogUtil.show(this);
                        senderList = event.getIdList();
                        sendMessage(senderList.get(0), msg);
                        senderList.remove(0);
                    }
                }
                break;
            case "sendpersonInfo":
                break;
            case "forbid_chat":
                getGroupState();
                break;
            case "timLocator":
                List<TIMMessageLocator> messages = new ArrayList<>();
                messages.add(event.getTimLocator());
                presenter.findMessage(messages);
                break;
            case "transmit_some_message":
                //显示消息群发选择项
                adapter.setShowSelect(true);
                input.setInputMode(ChatInput.InputMode.SELECT);
                break;

            case "transmit_some_message_cancel":
                //隐藏消息群发选择项
                adapter.setShowSelect(false);
                input.setInputMode(ChatInput.InputMode.NONE);
                break;
            case "transmit_success_to_refresh":
                if (this.identify.equals(identify)) {
                    showMessage(event.getMessage());
                }
                break;

            case "main_group_delete":
                if (this.identify.equals(identify)) {
                    finish();
                }
                break;
        }

        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSendRp(GiftDetailActivity.ReSendEvent event) {
        if (identify.equals(event.identify)) {
            showMessage(event.message);
        }
    }

    @Subscribe
    public void onWithdraw(WithdrawMessage message) {
        int pos = message.getPosition();
        messageList.get(pos).remove();
        messageList.remove(pos);
        adapter.notifyView();
        input.setText(message.getText());
        input.setInputMode(ChatInput.InputMode.TEXT);
    }

    private ChooseTransmitDialog transmitDialog;
    /**
     * Chosen in onSend and read when the "msg_send_other" event returns with the targets.
     */
    private ChooseTransmitDialog.SendType transmitType;

    @Override
    public void onSend(ChooseTransmitDialog.SendType sendType) {
        List<Message> list = TransmitUtil.screenMessage(adapter.getSelectList());
        if (list.size() == 0) {
            ZZToast.showInfo("没有可支持合并转发的消息");
            return;
        }
        transmitType = sendType;
        Intent intent = new Intent(this, NewsForwardActivity.class);
        intent.putExtra("identifyList", "");
        intent.putExtra("singleChoice", true);
        Utils.startActivity(this, intent);
    }

    /**
     * Every selected message is copied and sent to every target; only the final pair is flagged as
     * finishing. Two messages and three ids make six sends, and pair (1, 2) is the finishing one.
     */
    private void sendOneByOne(List<String> ids) {
        if (ids == null || ids.size() == 0) return;
        LoadingDialogUtil.show(this);
        List<Message> list = TransmitUtil.screenMessage(adapter.getSelectList());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Message message = list.get(i);
            TIMMessage copy = new TIMMessage();
            copy.copyFrom(message.getMessage());
            for (int j = 0; j < ids.size(); j++) {
                sendMessage(copy, ids.get(j), i == size - 1 && j == ids.size() - 1);
            }
        }
    }

    /**
     * All selected messages are merged into one transmit CustomMessage whose JSON names the
     * source: the two participants' names for C2C, or the group name. The same message is sent to
     * each target, and the last one is flagged as finishing.
     */
    private void sendAllTogether(List<String> ids) {
        if (ids == null || ids.size() == 0) return;
        String sourceName = type == TIMConversationType.C2C ? friendName + "与" + selfName : friendName;
        TransmitEntity entity = TransmitUtil.transmit(sourceName, adapter.getSelectList());
        CustomMessage message = CustomMessage.getTransmitMessage(new Gson().toJson(entity));
        for (int i = 0; i < ids.size(); i++) {
            sendMessage(message.getMessage(), ids.get(i), i == ids.size() - 1);
        }
    }


    /**
     * A group prefix in the id selects a group conversation, anything else C2C. Errors always
     * toast, and only the finishing send dismisses the loader. On the finishing success, selection
     * mode also ends, and a target that is this conversation shows the sent copy.
     */
    private void sendMessage(TIMMessage message, String senderId, boolean isFinish) {
        TIMConversationType type = TIMConversationType.C2C;
        if (senderId.contains("tj_group_jiuzumao_customer_pro_v1_")) {
            type = TIMConversationType.Group;
        }


        TIMManager.getInstance().getConversation(type, senderId)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        if (isFinish) {
                            LoadingDialogUtil.cancel();
                        }
                        ZZToast.showError("发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        EventBus.getDefault().post(new MessageCancelEvent(message, "main_news_fragment_refresh"));
                        if (isFinish) {
                            ZZToast.showOk("转发成功");
                            LoadingDialogUtil.cancel();
                            onEventMainThread(new MessageCancelEvent(TAG_SHOW_SELECT_CANCEL));
                        }
                        if (ChatActivity.this.identify.equals(senderId)) {
                            showMessage(timMessage);
                        }
                    }
                });
    }


    /***********************************************************************************/

    private static final int UPDATE_ONLINE_INFO = 630;
    /**
     * Request code checked in onActivityResult for a returned list of file paths.
     */
    private static final int FILE_CODE = 300;

    /**
     * Polls the peer's online state: each tick checks once and schedules the next tick 10 seconds
     * later. onPause removes pending ticks, and onDestroy nulls the handler so a queued tick
     * cannot reschedule.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == UPDATE_ONLINE_INFO) {
                checkUserOnline();
                if (null != handler) {
                    handler.removeMessages(UPDATE_ONLINE_INFO);
                    handler.sendEmptyMessageDelayed(UPDATE_ONLINE_INFO, 10 * 1000);
                }

            }
        }

    };


    /**
     * Conversation type from the Intent; most branches in this class depend on it.
     */
    private TIMConversationType type;
    //是否是群拥有者或者管理
    private TIMGroupMemberRoleType role;
    /**
     * Created only for group chats that are not "jiuzumao"; every use is null-checked.
     */
    private GroupChatManagerPresenter managerPresenter;

    /**
     * Tags of MessageCancelEvent that the handler above reacts to, exposed so other screens can
     * post them.
     */
    public static final String TRANSMIT_SUCCESS_REFRESH = "transmit_success_to_refresh";
    public static final String TAG_SHOW_SELECT_CANCEL = "transmit_some_message_cancel";
    public static final String TAG_SHOW_SELECT = "transmit_some_message";

    @Override
    public void heightChanged(int keyboardHeight) {
    }

    @Override
    public void sendChatAnyOne() {
    }

    @Override
    public void onAudioFocusChange(int i) {

    }
}
