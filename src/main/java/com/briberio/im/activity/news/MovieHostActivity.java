/*
 * Runs a one-to-one video call screen for both the caller and the invitee. With no room id in the
 * intent the activity is the caller: it fetches a new room id, then a room key, creates the room
 * and sends an invitation message. With a room id it is the invitee: it rings, and on accept
 * fetches a key and joins. Once in the room, afterInHome starts infoRun, a one-second poll of
 * receive quality that marks the call start, updates the elapsed time and ends unanswered or
 * silent calls. quitRoom is the main exit path and reports the call outcome to the peer as a
 * custom message before finishing.
 */
package com.briberio.im.activity.news;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.av.opengl.ui.GLView;
import com.tencent.av.sdk.AVView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveMemStatusLisenter;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.listener.ILiveEventHandler;
import com.tencent.ilivesdk.tools.quality.ILiveQualityData;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.ChatConnectEvent;
import com.briberio.im.activity.news.entity.ChatOverEvent;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.Constant;
import com.briberio.im.databinding.ActivityChatVideoBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent2.RoomInfo;
import com.briberio.im.tencent2.StatusObservable;
import com.briberio.im.utils.BeeAndVibrateManager;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.DialogTips;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频聊天
 */
public class MovieHostActivity extends AppCompatActivity implements View.OnClickListener, ILiveLoginManager.TILVBStatusListener,
        ILiveRoomOption.onExceptionListener, ILiveRoomOption.onRoomDisconnectListener, ILiveRoomOption.onRequestViewListener
        , ILiveMemStatusLisenter {
    private ActivityChatVideoBinding binding;
    /**
     * Room id as text. Empty means this side is the caller and must obtain an id from the server;
     * non-empty means an invitation is being answered. It must parse as an int before createRoom
     * or joinRoom run.
     */
    private String addRoomId = "";
    private String privateKey = "";
    private TIMConversationType type;
    private String name = "", headImage = "";
    /**
     * Decides in quitRoom whether the cancel message is handed to the chat screen over EventBus or
     * sent from here.
     */
    private boolean chatActivity = false;
    /**
     * Reset to 0 by any poll that sees incoming data; reaching 60 opens the hang-up dialog.
     */
    private int downKps = 0; // 连续收不到对方数据的秒数
    /**
     * Peer identifier: the target of the invitation and cancel messages, and the key used to find
     * the peer's video view.
     */
    private String identify = "";
    /**
     * Set to false in onCreate when dialing; together with startTime it picks the status that
     * quitRoom sends.
     */
    private boolean isJoin = true; // 是否是加入者
    private AVVideoView avVideoView;
    private ILiveEventHandler eventHandler = null;
    /**
     * Main-thread handler that drives infoRun. Setting it to null stops further polling, so every
     * post checks it first.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first poll with a positive receive rate. A nonzero value switches infoRun from
     * counting unanswered polls to timing the call.
     */
    private long startTime = 0; // 通话开始时间  0 为没开始通话
    /**
     * Last formatted call duration, carried in the cancel message; it stays 00:00:00 if the call
     * never connected.
     */
    private String timeStr = "00:00:00";
    /**
     * Counts polls made before the call starts; the 21st such poll ends the call as unanswered.
     */
    private int chatStart = 0; // 20 秒没有连接上就执行操作
    /**
     * Set in onDestroy so that a pending infoRun does not repost itself.
     */
    private boolean closeActivity = false;
    // 设置一个定时器 检查视频连接状态
    private Runnable infoRun = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread about once a second while in the room. When the SDK returns
            // no quality data, the run only reschedules itself.
            ILiveQualityData data = ILiveRoomManager.getInstance().getQualityData();
            if (data != null) {
                LogUtils.e("SDLKNVDSV", "===qualityData====" + data);
                // The first poll that sees incoming data marks the call as connected: it stops the
                // ringing, records the start time and lays out the two video views.
                if (data.getRecvKbps() > 0 && startTime == 0) {
                    // 如果startTime 为0 刷新一下视频列表
                    BeeAndVibrateManager.closeMediaPlay();
                    startTime = System.currentTimeMillis();
                    initVideoView();
                }
                // Connected branch: shows the in-call controls and counts how many consecutive
                // polls the peer has sent nothing.
                if (startTime != 0) {
                    binding.cameraLinear.setVisibility(View.VISIBLE);
                    binding.chatContent.setText("通话中...");
                    binding.cancelStr.setText("挂断");
                    if (data.getRecvKbps() == 0) {
                        downKps++;
                    } else {
                        downKps = 0;
                        // Incoming data closes any "peer dropped" dialog that is still open.
                        if (dialogTips != null) {
                            dialogTips.dismiss();
                        }
                    }
                    // After 60 consecutive silent polls, about a minute, the user is asked whether
                    // to hang up. Returning here stops the poll chain; showOutDialog restarts it
                    // if the user keeps waiting.
                    if (downKps == 60) {
                        showOutDialog("对方已掉线，结束通话？");
                        return;
                    }
                    // Formats the elapsed seconds as HH:MM:SS with zero padding. For example, 3725
                    // s gives minu 62, hour 1, min 2 and sec 5, so 01:02:05. Hours of 100 or more
                    // print with more digits.
                    long currentTime = System.currentTimeMillis();
                    long timeS = (currentTime - startTime) / 1000; // 两个时间相差的秒
                    long minu = timeS / 60;
                    int hour = (int) (minu / 60);
                    int min = (int) (minu % 60);
                    int sec = (int) (timeS % 60);
                    StringBuilder s = new StringBuilder();
                    if (hour < 10) {
                        s.append("0");
                    }
                    s.append(hour).append(":");
                    if (min < 10) {
                        s.append("0");
                    }
                    s.append(min).append(":");
                    if (sec < 10) {
                        s.append("0");
                    }
                    s.append(sec);
                    timeStr = s.toString();
                    if (binding != null) {
                        binding.toVoiceStr.setText(timeStr);
                        binding.toVoiceStr.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not yet connected: count polls, and give up as unanswered once more than 20
                    // have passed.
                    chatStart++;
                    if (chatStart > 20) {
                        ZZToast.showInfo("对方未接听");
                        // Skipped when quitRoom has already begun the exit. Nulling mainHandler
                        // keeps the reschedule below from firing again.
                        if (!isDestroy) {
                            mainHandler = null;
                            quitRoom();
                        }
                    }
                }
            }
            // Polling ends once the SDK reports the room left, or when the activity is closing.
            if (ILiveRoomManager.getInstance().isEnterRoom()) { // 如果还在通话 继续设置定时器
                if (!closeActivity && mainHandler != null) {
                    mainHandler.postDelayed(infoRun, 1000);
                }
            }
        }
    };
    /**
     * At most one hang-up dialog exists at a time; its listener clears this field on any choice.
     */
    private DialogTips dialogTips = null;
    /**
     * Set by quitRoom just before finish, so later ChatOverEvents and the unanswered timeout do
     * not start a second exit.
     */
    private boolean isDestroy = false;

    /**
     * Asks whether to end the call after the peer went silent. Choice -1 keeps waiting: it resets
     * the silence counter and restarts infoRun, whose chain stopped when the dialog opened. Any
     * other choice calls quitRoom.
     */
    private void showOutDialog(String content) {
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, new DialogTips.OnClickListener() {
                @Override
                public void onClick(int which) {
                    dialogTips = null;
                    if (which == -1) {
                        downKps = 0;
                        if (!closeActivity && mainHandler != null && infoRun != null) {
                            mainHandler.postDelayed(infoRun, 1000);
                        }
                        return;
                    }
                    quitRoom();
                }
            });
        }
        dialogTips.show(content, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_video);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        // Constant.TopActivity holds this screen while it is in the foreground; onPause clears it
        // and onResume sets it again.
        Constant.TopActivity = this;
        // Receives ChatOverEvent and ChatConnectEvent until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        addRoomId = getIntent().getStringExtra("addRoomId");
        identify = getIntent().getStringExtra("identify");
        name = getIntent().getStringExtra("name");
        headImage = getIntent().getStringExtra("headImage");
        type = TIMConversationType.C2C;
        chatActivity = getIntent().getBooleanExtra("chatActivity", false); // 代表是否在聊天界面跳转过来 如果true 不接受重复的接入请求
        RoomInfo.getInstance().getCache(getApplicationContext());
        // The room manager renders into binding.video, so the view must be attached before a room
        // is created or joined.
        ILiveRoomManager.getInstance().initAvRootView(binding.video);
        // Registered as an observer of StatusObservable; removed again in onDestroy.
        StatusObservable.getInstance().addObserver(this);
        binding.cancelStr.setText("取消");
        LogUtils.e("SLDVKNDSLVD", "===------------------addRoomId==2=" + addRoomId);
        // An empty room id means this side is the caller. It requests an id, which chains into
        // creating the room, and enables camera 0 for the preview. Otherwise the screen rings and
        // waits for the user to accept with chat_sure.
        if (Utils.getStringValue(addRoomId).isEmpty()) { // 点击拨号
            isJoin = false;
            getRoomId();
            binding.video.setAutoOrientation(false); // 关闭自动旋转
            ILiveRoomManager.getInstance().enableCamera(0, true); //使用前置或者后置摄像头
            // When the root view creates its sub-views, the local user's stream is rendered so the
            // caller sees their own picture while waiting.
            binding.video.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
                @Override
                public void onSubViewCreated() {
                    LogUtils.e("SDKVNDSVDS", "==onSubViewCreated==");
                    binding.video.renderVideoView(true, ILiveLoginManager.getInstance().getMyUserId(), 1, true);
                }
            });
        } else {// 接受邀请
            // Invitee path: ring and show the accept and hang-up buttons. Nothing joins until
            // chat_sure is tapped.
            BeeAndVibrateManager.playBeeAndVibrate(this, 2000);
            binding.cancelStr.setText("挂断");
            binding.chatContent.setText("邀请你进行视频通话");
            binding.cancelLinear2.setVisibility(View.VISIBLE);
            // This handler only logs group disband events; it is removed in onDestroy.
            eventHandler = new ILiveEventHandler() {
                @Override
                public void onGroupDisband(int i, String s) {
                    s.equals(ILiveRoomManager.getInstance().getIMGroupId());
                    LogUtils.e("SDKVNDSVDS", "==roomId==" + i + "=groupId==" + s);
                }
            };
            ILiveSDK.getInstance().addEventHandler(eventHandler);
        }
        binding.chatSure.setOnClickListener(this);
        binding.chatCancel.setOnClickListener(this);
        binding.camera.setOnClickListener(this);
        NetImageUtil.loadRoundAvatar(binding.chatPhoto, Utils.getStringValue(headImage));
        binding.chatName.setText(name);
        binding.topLinear.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.TopActivity = null;
        ILiveRoomManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.TopActivity = this;
        ILiveRoomManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and the room set up: stops ringing, unregisters the EventBus and
        // SDK listeners, turns off the active camera and tears down the room manager. Nulling
        // mainHandler and infoRun, with closeActivity set, ends the poll chain.
        super.onDestroy();
        BeeAndVibrateManager.closeMediaPlay();
        EventBus.getDefault().unregister(this);
        if (eventHandler != null) {
            ILiveSDK.getInstance().removeEventHandler(eventHandler);
            eventHandler = null;
        }
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        }
        StatusObservable.getInstance().deleteObserver(this);
        ILiveRoomManager.getInstance().onDestory();
        closeActivity = true;
        mainHandler = null;
        infoRun = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                Log.v("DS", "switch->cur: " + ILiveRoomManager.getInstance().getActiveCameraId() + "/" + ILiveRoomManager.getInstance().getCurCameraId());
                // 切换摄像头
                if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
                    // Camera ids 0 and 1 are used: 1 - id toggles 0 to 1 and 1 to 0. An id of -1
                    // means no camera is active, so camera 0 is selected instead.
                    ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getActiveCameraId());
                } else {
                    ILiveRoomManager.getInstance().switchCamera(0);
                }
                break;
            // Rejecting and hanging up both go through quitRoom, so the peer receives a status
            // message.
            case R.id.chat_cancel:
                BeeAndVibrateManager.closeMediaPlay();
                quitRoom();
                break;
            // Accept: stop ringing and fetch a key with isFirst false, which leads to joinRoom.
            case R.id.chat_sure:
                BeeAndVibrateManager.closeMediaPlay();
                addRoomKey(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onForceOffline(int code, String errMsg) {
        // Being forced offline closes the call screen without sending a cancel message.
        finish();
    }

    // 获取房间号
    private void getRoomId() {
        // Caller only. The server's id is stored in addRoomId before the key request that depends
        // on it. On error only a message is shown, and no room is created.
        HttpMethods.getInstance().vaIdGen(new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity data) {
                addRoomId = data.getId();
                LogUtils.e("SDKVNDSVDS", "==getRoomId==" + addRoomId);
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

    private void addRoomKey(boolean isFirst) {
        // 视频
        ArrayList parts = new ArrayList<>();
        // Requests the room's private map key, sending addRoomId as a multipart text field.
        // isFirst true passes the result to createRoom (caller), false passes it to joinRoom
        // (invitee).
        parts.add(MultipartBodyUtil.toRequestBodyOfText("roomId", addRoomId + ""));
        HttpMethods.getInstance().vaPrivateMapKey(parts, new Observer<StrEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrEntity data) {
                if (isFirst) {
                    createRoom(data.getPrivateMapKey());
                } else {
                    joinRoom(data.getPrivateMapKey());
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

    private void createRoom(String privateMapKey) {
        // Returns early if no room id ever arrived.
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            return;
        }
        // Registers this activity for exceptions, disconnects and view requests, and turns the
        // camera and microphone on automatically.
        ILiveRoomOption option = new ILiveRoomOption<>()
                .imsupport(false) // 是否开启IM支持
                .exceptionListener(this) // 异常监听
                .roomDisconnectListener(this)
                .controlRole("user")
                .autoCamera(true)
                .autoMic(true)
                .setRequestViewLisenter(this)
                .privateMapKey(privateMapKey);
        // Integer.parseInt throws NumberFormatException if the room id is not a decimal integer.
        int roomId = Integer.parseInt(addRoomId);
        ILiveRoomManager.getInstance().createRoom(roomId, //房间号码
                option, new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The invitation is sent only after the room exists. afterInHome then
                        // starts polling, and the caller hears the ringing tone and vibration
                        // while waiting.
                        binding.chatContent.setText("正在等待对方接受邀请");
                        LogUtils.e("SD0VSV", "----onSuccess-=====");
                        sendInvestMsg();
                        afterInHome();
                        BeeAndVibrateManager.playBeeAndVibrate(MovieHostActivity.this, 2000);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // The error code goes to MyApplication.LoginTencent first. Codes 6014 and
                        // 8002 log in again through initAVSdk, which finishes on either result.
                        // Code 1003 finishes without a toast, and any other code shows the error
                        // and then finishes.
                        MyApplication.LoginTencent(errCode);
                        if (errCode != 1003) {
                            if (errCode == 6014 || errCode == 8002) { // 在房间中 重新登录
                                initAVSdk();
                                return;
                            }
                            ZZToast.showError("创建房间失败" + errMsg + errCode);
                        }
                        finish();
                        LogUtils.e("SD0VSV", "----onSuccess-====errMsg=" + errMsg + "=errCode=" + errCode);
                    }
                });

    }

    private void sendInvestMsg() {
        // Builds the invitation from the room id, code 18 and "1", sends it to the peer's C2C
        // conversation, and only logs the result.
        Message message = new CustomMessage(addRoomId, 18, "1", identify, "");
        TIMManager.getInstance().getConversation(type, identify)
                .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("SDVNSDV", "==1==onError====code:" + code + "====desc:" + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        LogUtils.e("DDSVDSDS", "==onSuccess===:");
                    }
                });
    }

    /**
     * Uses the same options as createRoom plus a member status listener, which routes endpoint
     * changes to onEndpointsUpdateInfo.
     */
    private void joinRoom(String privateMapKey) {
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            return;
        }
        ILiveRoomOption option = new ILiveRoomOption<>()
                .imsupport(false) // 是否开启IM支持
                .exceptionListener(this) // 异常监听
                .roomDisconnectListener(this)
                .controlRole("user")
                .autoCamera(true)
                .setRequestViewLisenter(this)
                .setRoomMemberStatusLisenter(this)
                .autoMic(true)
                .privateMapKey(privateMapKey);
        int roomId = Integer.parseInt(addRoomId);
        ILiveRoomManager.getInstance().joinRoom(roomId, //房间号码
                option, new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // 在房间里
                        binding.cancelStr.setText("挂断");
                        binding.chatContent.setText("正在建立通话连接..");
                        afterInHome();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        MyApplication.LoginTencent(errCode);
                        if (errCode != 1003) {
                            if (errCode == 6014 || errCode == 8002) {  // 在房间中 重新登录
                                initAVSdk();
                                return;
                            }
                            ZZToast.showError("创建房间失败" + errMsg + errCode);
                        }
                        finish();
                        LogUtils.e("SDVNSDV", "==2==onError====module:" + module + "==errCode:" + errCode + "==errMsg:" + errMsg);
                    }
                });

    }

    /**
     * Common step after creating or joining: stores the room id through RoomInfo and writes it to
     * cache, hides the accept row, and starts the first poll after 500 ms.
     */
    private void afterInHome() {
        RoomInfo.getInstance().setRoom(ILiveRoomManager.getInstance().getRoomId());
        RoomInfo.getInstance().writeToCache(MovieHostActivity.this);
        binding.cancelLinear2.setVisibility(View.GONE);
        if (mainHandler != null) {
            mainHandler.postDelayed(infoRun, 500);
        }
    }

    /**
     * Picks the status sent to the peer: 3 once the call has connected; otherwise 2 for the
     * invitee and 1 for the caller. For example, a caller hanging up before any data arrives sends
     * 1, with timeStr still at 00:00:00.
     */
    private void quitRoom() {
        // 根据通话状态确定消息内容
        String status = "1";
        if (startTime != 0) {
            status = "3";
        } else {
            if (isJoin) {
                status = "2";
            }
        }
        LogUtils.e("DDSVDSDS", "==identify===:" + identify);
        // 发送取消通话的消息
        Message message = new CustomMessage(19, status, addRoomId, identify, "1", timeStr);
        // When opened from the chat screen, the message is handed over EventBus and this activity
        // closes at once. Otherwise it is sent from here, and finish runs only in onSuccess, so a
        // send error leaves the screen open.
        if (chatActivity) {
            LogUtils.e("D44S", "==live_disconnect=1==:");
            EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "live_disconnect"));
            isDestroy = true;
            finish();
        } else {
            TIMManager.getInstance().getConversation(type, identify)
                    .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e("DDSVDSDS", "==onError===:" + code + "|" + desc);
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            isDestroy = true;
                            EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "main_news_fragment_refresh"));
                            finish();
                            LogUtils.e("DDSVDSDS", "==onSuccess===:");
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through quitRoom, so the peer is notified.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitRoom();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Room exceptions and disconnects are only logged here; the call is not ended by these
     * callbacks.
     */
    @Override
    public void onException(int iExceptionId, int errCode, String errMsg) {
        LogUtils.e("SLDKVNDSLVDS", "=exceptionId=" + iExceptionId + ",errCode=" + errCode + ",errMsg=" + errMsg);
    }

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
        LogUtils.e("SLDKVNDSLVDS", "=onRoomDisconnect=,errCode=" + errCode + ",errMsg=" + errMsg);

    }

    /**
     * Handles an end signal for this room and ignores it once quitRoom has run. When isCloseChat
     * is true the screen closes without sending anything; otherwise the peer is reported busy and
     * quitRoom sends the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatOverEvent event) {
        if (event.getRoomId().equalsIgnoreCase(addRoomId)) { // 如果是想要取消的 则取消
            if (isDestroy) {
                return;
            }
            if (event.isCloseChat()) {// 如果是申请拒绝 没有接邀请和 接邀请后挂断通话都取消
                finish();
            } else {
                ZZToast.showInfo("对方忙线中");
                quitRoom();
            }
            LogUtils.e("D44S", "==ChatOverEvent=-------==:");
        }
    }


    /**
     * Lays out the two streams, only when both the peer's view and the local view are found. If
     * the local view sits at index 0, it is swapped with the peer's so the peer takes index 0. The
     * view at index 1 then gets the drag and tap handlers.
     */
    private void initVideoView() {
        // Index 0 gets a listener that consumes no touches.
        binding.video.getViewByIndex(0).setOnTouchListener(new GLView.OnTouchListener() {
            @Override
            public boolean onTouch(GLView view, MotionEvent mv) {
                return false;
            }
        });
        int indexFriends = binding.video.findUserViewIndex(identify, 1);
        // The local identifier is a fixed prefix plus the current user id. If it does not match
        // the id the SDK uses, the index is -1 and no layout happens.
        int indexSelf = binding.video.findUserViewIndex("xd_user_test_customer_pro_v2_" + UserManager.getInstance().getUserId(), 1);
        Log.e("DFSFSDG", "=====indexFriends=====" + indexFriends);
        Log.e("DFSFSDG", "=====indexSelf=====" + indexSelf);
        if (indexFriends != -1 && indexSelf != -1) {
            if (indexSelf == 0) {
                binding.video.swapVideoView(indexFriends, indexSelf);
                indexSelf = indexFriends;
                indexFriends = 0;
            }
            avVideoView = binding.video.getViewByIndex(1);
            avVideoView.setDragable(true);
            initCivHead(avVideoView);
            // 对方的图像铺满
            binding.video.getViewByIndex(indexFriends).setPosLeft(0);
            // The peer's view fills the whole root view.
            binding.video.getViewByIndex(indexFriends).setPosTop(0);
            binding.video.getViewByIndex(indexFriends).setPosWidth(binding.video.getWidth());
            binding.video.getViewByIndex(indexFriends).setPosHeight(binding.video.getHeight());
            binding.video.getViewByIndex(indexFriends).autoLayout();
            // 自己的图像显示在右上角小窗
            int centerPos = binding.video.getWidth() * 70 / 100;
            // Small window: the left edge sits at 70% of the width, 80 dp from the top, and the
            // window is a quarter of the width and height. For a 1080 x 1920 view that gives left
            // 756 and a size of 270 x 480.
            binding.video.getViewByIndex(indexSelf).setPosLeft(centerPos);
            binding.video.getViewByIndex(indexSelf).setPosTop(Utils.dip2px(this, 80));
            binding.video.getViewByIndex(indexSelf).setPosWidth(binding.video.getWidth() / 4);
            binding.video.getViewByIndex(indexSelf).setPosHeight(binding.video.getHeight() / 4);
            binding.video.getViewByIndex(indexSelf).autoLayout();

        }
    }

    @Override
    public void onComplete(String[] strings, AVView[] viewArray, int i, int i1, String s) {
        // i1 == 0 is treated as success. Each returned identifier is rendered with the source type
        // of the view at the same position, then the views are laid out; viewArray must be at
        // least as long as strings.
        if (i1 == 0) {// 成功之后设置view
            for (int a = 0; a < strings.length; a++) {
                binding.video.renderVideoView(true, strings[a], viewArray[a].videoSrcType, true);
            }
            initVideoView();
        }
    }

    /**
     * A tap on the small window swaps the large and small streams. isClick becomes true when the
     * latest move is 3 px or more from the down point on either axis. A swap needs it false and an
     * up within 400 ms of the down. Returning false leaves dragging to the view's own handling.
     */
    private void initCivHead(AVVideoView avVideoView) {
        avVideoView.setOnTouchListener(new GLView.OnTouchListener() {
            private int lastX, lastY, downX, downY;
            private long downTime;
            private boolean isClick = false;

            @Override
            public boolean onTouch(GLView view, MotionEvent mv) {
                int action = mv.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) mv.getRawX();
                        lastY = (int) mv.getRawY();
                        downX = (int) mv.getRawX();
                        downY = (int) mv.getRawY();
                        downTime = System.currentTimeMillis();
                        isClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) mv.getRawX();
                        int y = (int) mv.getRawY();
                        int dx = x - downX;
                        int dy = y - downY;
                        if (Math.abs(dx) < 3 && Math.abs(dy) < 3) {
                            isClick = false;
                        } else {
                            isClick = true;
                        }
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 短按交换大小画面
                        if (System.currentTimeMillis() - downTime < 400
                                && !isClick) {
                            // The indexes are looked up again because earlier swaps change them.
                            int indexFriends = binding.video.findUserViewIndex(identify, 1);
                            int indexSelf = binding.video.findUserViewIndex("xd_user_test_customer_pro_v2_" + UserManager.getInstance().getUserId(), 1);
                            Log.e("DFSFSDGGS", "=====indexFriends=====" + indexFriends);
                            Log.e("DFSFSDGGS", "=====indexSelf=====" + indexSelf);

                            binding.video.swapVideoView(indexFriends, indexSelf);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onEndpointsUpdateInfo(int i, String[] strings) {
        // Endpoint events 3 and 4 re-run the video layout; the method always returns false.
        if (i == 3 || i == 4) {
            initVideoView();
        }
        return false;
    }

    /**
     * A new invitation arriving during this screen: shows who invited and the kind of call (play
     * type 1 video, 2 voice or group voice). It then replies to the inviter without leaving the
     * current call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatConnectEvent event) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(event.getName()).append("邀请你");
        switch (event.getPlayType()) {
            case "1":
                stringBuilder.append("视频通话");
                break;
            case "2":
                if (event.getType() == TIMConversationType.Group) {
                    stringBuilder.append("群语音通话");
                } else {
                    stringBuilder.append("语音通话");
                }
                break;
            default:
                break;
        }
        ZZToast.showInfo(stringBuilder.toString());
        // 先发送对方我已经接受到了
        String mine = UserManager.getInstance().getUserId();
        // The reply is custom code 21 with status "0", the event's room id and this user's id,
        // sent to the inviter's conversation; the result is ignored.
        Message message = new CustomMessage(21, "0", event.getRoomId(), mine, "");
        TIMManager.getInstance().getConversation(event.getType(), event.getIdentify())
                .sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                    }
                });
    }

    /**
     * Logs in again with the stored identifier and signature. The activity finishes on both
     * success and error, so the room is not retried from here.
     */
    private void initAVSdk() {
        ILiveLoginManager.getInstance()
                .iLiveLogin(UserManager.getCurrentUser().getIdentifier(), UserManager.getCurrentUser().getUserSign(), new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        finish();
                    }
                });
    }
}
