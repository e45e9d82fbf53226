/*
 * Runs a one-to-one voice call screen on the iLive room SDK, acting as caller when the launching
 * intent has no room id and as callee when it has one. The caller fetches a new room id from the
 * server, then a private map key, creates the room and sends an invitation; the callee fetches the
 * key only after tapping accept and then joins. Once inside the room, a one-second poll of quality
 * data detects the first incoming audio, starts the call timer, watches for the peer dropping and
 * ends unanswered calls. Hanging up goes through quitRoom, which sends a custom message whose play
 * type reflects how far the call got, guarded by flags against repeats. EventBus events can end
 * the call or answer other invitations, and the call can shrink into a floating-window service
 * bound from here.
 */
package com.briberio.im.activity.news;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tencent.TIMConversation;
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
import com.briberio.im.activity.news.suspend.FloatWindowService;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ActivityChatVideoBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for every button in one switch, and registers itself as the room exception and
 * disconnect listener through the options built in createRoom and joinRoom.
 */
public class ChatVoiceSingleActivity extends AppCompatActivity implements View.OnClickListener,
        ILiveLoginManager.TILVBStatusListener,ILiveRoomOption.onExceptionListener ,
        ILiveRoomOption.onRoomDisconnectListener  {

    private ActivityChatVideoBinding binding;
    /**
     * Empty means this side is the caller. It is filled from the intent for the callee or from the
     * server for the caller, and it must parse as a decimal int before a room is created or
     * joined.
     */
    private String addRoomId = "";
    private String name = "";
    private String headImage = "";
    private boolean chatActivity = false;
    private int downKps = 0;
    private String identify = "";
    /**
     * Set to C2C in onCreate and used for the invitation and hang-up conversations.
     */
    private TIMConversationType type;
    /**
     * True for the callee. It chooses play type "2" over "1" in quitRoom when the call never
     * connected.
     */
    private boolean isJoin = true;
    /**
     * Drives infoRun on the main thread. It is nulled in onDestroy, so showOutDialog and
     * afterInHome check it before posting.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays 0 until the first tick with incoming audio. Any nonzero value means the call is
     * connected, which switches infoRun to timer mode and quitRoom to play type "3".
     */
    private long startTime=0;
    /**
     * Last formatted call duration, sent in the hang-up message. It stays "00:00:00" if the call
     * never connected.
     */
    private String timeStr = "00:00:00";
    /**
     * Set in onDestroy so a pending infoRun stops reposting itself.
     */
    private boolean closeActivity = false;
    /**
     * Counts infoRun ticks spent waiting for the peer before audio arrives.
     */
    private int chatStart = 0;
    /**
     * Set when this side starts a hang-up, so repeated taps, back presses or pauses send only one
     * message. A failed send clears it again.
     */
    private boolean quitCall = false;
    /**
     * Set when an event reports that the peer ended the call, after which quitRoom does nothing.
     */
    private boolean quitByOther = false;
    /**
     * When false, finish opens the main screen in a fresh task.
     */
    private boolean isAppForeground = true;
    /**
     * Set before opening the overlay-permission settings so the resulting onPause does not hang
     * up. onResume clears it.
     */
    private boolean isRequestPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_chat_video);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        // Must be paired with the unregister in onDestroy. It enables both onEventMainThread
        // subscribers.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        addRoomId = intent.getStringExtra("addRoomId");
        identify = intent.getStringExtra("identify");
        name = intent.getStringExtra("name");
        headImage = intent.getStringExtra("headImage");
        chatActivity = intent.getBooleanExtra("chatActivity", false);
        isAppForeground = intent.getBooleanExtra("isAppForeground", true);
        type = TIMConversationType.C2C;

        // Loads cached room info. afterInHome later writes the current room id back to it.
        RoomInfo.getInstance().getCache(getApplicationContext());
        // The render root must be attached before the room is created or joined.
        ILiveRoomManager.getInstance().initAvRootView(binding.video);
        // Removed again in onDestroy.
        StatusObservable.getInstance().addObserver(this);
        binding.chatSure.setOnClickListener(this);
        binding.chatCancel.setOnClickListener(this);

        binding.lineMic.setVisibility(View.GONE);
        binding.lineVoice.setVisibility(View.GONE);
        binding.toVoiceStr.setText("00:00");
        binding.chatSure.setImageDrawable(getResources().getDrawable(R.drawable.btn_jt));
        binding.suspendedSwitch.setOnClickListener(this);


        // The call is audio only, so the camera is switched off before any room work.
        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(),false);
        binding.cancelStr.setText("取消");
        if(TextUtils.isEmpty(addRoomId)){
            //  创建房间
            isJoin = false;
            // Starts the caller chain: getRoomId, then addRoomKey(true), then createRoom.
            getRoomId();
            binding.video.setAutoOrientation(false);
            ILiveRoomManager.getInstance().enableCamera(0,false);
            // Once the sub-views exist, the view is rendered for this user's own id.
            binding.video.setSubCreatedListener(() -> binding.video.renderVideoView(true, ILiveLoginManager.getInstance().getMyUserId(),
                    1, true));
        }else {
            //  加入房间
            binding.suspendedSwitch.setVisibility(View.GONE);
            // Rings for the callee. The ringing stops on accept, cancel, an onPause that hangs up,
            // the first incoming audio or onDestroy.
            BeeAndVibrateManager.playBeeAndVibrate(this, 2000);
            binding.cancelStr.setText("挂断");
            binding.cancelLinear2.setVisibility(View.VISIBLE);
            binding.chatContent.setText("邀请你进行语音通话");
            // GROUP_EVENT_HANDLER is added only on the callee path.
            ILiveSDK.getInstance().addEventHandler(GROUP_EVENT_HANDLER);

        }
        binding.chatSure.setOnClickListener(this);
        binding.chatCancel.setOnClickListener(this);

        NetImageUtil.loadRoundAvatar(binding.chatPhoto, Utils.getStringValue(headImage));
        binding.chatName.setText(name);
        binding.topLinear.setVisibility(View.VISIBLE);

        // The F drawables and colorF mark the active state: mic on shows micF, and headset output
        // shows voiceF.
        micF = getResources().getDrawable(R.drawable.icon_jy_t);
        micT = getResources().getDrawable(R.drawable.icon_jy);
        voiceF = getResources().getDrawable(R.drawable.icon_mt_t);
        voiceT = getResources().getDrawable(R.drawable.icon_mt);

        colorF = getResources().getColor(R.color.color_title);
        colorT = getResources().getColor(R.color.color_time);

        binding.btnMic.setOnClickListener(this);
        binding.btnVoice.setOnClickListener(this);
        // The mic starts on, matching autoMic(true) in the room options.
        binding.btnMic.setImageDrawable(isMicOn ? micF : micT);
        binding.btnMicStr.setTextColor(isMicOn ? colorF : colorT);
    }

    @Override
    public void finish() {
        // This applies to every finish path, including hang-up, busy, force offline and room
        // errors. MainActivity is started as the only activity of a new task before this screen
        // closes.
        if (!isAppForeground) {
            // 启动主页面
            Intent intentMain = new Intent(this, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentMain);
        }
        super.finish();
    }

    /**
     * Left empty so back never closes the screen directly. onKeyDown routes back to quitRoom, and
     * the screen closes only through quitRoom's finish.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends the whole task to the background, then binds FloatWindowService with the voice type,
     * the current connected or waiting state and startTime, so the floating window can continue
     * the same timer.
     */
    private void startVideoService(){
        moveTaskToBack(true);
        Intent intentService = new Intent(this, FloatWindowService.class);
        intentService.putExtra("type",FloatWindowService.TYPE_VOICE);
        intentService.putExtra("state",isConnected?FloatWindowService.STATE_CONNECTED:FloatWindowService.STATE_WAIT);
        intentService.putExtra("startTime",startTime);

        // While mServiceBound is true, onPause does not hang up.
        mServiceBound = bindService(intentService, mVideoCallServiceConnection, Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen unbinds the floating window, so a later onPause hangs up again.
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection); mServiceBound=false;
        }
    }

    public void setAudioMode(final AudioEngine.AudioOutputMode mode) {
        // isVoiceOn and the button change only after the engine reports success. Headset output
        // sets isVoiceOn true, and speaker output sets it false. On error, the state is left as it
        // was.
        ILiveSDK.getInstance().getAudioEngine().setOutputMode(mode, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(mode==(AudioEngine.AudioOutputMode.AudioHeadset))isVoiceOn = true;else isVoiceOn = false;
                binding.btnVoice.setImageDrawable(!isVoiceOn ? voiceT : voiceF);
                binding.btnVoiceStr.setTextColor(!isVoiceOn ? colorT : colorF);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
        // Leaving the screen in any other way ends the call: home, another app, or the screen
        // turning off. The two exceptions are a bound floating window and a pending permission
        // request.
        if(!mServiceBound&&!isRequestPermission){
            BeeAndVibrateManager.closeMediaPlay();
            quitRoom();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ILiveRoomManager.getInstance().onResume();
        isRequestPermission = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BeeAndVibrateManager.closeMediaPlay();
        EventBus.getDefault().unregister(this);

        // Switches off the camera only when the manager reports an active id other than -1.
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        }
        StatusObservable.getInstance().deleteObserver(this);
        ILiveRoomManager.getInstance().onDestory();

        // Unbinds the floating window if it is still bound when the screen is destroyed.
        if (mVideoCallServiceConnection != null && mServiceBound) {
            unbindService(mVideoCallServiceConnection);
        }
        // closeActivity is set before mainHandler is nulled, so an infoRun that is still posted
        // stops at its repost check instead of using the null handler.
        closeActivity=true;
        mainHandler=null;
        infoRun=null;
    }
    /**
     * One polling tick, first posted by afterInHome and then reposted every second while in the
     * room. It also posts again after the dropout dialog is dismissed.
     */
    private Runnable infoRun =new Runnable() {
        @Override
        public void run() {
            ILiveQualityData qualityData = ILiveRoomManager.getInstance().getQualityData();
            if(qualityData!=null){
                // The first tick with incoming data marks the connection. It records startTime,
                // switches to headset output, stops the ringing and, if the floating window is
                // bound, tells it the call is now connected.
                if(qualityData.getRecvKbps()>0&&startTime==0){
                    startTime = System.currentTimeMillis();
                    setAudioMode(AudioEngine.AudioOutputMode.AudioHeadset);
                    BeeAndVibrateManager.closeMediaPlay();
                    isConnected = true;
                    if(mServiceBound){
                        EventBus.getDefault().post(new FloatWindowService.StateRefresh(FloatWindowService.STATE_CONNECTED));
                    }
                }
                if (startTime != 0) {
                    binding.chatContent.setText("通话中...");
                    binding.cancelStr.setText("挂断");
                    // downKps counts consecutive ticks with no incoming data, and any tick with
                    // data resets it to 0. At exactly 60 ticks, about a minute, the dialog is
                    // shown and the return skips the repost below, so polling pauses until the
                    // dialog is dismissed.
                    if (qualityData.getRecvKbps() == 0) {
                        downKps++;
                    } else {
                        downKps = 0;
                    }
                    if (downKps == 60) {
                        showOutDialog("对方已掉线，结束通话？");
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Worked example: 3725 s gives minute 62, hour 1, min 2 and sec 5, which
                    // formats as "01:02:05". From 100 hours on, the hour field prints three
                    // digits.
                    long subtractTime = (currentTimeMillis - startTime) / 1000;
                    long minute = subtractTime / 60;
                    int hour = (int) (minute / 60);
                    int min = (int) (minute % 60);
                    int sec = (int) (subtractTime % 60);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (hour < 10) {
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(hour);
                    stringBuilder.append(":");
                    if (min < 10) {
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(min);
                    stringBuilder.append(":");
                    if (sec < 10) {
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(sec);
                    timeStr = stringBuilder.toString();
                    if (binding != null) {
                        binding.toVoiceStr.setText(timeStr);
                        // The call controls and the floating-window switch appear only after the
                        // connection is made.
                        binding.lineMic.setVisibility(View.VISIBLE);
                        binding.lineVoice.setVisibility(View.VISIBLE);
                        binding.suspendedSwitch.setVisibility(View.VISIBLE);
                        binding.toVoiceStr.setVisibility(View.VISIBLE);
                        isConnected = true;
                    }
                } else {
                    // Ticks spent waiting for the other side. After more than 20 of them (about 21
                    // s, plus the first 500 ms delay) the call counts as unanswered and is ended.
                    // The return skips the repost below, so later ticks cannot send a second
                    // hang-up.
                    chatStart++;
                    if (chatStart > 20) {
                        ZZToast.showInfo("对方未接听");
                        quitRoom();
                        return;
                    }
                }
            }
            // Stops polling once the room is left or the screen is closing.
            if (ILiveRoomManager.getInstance().isEnterRoom()&&!closeActivity) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Static, so it holds no reference to this activity.
     */
    private static final ILiveEventHandler GROUP_EVENT_HANDLER = new ILiveEventHandler() {
        @Override
        public void onGroupDisband(int ret, String msg) {

        }
    };

    private DialogTips dialogTips = null;
    private void showOutDialog(String tips) {
        if (dialogTips == null) {
            // Only one dialog exists at a time, and the callback clears the reference. Confirming
            // ends the call; -1 closes the dialog without hanging up and resumes polling.
            dialogTips = new DialogTips(this, isOK -> {
                dialogTips = null;
                if (isOK == -1) {
                    downKps = 0;
                    if (mainHandler != null && infoRun != null) mainHandler.postDelayed(infoRun, 1000);
                    return;
                }
                quitRoom();
            });
        }
        // If a dialog is already showing, it is reused with the new text rather than a second one
        // being created.
        dialogTips.show(tips, 3);
    }

    private boolean mServiceBound = false;
    private ServiceConnection mVideoCallServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder serviceBinder) {
            FloatWindowService.MyBinder binder = (FloatWindowService.MyBinder) serviceBinder;
            FloatWindowService callService = binder.getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) { }
    };

    /**
     * Created from resources in onCreate, before the buttons first use them.
     */
    private Drawable micF,micT,voiceF,voiceT;
    private int colorF,colorT;
    private boolean isVoiceOn = true;
    private boolean isMicOn = true;
    /**
     * Set once this side's hang-up has been handed off or sent. After that, ChatOverEvent for this
     * room is ignored.
     */
    private boolean isDestroy = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mic:
                // The mic flag flips first and the engine follows, so the UI always shows the
                // requested state.
                isMicOn = !isMicOn;
                ILiveRoomManager.getInstance().enableMic(isMicOn);
                binding.btnMic.setImageDrawable(isMicOn ? micF : micT);
                binding.btnMicStr.setTextColor(isMicOn ? colorF : colorT);
            break;
            case R.id.btn_voice:
                // Toggles between speaker and headset. isVoiceOn changes only inside
                // setAudioMode's success callback.
                if(isVoiceOn) {
                    setAudioMode(AudioEngine.AudioOutputMode.AudioSpeader);
                }else{
                    setAudioMode(AudioEngine.AudioOutputMode.AudioHeadset);
                }
            break;
            case R.id.chat_sure:
                BeeAndVibrateManager.closeMediaPlay();
                // Accept: fetches a key for the received addRoomId and then joins the room.
                addRoomKey(false);
            break;
            case R.id.chat_cancel:
                BeeAndVibrateManager.closeMediaPlay();
                quitRoom();
            break;
            case R.id.suspended_switch:
                // Without overlay permission, a dialog offers to open settings. Only result 1
                // opens them, and the user must tap the switch again after granting permission.
                if(!hasPermissionFloatWin(getApplicationContext())){
                    new DialogTips(this, isok -> {
                        if(isok == 1) {
                            isRequestPermission=true;
                            applyPermission(this);
                        }
                    }).show("悬浮窗权限未打开，请去打开应用悬浮窗权限", 1);
                    return;
                }
                startVideoService();
            break;
        }
    }

    /**
     * Tries a series of settings screens in turn. It starts with a vendor overlay-monitor screen,
     * and on SecurityException a vendor permission manager. On ActivityNotFoundException it tries
     * a generic settings tab, then the standard overlay-permission action, read by reflection and
     * scoped to this package. Any other exception shows a failure toast.
     */
    public static void applyPermission(Context context) {
        try {//普通情况下
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            context.startActivity(intent);
        } catch (SecurityException e1) {
            //华为特殊情况特殊处理
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e2) {
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.Android.settings", "com.android.settings.permission.TabItem"));
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                    Intent intent = new Intent(field.get(null).toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (NoSuchFieldException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
            e2.printStackTrace();
        } catch (Exception e) {
            ZZToast.showError("进入设置页面失败，请手动设置");
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOp(int, int, String) by reflection. Only a return of 0,
     * the allowed mode, counts as granted. A missing service or any reflection or invocation
     * failure yields false.
     */
    public static boolean hasPermissionFloatWin(Context mContext){
        boolean result = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager != null) {
                Class clazz = appOpsManager.getClass();
                Class[] argClasses = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
                Method method = clazz.getDeclaredMethod("checkOp", argClasses);

                // 24 is the system-alert-window op
                Object object = method.invoke(appOpsManager, 24, Binder.getCallingUid(), mContext.getPackageName());
                result = ((int)object == 0);
            }
        } catch (Exception ignore) { }
        return result;
    }

    @Override
    public void onForceOffline(int error, String message) {
        finish();
    }

    private void getRoomId() {
        // The server generates the new room id. Its key is then fetched with addRoomKey(true).
        HttpMethods.getInstance().vaIdGen(new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity object) {
                addRoomId = object.getId();
                addRoomKey(true);
            }
        });
    }

    private void addRoomKey(boolean isCreate) {
        // Sends the room id as a multipart text field. The returned private map key goes to
        // createRoom when isCreate is true and to joinRoom otherwise.
        ArrayList list = new ArrayList<>();
        list.add(MultipartBodyUtil.toRequestBodyOfText("roomId",""+addRoomId));
        HttpMethods.getInstance().vaPrivateMapKey(list, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity object) {
                if(isCreate){
                    createRoom(object.getPrivateMapKey());
                }else{
                    joinRoom(object.getPrivateMapKey());
                }
            }
        });
    }

    private void createRoom(String privateMapKey) {
        // Returns quietly without a room id. Otherwise addRoomId must be a decimal int, or
        // parseInt throws NumberFormatException.
        if (Utils.getStringValue(addRoomId).isEmpty()) return;
        ILiveRoomOption option = new ILiveRoomOption<>()
                .imsupport(false)
                .exceptionListener(this).roomDisconnectListener(this)
                .controlRole("user").autoCamera(false).autoMic(true)
                .privateMapKey(privateMapKey);
        int roomId = Integer.parseInt(addRoomId);
        // On success, the screen starts waiting and sends the invitation. afterInHome starts
        // polling, and ringing begins. On error, LoginTencent always runs first. Then 1003
        // finishes silently, 8002 logs in again through initAVSdk and leaves the screen open, and
        // any other code shows a toast and finishes.
        ILiveRoomManager.getInstance().createRoom(roomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                binding.chatContent.setText("正在等待对方接受邀请");
                sendInvestMsg();
                afterInHome();
                BeeAndVibrateManager.playBeeAndVibrate(ChatVoiceSingleActivity.this, 2000);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                MyApplication.LoginTencent(errCode);
                if (errCode == 1003) {
                    finish();
                } else if (errCode == 8002) {
                    initAVSdk();
                } else {
                    ZZToast.showError("创建房间失败" + errMsg + errCode);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the invitation for addRoomId to identify over the C2C conversation.
     */
    private void sendInvestMsg() {
        //语音语音连接
        Message message = new CustomMessage(addRoomId, 18, "2", identify, "");
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    private void joinRoom(String privateMapKey) {
        if (Utils.getStringValue(addRoomId).isEmpty()) return;
        ILiveRoomOption option = new ILiveRoomOption<>()
                .imsupport(false)
                .exceptionListener(this).roomDisconnectListener(this)
                .controlRole("user").autoCamera(false).autoMic(true)
                .privateMapKey(privateMapKey);
        int roomId = Integer.parseInt(addRoomId);
        // Follows the same error handling as createRoom. On success it sends no invitation and
        // does not ring, because the caller already started the call.
        ILiveRoomManager.getInstance().joinRoom(roomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                binding.chatContent.setText("正在建立通话连接..");
                binding.cancelStr.setText("挂断");
                afterInHome();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                MyApplication.LoginTencent(errCode);
                if (errCode == 1003) {
                    finish();
                } else if (errCode == 8002) {
                    initAVSdk();
                } else {
                    ZZToast.showError("加入房间失败" + errMsg + errCode);
                    finish();
                }
            }
        });
    }

    private void afterInHome() {//是否可以开始通话
        // Runs for both caller and callee after entering the room. It caches the room id, hides
        // the accept row and starts polling after 500 ms.
        RoomInfo.getInstance().setRoom(ILiveRoomManager.getInstance().getRoomId());
        RoomInfo.getInstance().writeToCache(this);
        binding.cancelLinear2.setVisibility(View.GONE);
        if(mainHandler!=null)mainHandler.postDelayed(infoRun,500);
    }

    @Override
    public void onException(int errCode, int subErrCode, String errMsg) {

    }

    /**
     * Becomes true at the first incoming audio. startVideoService passes it to the floating window
     * as its state.
     */
    private boolean isConnected = false;

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
    }

    private void quitRoom() {
        if (quitCall||quitByOther) return;
        quitCall = true;
        String palyType;
        // The play type records how far the call got: "3" if connected, "2" if the callee hangs up
        // before connecting, and "1" if the caller hangs up before connecting. Example: a caller
        // cancelling while it rings sends "1" with "00:00:00".
        if (startTime != 0) {
            palyType = "3";
        } else if (isJoin) {
            palyType = "2";
        } else {
            palyType = "1";
        }
        final Message videoMessage = new CustomMessage(19, palyType, addRoomId, identify, "2", timeStr);
        // When opened from a chat screen, the hang-up message is handed over through EventBus and
        // nothing is sent here. Otherwise it is sent directly, and finish happens only after a
        // successful send. If the send fails, the screen stays open and quitCall is cleared so
        // hanging up can be tried again.
        if (chatActivity) {
            EventBus.getDefault().post(new MessageCancelEvent(videoMessage.getMessage(), "live_disconnect"));
            isDestroy = true;
            finish();
        } else {
            TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
            conversation.sendMessage(videoMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onSuccess(TIMMessage timMessage) {
                    isDestroy = true;
                    EventBus.getDefault().post(new MessageCancelEvent(videoMessage.getMessage(), "main_news_fragment_refresh"));
                    finish();
                }

                @Override
                public void onError(int code, String desc) {
                    quitCall = false;
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always tries to hang up. The default handling that follows ends in the empty
        // onBackPressed, so it does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitRoom();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatOverEvent event) {
        String roomId = event.getRoomId();
        // Only events for this call's room count, and none are handled once this side has already
        // hung up. A close event finishes without sending anything. Otherwise the busy notice is
        // shown and the screen finishes; quitByOther makes every later quitRoom a no-op.
        if (roomId.equalsIgnoreCase(addRoomId)) {
            if (isDestroy) return;
            if (event.isCloseChat()) {
                quitByOther = true;
                finish();
            } else {
                ZZToast.showInfo("对方忙线中");
                quitByOther = true;
                finish();
            }
        }
    }

    private void initAVSdk() {
        // Logs the current user into iLive again with the stored identifier and signature. The
        // room is not created or joined again from here.
        ILiveLoginManager.getInstance().iLiveLogin(UserManager.getCurrentUser().getIdentifier(), UserManager.getCurrentUser().getUserSign(), new ILiveCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatConnectEvent event) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(event.getName()+"邀请你");
        switch (event.getPlayType()){
            case "1":
                stringBuilder.append("视频通话");
            break;
            case "2":
                if(event.getType() == TIMConversationType.Group){
                    stringBuilder.append("群语音通话");
                }else{
                    stringBuilder.append("语音通话");
                }
            break;
        }
        ZZToast.showInfo(stringBuilder.toString());
        String myId = UserManager.getInstance().getUserId();
        final Message callBackMessage = new CustomMessage(21, "0", event.getRoomId(), myId, "");
        TIMManager.getInstance().getConversation(event.getType(), event.getIdentify())
                .sendMessage(callBackMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {

                    }
                });
    }
}
