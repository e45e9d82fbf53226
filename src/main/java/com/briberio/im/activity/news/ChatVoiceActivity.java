/*
 * Runs a voice call in an iLive room, either as the caller, who creates the room, or as an
 * invitee, who joins it after accepting a dialog. With no addRoomId extra, getRoomId fetches a
 * room id, addRoomKey(true) fetches a private map key, and createRoom enters the room and
 * announces it through sendConnectMsg. With an addRoomId, the screen rings and shows the accept
 * dialog, whose accept branch runs addRoomKey(false), then joinRoom, then outInRoom("1"). Both
 * paths end in afterInHome, which starts infoRun, a once-per-second poll that detects connection,
 * runs the timer and gives up on silence or no answer. connectList tracks participants; quitRoom,
 * outInRoom and the ChatOverEvent handler keep it in step through custom group messages before
 * finishing.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.adapter.AudioEngine;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.listener.ILiveEventHandler;
import com.tencent.ilivesdk.tools.quality.ILiveQualityData;
import com.briberio.im.R;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.ChatConnectEvent;
import com.briberio.im.activity.news.entity.ChatOverEvent;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityChatVoiceBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent2.RoomInfo;
import com.briberio.im.tencent2.StatusObservable;
import com.briberio.im.utils.BeeAndVibrateManager;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatVoiceActivity extends BaseActivity implements View.OnClickListener, ILiveLoginManager.TILVBStatusListener {

    /**
     * The T icons show the enabled state and the F icons the disabled state, for both the
     * microphone and the speaker buttons. They are loaded in initBaseView.
     */
    private Drawable micF, micT, voiceF, voiceT;
    private int colorF, colorT;

    /**
     * Room id as a decimal string. Empty means this side creates the room; otherwise it came from
     * an invitation. createRoom and joinRoom parse it with Integer.parseInt.
     */
    private String addRoomId = "";
    /**
     * isVoiceOn true means headset output. It changes only in setAudioMode's success callback,
     * never directly on a click.
     */
    private boolean isMicOn = true, isVoiceOn = true;
    /**
     * Ids of users in the call. Between calls to removeDuplicate it may hold repeats, so readers
     * first reassign it from removeDuplicate's deduplicated copy.
     */
    private List<String> connectList = new ArrayList<>();
    /**
     * chatActivity decides whether quitRoom posts the hang-up message over EventBus or sends it
     * itself. isAppForeground false makes finish reopen MainActivity.
     */
    private boolean chatActivity = false, quitByOther = false, isAppForeground = true;
    private String groupId = "", identifyList = "";
    private TIMConversationType type;
    /**
     * Count of consecutive polls with a zero receive rate; any nonzero rate resets it to 0.
     */
    private int downKps = 0;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Zero until the first poll that sees incoming audio. It also picks the playStatus sent on
     * hang-up.
     */
    private long startTime = 0;

    /**
     * Last formatted call length, sent inside the hang-up message.
     */
    private String timeStr = "00:00:00";

    /**
     * Set in onDestroy so that infoRun stops re-posting itself.
     */
    private boolean closeActivity = false;
    /**
     * Number of polls made before the call connected.
     */
    private int chatStart = 0;
    /**
     * A call intent that arrived while this screen was open. It is started once this screen is
     * destroyed.
     */
    private Intent nextCall;

    /**
     * Poll that runs on the main looper, roughly once a second while in the room. It reads the
     * room's quality data to decide whether the other side is sending audio.
     */
    private Runnable infoRun = new Runnable() {
        @Override
        public void run() {
            ILiveQualityData qualityData = ILiveRoomManager.getInstance().getQualityData();
            if (qualityData != null) {
                // The first nonzero receive rate marks the call as connected: ringing stops,
                // timing starts and output switches to the headset. Later polls skip this because
                // startTime is no longer 0.
                if (qualityData.getRecvKbps() > 0 && startTime == 0) {
                    BeeAndVibrateManager.closeMediaPlay();
                    startTime = System.currentTimeMillis();
                    setAudioMode(AudioEngine.AudioOutputMode.AudioHeadset);
                }

                if (startTime != 0) {
                    binding.chatContent.setText("通话中...");
                    if (qualityData.getRecvKbps() == 0) {
                        downKps++;
                    } else {
                        downKps = 0;
                    }
                    // The test is equality, so the prompt fires once per silent stretch. Returning
                    // without re-posting stops polling until the dialog's dismissal re-posts it.
                    if (downKps == 60) {
                        //  已经有1分钟没有接收到数据了
                        showOutDialog("通话已挂断，结束通话？", 1);
                        return;
                    }

                    // Example: 3,725,000 ms gives second 3725, minutes 62, hour 1, minute 2, s 5,
                    // which formats as "01:02:05". Hours are not wrapped, so only values below 10
                    // get a leading zero.
                    long timeLong = System.currentTimeMillis() - startTime;
                    long second = timeLong / 1000;
                    long minutes = second / 60;
                    int hour = (int) (minutes / 60);
                    int minute = (int) (minutes % 60);
                    int s = (int) (second % 60);
                    StringBuilder builder = new StringBuilder();
                    if (hour < 10) builder.append("0");
                    builder.append(hour).append(":");
                    if (minute < 10) builder.append("0");
                    builder.append(minute).append(":");
                    if (s < 10) builder.append("0");
                    builder.append(s);

                    timeStr = builder.toString();

                    if (null != binding) {
                        binding.toVoiceStr.setText(timeStr);
                        binding.toVoiceStr.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Counts polls spent waiting. The first poll runs 500 ms after entering the
                    // room and the rest run 1 s apart.
                    chatStart += 1;

                    // The 21st unanswered poll gives up. quitRoom(true) always takes the hang-up
                    // branch, and with startTime still 0 it sends playStatus "1".
                    if (chatStart > 20) {
                        //  约20秒仍未接通
                        ZZToast.showInfo("对方未接听");
                        quitRoom(true);
                        return;
                    }
                }
            }

            // Re-posting happens only while still in the room and not destroyed; otherwise the
            // loop simply ends.
            if (ILiveRoomManager.getInstance().isEnterRoom() && !closeActivity) {
                mainHandler.postDelayed(infoRun, 1000);
            }
        }
    };

    private ActivityChatVoiceBinding binding;

    @Override
    protected String onTitle() {
        return "语音通话";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_voice);

        binding = (ActivityChatVoiceBinding) bindingView;

        // Registered before room setup so that call events arriving during setup reach the two
        // subscribers; onDestroy unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        groupId = intent.getStringExtra("identify");
        identifyList = intent.getStringExtra("identifyList");
        chatActivity = intent.getBooleanExtra("chatActivity", false);
        isAppForeground = intent.getBooleanExtra("isAppForeground", true);
        addRoomId = intent.getStringExtra("addRoomId");
        // The conversation type is fixed to Group whatever the intent holds, so every message goes
        // to the group conversation named by groupId.
        type = TIMConversationType.Group;

        // Called for its side effect of adding the local user id to connectList; the returned copy
        // is discarded.
        removeDuplicate();

        RoomInfo.getInstance().getCache(getApplicationContext());

        ILiveRoomManager.getInstance().initAvRootView(binding.video);

        StatusObservable.getInstance().addObserver(this);
        // The caller side starts the room-id request at once. The invitee side only rings and
        // asks, and the room is entered when the dialog is accepted.
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            getRoomId();

            //  关闭自动旋转
            binding.video.setAutoOrientation(false);

            //  加入视图
            ILiveRoomManager.getInstance().enableCamera(0, false);
            // Once the video view's sub-views exist, it renders the local user's view.
            binding.video.setSubCreatedListener(() -> binding.video.renderVideoView(true, ILiveLoginManager.getInstance().getMyUserId(), 1, true));
        } else {
            BeeAndVibrateManager.playBeeAndVibrate(ChatVoiceActivity.this, 2000);

            // This is a type 3 dialog: accepting joins the room and dismissing finishes the
            // screen.
            showOutDialog(intent.getStringExtra("name") + "邀请你进入语音通话", 3);
        }

        initBaseView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new call intent replaces this screen. The current call is left as hanging up leaves it
        // (a screen not yet in the room just finishes), and a fresh instance with the new extras
        // starts from onDestroy, after this screen's room cleanup.
        if (intent != null) {
            intent.setClass(ChatVoiceActivity.this, ChatVoiceActivity.class);
            nextCall = intent;
            // Inside a room, quitRoom(false) sends either a leave or a hang-up message and
            // finishes from its callback; outside a room there is nothing to announce.
            if (ILiveRoomManager.getInstance().isEnterRoom()) {
                quitRoom(false);
            } else {
                finish();
            }
        }
    }

    /**
     * Runs at the end of onCreate, after room setup has already been started.
     */
    private void initBaseView() {
        micF = getResources().getDrawable(R.drawable.icon_jy_t);
        micT = getResources().getDrawable(R.drawable.icon_jy);
        voiceF = getResources().getDrawable(R.drawable.icon_mt_t);
        voiceT = getResources().getDrawable(R.drawable.icon_mt);
        colorF = getResources().getColor(R.color.color_title);
        colorT = getResources().getColor(R.color.color_time);

        binding.btnMic.setOnClickListener(this);
        binding.btnVoice.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mic:  //  静音
                // The flag flips first, then the SDK call and the icon both follow the new flag.
                isMicOn = !isMicOn;
                ILiveRoomManager.getInstance().enableMic(isMicOn);
                binding.btnMic.setImageDrawable(isMicOn ? micT : micF);
                binding.btnMicStr.setTextColor(isMicOn ? colorT : colorF);
                break;
            case R.id.btn_voice:    //  扬声器
                // Asks for the opposite output mode. The icon updates only when the SDK reports
                // success, so a failed switch leaves the button unchanged.
                if (isVoiceOn) {
                    setAudioMode(AudioEngine.AudioOutputMode.AudioSpeader);
                } else {
                    setAudioMode(AudioEngine.AudioOutputMode.AudioHeadset);
                }
                break;
            case R.id.btn_cancel:   //  结束通话
                quitRoom(false);
                break;
        }
    }

    /**
     * Also called by infoRun when the call connects, which forces headset output.
     */
    public void setAudioMode(final AudioEngine.AudioOutputMode mode) {
        ILiveSDK.getInstance().getAudioEngine().setOutputMode(mode, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mode == AudioEngine.AudioOutputMode.AudioHeadset) {
                    isVoiceOn = true;
                } else {
                    isVoiceOn = false;
                }
                binding.btnVoice.setImageDrawable(isVoiceOn ? voiceT : voiceF);
                binding.btnVoiceStr.setTextColor(isVoiceOn ? colorT : colorF);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * First server call on the caller side. On failure only an error is shown and the screen stays
     * open without a room.
     */
    private void getRoomId() {
        //  获取房间接口
        HttpMethods.getInstance().vaIdGen(new Observer<StrEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity strEntity) {
                //  获取房间密钥后创建房间
                addRoomId = strEntity.getId();

                // true routes the fetched key to createRoom rather than joinRoom.
                addRoomKey(true);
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
     * Posts the room id as a multipart text field and receives the room's private map key.
     * isCreate picks createRoom or joinRoom. The "" + concatenation turns a null id into the text
     * "null".
     */
    private void addRoomKey(boolean isCreate) {
        List partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfText("roomId", "" + addRoomId));
        HttpMethods.getInstance().vaPrivateMapKey(partList, new Observer<StrEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StrEntity strEntity) {
                if (isCreate) {
                    createRoom(strEntity.getPrivateMapKey());
                } else {
                    joinRoom(strEntity.getPrivateMapKey());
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

    //  创建房间, 自动开始语音通话
    private void createRoom(String roomKey) {
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            return;
        }

        // Audio-only options: no IM support, no camera, microphone opened automatically, and the
        // fetched key used as the private map key.
        ILiveRoomOption option = new ILiveRoomOption()
                .imsupport(false)
                .controlRole("user")
                .autoCamera(false)
                .autoMic(true)
                .privateMapKey(roomKey);

        int joinRoomId = Integer.parseInt(addRoomId);
        ILiveRoomManager.getInstance().createRoom(joinRoomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The caller hears ringing while waiting, and the online count starts at 1, the
                // caller alone.
                BeeAndVibrateManager.playBeeAndVibrate(ChatVoiceActivity.this, 2000);
                binding.chatContent.setText("正在等待对方接受邀请");
                binding.voiceNum.setVisibility(View.VISIBLE);
                binding.voiceNum.setText("当前在线人数" + 1 + "人");

                // Announces the new room to the group with identifyList and the current
                // participant list.
                sendConnectMsg();

                afterInHome();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //  连接腾讯云错误
                MyApplication.LoginTencent(errCode);
                // Every error first goes to MyApplication.LoginTencent. 1003 finishes without a
                // toast. 8002 starts an iLive login and returns, leaving the screen open with no
                // new room attempt here. Any other code shows a toast and finishes.
                if (errCode == 1003) {
                } else if (errCode == 8002) {
                    //  未登录
                    initAVSdk();
                    return;
                } else {
                    ZZToast.showError("创建房间失败" + errMsg + errCode);
                }

                finish();
            }
        });
    }

    //  加入房间, 自动开始语音通话
    private void joinRoom(String roomKey) {
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            return;
        }

        ILiveRoomOption option = new ILiveRoomOption()
                .imsupport(false)
                .controlRole("user")
                .autoCamera(false)
                .autoMic(true)
                .privateMapKey(roomKey);

        int joinRoomId = Integer.parseInt(addRoomId);
        ILiveRoomManager.getInstance().joinRoom(joinRoomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Joining stops the invitation ring and then broadcasts this user's entry along
                // with the current participant list.
                BeeAndVibrateManager.closeMediaPlay();
                binding.chatContent.setText("正在建立通话连接..");

                //  发送加入房间消息
                outInRoom("1");

                afterInHome();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //  连接腾讯云错误
                MyApplication.LoginTencent(errCode);
                if (errCode == 1003) {
                } else if (errCode == 8002) {
                    //  未登录
                    initAVSdk();
                    return;
                } else {
                    ZZToast.showError("加入房间失败" + errMsg + errCode);
                }

                finish();
            }
        });
    }

    /**
     * Stores the room id through RoomInfo's cache, then schedules the first poll 500 ms later.
     */
    private void afterInHome() {
        //  保存房间号
        RoomInfo.getInstance().setRoom(ILiveRoomManager.getInstance().getRoomId());
        RoomInfo.getInstance().writeToCache(ChatVoiceActivity.this);

        if (mainHandler != null) {
            mainHandler.postDelayed(infoRun, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BeeAndVibrateManager.closeMediaPlay();
        // With closeActivity set and the handler and runnable cleared, no further polls are
        // scheduled from this instance.
        closeActivity = true;
        mainHandler = null;
        infoRun = null;

        EventBus.getDefault().unregister(this);

        // -1 means no active camera, so a camera is disabled only when one is open.
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        }
        StatusObservable.getInstance().deleteObserver(this);
        ILiveRoomManager.getInstance().onDestory();
        // The replacement call from onNewIntent starts only after this instance's room teardown
        // above.
        if (nextCall != null) {
            startActivity(nextCall);
        }
    }

    /**
     * At most one dialog exists at a time. A second call only re-shows it with new text and type,
     * while its callback keeps the type captured when it was created.
     */
    private void showOutDialog(String info, int type) {
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, state -> {

                // Clearing the field lets the next showOutDialog build a fresh dialog.
                dialogTips = null;
                BeeAndVibrateManager.closeMediaPlay();
                // -1 is a dismissal. Only declining an invitation (type 3) closes the screen;
                // dismissing the hang-up prompt leaves the call running, and after a minute of
                // silence (downKps at 60) it resumes polling.
                switch (state) {
                    case -1:
                        if (type == 3) {
                            finish();
                        } else if (downKps == 60 && mainHandler != null) {
                            downKps = 0;
                            mainHandler.postDelayed(infoRun, 1000);
                        }
                        break;
                    case 1: //  结束通话
                        quitRoom(true);
                        break;
                    // Accepting fetches the key and joins, shows the second cancel row, and
                    // registers the group event handler.
                    case 3: //  接受邀请，加入房间
                        addRoomKey(false);
                        binding.cancelLinear2.setVisibility(View.VISIBLE);
                        binding.chatContent.setText("邀请你进行语音通话");

                        ILiveSDK.getInstance().addEventHandler(GROUP_EVENT_HANDLER);
                        break;
                }
            });
        }
        dialogTips.show(info, type);
    }

    private DialogTips dialogTips = null;

    /**
     * Static handler with an empty disband callback; the invitee registers it on accepting.
     */
    private static final ILiveEventHandler GROUP_EVENT_HANDLER = new ILiveEventHandler() {
        @Override
        public void onGroupDisband(int code, String errMsg) {
        }
    };

    //  直接离开
    private void quitRoom(boolean isOut) {
        // connectList always contains the local user, so size 1 means alone. With isOut false and
        // at least one other user present, only a leave message is sent and the others keep
        // talking. Otherwise the call is hung up for everyone.
        connectList = removeDuplicate();
        if (!isOut && connectList.size() > 1) {
            //  多人，发送离开房间消息
            outInRoom("-1");
        } else {
            // "1" means the call never connected, because startTime is still 0; "3" means it did.
            String playStatus = startTime == 0 ? "1" : "3";
            Message message = new CustomMessage(19, playStatus, addRoomId, groupId, "2", timeStr);
            // When chatActivity is set, the message goes out over EventBus and the screen closes
            // at once. Otherwise the screen sends the message itself and closes only once the send
            // succeeds; a failed send is just logged and the screen stays.
            if (chatActivity) {
                EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "live_disconnect"));

                finish();
            } else {
                TIMManager.getInstance().getConversation(type, groupId)
                        .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.e("LSDKVNSV", "==onError===:" + i + "|" + s);
                            }

                            @Override
                            public void onSuccess(final TIMMessage timMessage) {
                                //  刷新界面
                                EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "main_news_fragment_refresh"));

                                finish();
                            }
                        });
            }
        }
    }

    /**
     * Sends this user's state ("1" for joined, "-1" for left) with the room id and the participant
     * list. Only a successful "-1" closes the screen.
     */
    private void outInRoom(final String newsState) {
        connectList = removeDuplicate();
        String userId = UserManager.getInstance().getUserId();
        Message message = new CustomMessage(21, newsState, addRoomId, userId, Utils.listToStringAll(connectList));
        TIMManager.getInstance().getConversation(type, groupId)
                .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(final TIMMessage timMessage) {

                        if (newsState.equalsIgnoreCase("-1")) {
                            finish();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatOverEvent event) {
        // Events for other rooms are ignored. isCloseChat ends the screen with no reply.
        if (event.getRoomId().equalsIgnoreCase(addRoomId)) {
            if (event.isCloseChat()) {
                finish();

            } else {
                connectList = removeDuplicate();

                List<String> eventConnectList = Utils.strToList(event.getConnectList());

                boolean isConnect = false;
                // isConnect records whether this side knows more users than the sender did, so
                // that the sender can be answered with the fuller list.
                if (connectList.size() > eventConnectList.size()) {
                    isConnect = true;
                }

                connectList.addAll(eventConnectList);
                // remove(Object) drops only one occurrence, so the loop clears every copy of the
                // sender before the state decides whether to re-add it.
                while (connectList.contains(event.getUserId())) {
                    connectList.remove(event.getUserId());
                }

                // Example: local [A,B], event from B with state "-1" and list A,B gives isConnect
                // false. The merge yields [A,B,A,B], removing B leaves [A,A], and dedup gives [A].
                // With size 1, the hang-up prompt appears. Example: local [A,B], event from C with
                // state "1" and list C gives isConnect true. The result is [A,B,C], and
                // outInRoom("1") replies with it.
                switch (event.getNewsState()) {
                    case "-1"://离开
                        break;

                    case "1"://增加

                        connectList.add(event.getUserId());

                        if (isConnect) {
                            //  建立连接
                            outInRoom("1");
                        }

                        break;

                    default:

                        break;
                }

                connectList = removeDuplicate();
                binding.voiceNum.setVisibility(View.VISIBLE);
                binding.voiceNum.setText("当前在线人数" + connectList.size() + "人");

                if (connectList.size() == 1) {
                    showOutDialog("通话已挂断，结束通话？", 1);
                }
            }
        }
    }

    /**
     * Adds the local user to connectList if absent, then returns a new list holding the first
     * occurrence of each id in order. connectList itself keeps any repeats.
     */
    private List removeDuplicate() {
        String userId = UserManager.getInstance().getUserId();
        if (!connectList.contains(userId)) {
            connectList.add(userId);
        }

        List list = new ArrayList<>();

        for (int i = 0; i < connectList.size(); i++) {
            if (!list.contains(connectList.get(i))) {
                list.add(connectList.get(i));
            }
        }
        return list;
    }

    private void sendConnectMsg() {
        // Uses a different CustomMessage constructor from the other sends and carries
        // identifyList, the invited users. A failure is only logged.
        Message messageConnect = new CustomMessage(addRoomId, 18, "2", identifyList, Utils.listToStringAll(connectList));
        TIMManager.getInstance().getConversation(type, groupId)
                .sendMessage(messageConnect.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("DDSVDSDS", "==onError===:" + i + "|" + s);
                    }

                    @Override
                    public void onSuccess(final TIMMessage timMessage) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatConnectEvent event) {
        // Another invitation arriving during a call is not joined. A toast names the inviter and
        // the call kind, and a playType other than "1" or "2" leaves only the name plus the invite
        // text.
        StringBuilder builder = new StringBuilder();
        builder.append(event.getName());
        builder.append("邀请你");
        switch (event.getPlayType()) {
            case "1":
                builder.append("视频通话");
                break;
            case "2":
                if (event.getType() == TIMConversationType.Group) {
                    builder.append("群语音通话");
                } else {
                    builder.append("语音通话");
                }
                break;
        }
        ZZToast.showInfo(builder.toString());
        String userId = UserManager.getInstance().getUserId();

        // Replies in the inviter's own conversation with state "0", this user's id and an empty
        // list.
        Message message = new CustomMessage(21, "0", event.getRoomId(), userId, "");
        TIMManager.getInstance().getConversation(event.getType(), event.getIdentify())
                .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(final TIMMessage timMessage) {
                    }
                });
    }

    @Override
    public void onForceOffline(int error, String message) {
    }

    /**
     * Logs in to iLive with the current user's identifier and signature. Both callbacks are empty,
     * so the room request is not retried from here.
     */
    private void initAVSdk() {
        ILiveLoginManager.getInstance().iLiveLogin(UserManager.getCurrentUser().getIdentifier(),
                UserManager.getCurrentUser().getUserSign(), new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void finish() {
        // When the call was started with the app in the background, MainActivity opens in a fresh,
        // cleared task before this screen closes. Every path that closes the screen here goes
        // through this override.
        if (!isAppForeground) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
    }
}
