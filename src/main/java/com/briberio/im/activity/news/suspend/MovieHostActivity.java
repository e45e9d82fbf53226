/*
 * Runs a one-to-one video call screen on the live-room SDK in one of two roles. As the caller, it
 * gets a new room id and key from the server, creates the room and sends an invitation message. As
 * the invitee, it rings until the user accepts, then gets a key and joins the given room. Once in
 * the room, a main-thread runnable polls the receive rate to detect connection, drive the
 * elapsed-time display, time out an unanswered call and offer to end a call whose peer stopped
 * sending. Leaving the screen without closing it hands the video view to a bound floating-window
 * service, and onRestart takes the view back; hang-up goes through quitRoom, while event-bus
 * events end the call from the other side or answer new invitations as busy.
 */
package com.briberio.im.activity.news.suspend;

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
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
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
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.news.entity.ChatConnectEvent;
import com.briberio.im.activity.news.entity.ChatOverEvent;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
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

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SDK's listener for login status, room exceptions, room disconnects, view requests
 * and member status; of these, only force-offline, view-request completion and endpoint updates
 * have code here, and the exception and disconnect callbacks are empty.
 */
public class MovieHostActivity extends AppCompatActivity implements View.OnClickListener,
        ILiveLoginManager.TILVBStatusListener, ILiveRoomOption.onExceptionListener
        , ILiveRoomOption.onRoomDisconnectListener,
        ILiveRoomOption.onRequestViewListener, ILiveMemStatusLisenter {

    private ActivityChatVideoBinding binding;

    /**
     * Room id as a decimal string. Empty at start means this side creates the room. Create and
     * join both run Integer.parseInt on it, so it must be numeric by then.
     */
    private String addRoomId = "";
    /**
     * Counts consecutive connected polls with zero received kbps. Reaching 60 shows the
     * dropped-peer dialog; any tick with data, or choosing -1 in the dialog, resets it to 0.
     */
    private int downKps = 0;
    /**
     * Peer's user id, used as the C2C conversation target for every message and to find the peer's
     * view inside the root view.
     */
    private String identify = "";
    /**
     * True for the invitee and false once this side decides to create the room; quitRoom uses it
     * to pick state 2 rather than 1 when hanging up before connection.
     */
    private boolean isJoin = true;
    /**
     * Main-looper handler that runs infoRun. Each tick reposts only while this is non-null, so
     * setting it to null ends the polling loop.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in millis of the first tick with a positive receive rate. 0 means not yet connected,
     * which the poll, the timer and quitRoom's state choice all test.
     */
    private long startTime = 0;
    /**
     * Elapsed call time as HH:MM:SS, refreshed each connected tick and sent with the hang-up
     * message.
     */
    private String timeStr = "00:00:00";
    /**
     * Polls run before connection. The 21st such tick declares the call unanswered; with the first
     * tick at 500 ms and the rest every 1000 ms, that is about 20.5 seconds.
     */
    private int chatStart = 0;
    /**
     * Set by finish and by onDestroy. It stops infoRun from reposting and makes onPause skip the
     * floating-window switch.
     */
    private boolean closeActivity = false;
    /**
     * Single dropped-peer dialog, kept so showOutDialog reuses one instance and so a tick with
     * returning data can dismiss it.
     */
    private DialogTips dialogTips = null;
    private boolean isConnected;//是否已经接通
    /**
     * Set from bindService's result. It guards both unbindService calls and the connected-state
     * refresh posted to the service.
     */
    private boolean mServiceBound = false;
    /**
     * True while the video view is handed to the floating window. initVideoView skips layout then,
     * and onPause does not start the service a second time; onRestart clears it.
     */
    private boolean isSuspension = false;
    private boolean isMicOn = true;
    private TIMConversationType type;
    /**
     * True when opened from a chat screen. quitRoom then posts the hang-up message as an event
     * instead of sending it from here.
     */
    private boolean chatActivity = false;
    private boolean quitCall = false;//是否关闭房间
    private boolean quitByOther = false;//是否被对方关闭房间
    /**
     * False when launched while the app was in the background; finish and the remote-hangup
     * handler then start MainActivity in a new, cleared task.
     */
    private boolean isAppForeground = true;
    /**
     * Set just before opening the overlay permission settings, so the onPause that follows neither
     * quits nor floats the call; onResume clears it.
     */
    private boolean isRequestPermission = false;

    /**
     * micF and colorF are used while isMicOn is true and micT and colorT while it is false; they
     * are loaded once in onCreate.
     */
    private Drawable micF, micT, voiceF, voiceT;
    private int colorF, colorT;

    /**
     * Each tick reads quality data from the room manager. The first tick with a positive receive
     * rate stops the ringing, stamps startTime, lays out the two videos and tells a bound floating
     * window that the call connected.
     */
    private Runnable infoRun = new Runnable() {
        @Override
        public void run() {
            ILiveQualityData qualityData = ILiveRoomManager.getInstance().getQualityData();
            if (qualityData != null) {
                if (qualityData.getRecvKbps() > 0 && startTime == 0) {
                    BeeAndVibrateManager.closeMediaPlay();
                    startTime = System.currentTimeMillis();
                    initVideoView();
                    isConnected = true;
                    if (mServiceBound)
                        EventBus.getDefault().post(new FloatWindowService.StateRefresh(FloatWindowService.STATE_CONNECTED));
                }
                if (startTime != 0) {//已经接通，当前不是接听页面了，显示的按钮是挂断
                    // Runs on every connected tick, so the controls, status text and hang-up label
                    // are set again each second.
                    binding.cameraLinear.setVisibility(View.VISIBLE);
                    binding.suspendedSwitch.setVisibility(View.VISIBLE);
                    binding.lineMic.setVisibility(View.VISIBLE);
                    isConnected = true;
                    binding.chatContent.setText("通话中...");
                    binding.cancelStr.setText("挂断");
                    // Example: zero kbps on 59 ticks in a row leaves downKps at 59, and then one
                    // tick with data sets it back to 0 and dismisses any open dialog.
                    if (qualityData.getRecvKbps() == 0)
                        downKps++;
                    else {
                        downKps = 0;
                        if (dialogTips != null)
                            dialogTips.dismiss();
                    }
                    // After 60 consecutive ticks with no received data (about a minute), the
                    // dialog is shown and this tick ends early, but polling goes on so that
                    // returning data can close the dialog.
                    if (downKps == 60) {
                        showOutDialog();
                        if (ILiveRoomManager.getInstance().isEnterRoom() && !closeActivity && mainHandler != null)
                            mainHandler.postDelayed(infoRun, 1000);
                        return;
                    }
                    // Example: 3725 elapsed seconds gives hour 1, minute 2 and second 5, formatted
                    // as 01:02:05. Past 99 hours the hour just prints more digits.
                    long diffTime = (System.currentTimeMillis() - startTime) / 1000;
                    int hour = (int) ((diffTime / 60) / 60);
                    int minute = (int) ((diffTime / 60) % 60);
                    int second = (int) (diffTime % 60);
                    StringBuilder sb = new StringBuilder();
                    if (hour < 10)
                        sb.append("0");
                    sb.append(hour).append(":");
                    if (minute < 10)
                        sb.append("0");
                    sb.append(minute).append(":");
                    if (second < 10)
                        sb.append("0");
                    sb.append(second);
                    timeStr = sb.toString();
                    binding.toVoiceStr.setText(timeStr);
                    binding.toVoiceStr.setVisibility(View.VISIBLE);
                } else {
                    // Not connected yet, so this tick counts toward the unanswered timeout.
                    chatStart++;
                    if (chatStart > 20) {
                        ZZToast.showInfo("对方未接听");
                        if (!isDestroy) {
                            // Nulling the handler ends the poll loop before quitRoom, so the
                            // timeout path cannot fire again on a later tick.
                            mainHandler = null;
                            quitRoom();
                        }
                    }
                }
            }
            // Reposts only while still in the room and not closing; leaving the room or calling
            // finish ends the loop.
            if (ILiveRoomManager.getInstance().isEnterRoom() && !closeActivity)
                if (mainHandler != null)
                    mainHandler.postDelayed(infoRun, 1000);
        }
    };

    /**
     * Registered only on the invitee path in onCreate, and its disband callback does nothing.
     */
    private static final ILiveEventHandler GROUP_EVENT_HANDLER = new ILiveEventHandler() {
        @Override
        public void onGroupDisband(int iError, String sMsg) {
        }
    };

    /**
     * Creates the dialog on first need. A callback state of -1 keeps the call and restarts the
     * 60-tick count; any other state hangs up through quitRoom. Either way the field is cleared,
     * so the next drop builds a fresh dialog.
     */
    private void showOutDialog() {
        if (dialogTips == null) {
            dialogTips = new DialogTips(this, state -> {
                dialogTips = null;
                if (state == -1) {
                    downKps = 0;
                    return;
                }
                quitRoom();
            });
        }
        dialogTips.show("对方已掉线，结束通话？", 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole life of the call screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_video);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);
        // Registered here and unregistered in onDestroy. It receives ChatOverEvent and
        // ChatConnectEvent on the main thread.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        addRoomId = intent.getStringExtra("addRoomId");
        identify = intent.getStringExtra("identify");
        String chatUserName = intent.getStringExtra("name");
        String headImage = intent.getStringExtra("headImage");
        chatActivity = intent.getBooleanExtra("chatActivity", false);
        isAppForeground = intent.getBooleanExtra("isAppForeground", true);
        type = TIMConversationType.C2C;
        // Loads cached room info before any room is entered; afterInHome later writes the entered
        // room back to the cache.
        RoomInfo.getInstance().getCache(getApplicationContext());
        // Binds the room manager to this root view, which the render, swap and layout calls below
        // all act on.
        ILiveRoomManager.getInstance().initAvRootView(binding.video);
        StatusObservable.getInstance().addObserver(this);
        binding.video.setAutoOrientation(false);
        binding.cancelStr.setText("取消");
        if (TextUtils.isEmpty(addRoomId)) {//没有房间号时自己创建房间
            isJoin = false;
            // Caller path: the id request, the key request and room creation run one after another
            // through network callbacks, starting here.
            getRoomId();
            //打开默认摄像头
            ILiveRoomManager.getInstance().enableCamera(0, true);
            // Once the sub views exist, renders the local camera stream for the logged-in user id
            // into them.
            binding.video.setSubCreatedListener(() -> {
                binding.video.renderVideoView(true,
                        ILiveLoginManager.getInstance().getMyUserId(),
                        1, true);
            });
        } else {//被邀请加入视频房间
            // Invitee path: the floating switch stays hidden until connection, ringing starts, and
            // the accept area is shown until the room is joined.
            binding.suspendedSwitch.setVisibility(View.GONE);
            BeeAndVibrateManager.playBeeAndVibrate(this, 2000);
            binding.cancelStr.setText("挂断");
            binding.chatContent.setText("邀请你进行视频通话");
            binding.cancelLinear2.setVisibility(View.VISIBLE);
            ILiveSDK.getInstance().addEventHandler(GROUP_EVENT_HANDLER);
        }

        binding.chatSure.setOnClickListener(this);
        binding.chatCancel.setOnClickListener(this);
        binding.btnMic.setOnClickListener(this);
        binding.camera.setOnClickListener(this);
        binding.suspendedSwitch.setOnClickListener(this);

        NetImageUtil.loadRoundAvatar(binding.chatPhoto, Utils.getStringValue(headImage));
        binding.chatName.setText(chatUserName);
        binding.topLinear.setVisibility(View.VISIBLE);//视频的时候放在上面显示好点

        micF = getResources().getDrawable(R.drawable.icon_jy_t);
        micT = getResources().getDrawable(R.drawable.icon_jy);
        colorF = getResources().getColor(R.color.color_title);
        colorT = getResources().getColor(R.color.color_time);

        // isMicOn starts true, so the screen opens with the mic-on icon and color.
        binding.btnMic.setImageDrawable(isMicOn ? micF : micT);
        binding.btnMicStr.setTextColor(isMicOn ? colorF : colorT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the room manager before deciding whether to float the call or quit
        // it.
        ILiveRoomManager.getInstance().onPause();
        //视频窗口
        if (!isRequestPermission && !closeActivity && !isFinishing()) {//不是关闭界面引起的Pause
            if (!isSuspension) {//不是悬浮窗的情况下应该直接退出房间的，false 的时候不是点击的悬浮窗
                if (hasPermissionFloatWin(getApplicationContext())) {//有权限时切换为悬浮窗
                    isSuspension = true;
                    startVideoService();
                } else {//没有悬浮窗权限,不能正常使用了直接退出房间
                    BeeAndVibrateManager.closeMediaPlay();
                    quitRoom();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the room manager's media after a pause, including a return from the permission
        // settings.
        ILiveRoomManager.getInstance().onResume();
        // Clears the permission flag so the next pause is judged normally again.
        isRequestPermission = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BeeAndVibrateManager.closeMediaPlay();
        EventBus.getDefault().unregister(this);
        StatusObservable.getInstance().deleteObserver(this);
        int camera = -1;
        // -1 means no camera is active, so only an active camera is turned off.
        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
            camera = ILiveRoomManager.getInstance().getActiveCameraId();
            ILiveRoomManager.getInstance().enableCamera(camera, false);
        }
        // Unbinds only when a bind succeeded, which matches the guard used in onRestart.
        if (mVideoCallServiceConnection != null && mServiceBound) unbindService(mVideoCallServiceConnection);
        ILiveRoomManager.getInstance().onDestory();
        // closeActivity and the null handler keep any tick already queued from reposting after
        // destruction.
        closeActivity = true;
        mainHandler = null;
        infoRun = null;
    }

    /*当前Activity释放到后台的时候才会启动应用*/
    @Override
    public void finish() {
        // Set before super.finish so that a poll tick or pause during finishing neither reposts
        // nor floats the call.
        closeActivity = true;
        if (!isAppForeground) {
            // Background launch: MainActivity is started in a new task that replaces the old one
            // before this screen finishes.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mic:
                // Toggles the local mic in the room and mirrors the new state in the icon and
                // label color.
                isMicOn = !isMicOn;
                ILiveRoomManager.getInstance().enableMic(isMicOn);
                binding.btnMic.setImageDrawable(isMicOn ? micF : micT);
                binding.btnMicStr.setTextColor(isMicOn ? colorF : colorT);
                break;
            case R.id.camera://摄像
                // Flips between camera ids 0 and 1 with 1 - id, so 0 becomes 1 and 1 becomes 0.
                // With no active camera, camera 0 is opened.
                if (-1 != ILiveRoomManager.getInstance().getActiveCameraId())
                    ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getActiveCameraId());
                else
                    ILiveRoomManager.getInstance().switchCamera(0);
                break;
            case R.id.chat_sure://同意接听
                BeeAndVibrateManager.closeMediaPlay();
                // The invitee accepts: false makes addRoomKey join the given room instead of
                // creating one.
                addRoomKey(false);
                break;
            case R.id.chat_cancel://取消接听
                BeeAndVibrateManager.closeMediaPlay();
                quitRoom();
                break;
            case R.id.suspended_switch://悬浮窗
                if (hasPermissionFloatWin(getApplicationContext())) {
                    isSuspension = true;
                    startVideoService();
                } else {//没有悬浮窗权限时
                    // Only the confirm state 1 acts. It flags the permission request so the coming
                    // onPause is ignored, then opens the settings pages.
                    DialogTips dialogTips = new DialogTips(this, state -> {
                        if (state == 1) {
                            isRequestPermission = true;
                            applyPermission(this);
                        }
                    });
                    dialogTips.show("悬浮窗权限未打开，请去打开应用悬浮窗权限", 1);
                }
                break;
        }
    }

    private void startVideoService() {
        // Sends the task to the back first, parks the root view in a shared static field for the
        // service, and turns off dragging of the small view while it floats.
        moveTaskToBack(true);
        Constents.mVideoViewLayout = binding.video;
        binding.video.getViewByIndex(1).setDragable(false);
        Intent intent = new Intent(this, FloatWindowService.class);
        intent.putExtra("type", FloatWindowService.TYPE_VIDEO);
        // Passes the current call state, so the floating window starts as connected or waiting.
        intent.putExtra("state", isConnected ? FloatWindowService.STATE_CONNECTED : FloatWindowService.STATE_WAIT);
        // Binds with BIND_AUTO_CREATE and records whether the bind succeeded for later unbinding.
        mServiceBound = bindService(intent, mVideoCallServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onRestart() {
        // Back from the floating window: the service is unbound first, then the shared root view
        // returns to this layout.
        super.onRestart();
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection);
            mServiceBound = false;
        }
        AVRootView avRootView = Constents.mVideoViewLayout;
        if (avRootView != null) {
            ((ViewGroup) avRootView.getParent()).removeView(avRootView);
            avRootView.getViewByIndex(1).setDragable(true);
            avRootView.setEnabled(true);
            // Index 0 draws the video first, below the call controls in this layout.
            binding.rootLayout.addView(avRootView, 0);
        }
        isSuspension = false;
    }

    //依次尝试打开各系统的悬浮窗权限设置页
    public static void applyPermission(Context context) {
        // Vendor permission pages are tried in turn. A SecurityException on the first tries a
        // second page, and a missing second page shows a toast. ActivityNotFoundException falls through to
        // a generic settings page and then to the platform overlay-permission action. Any other
        // failure shows a toast.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            context.startActivity(intent);
        } catch (SecurityException e) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e4) {
                ZZToast.showError("进入设置页面失败，请手动设置");
            }
        } catch (ActivityNotFoundException e1) {
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.Android.settings", "com.android.settings.permission.TabItem"));
                context.startActivity(intent);
            } catch (Exception e2) {
                try {
                    // The action name is read from Settings by reflection; if that fails, only a
                    // stack trace is printed and no page opens.
                    Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                    Intent intent = new Intent(field.get(null).toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (NoSuchFieldException | IllegalAccessException e3) {
                    e3.printStackTrace();
                }
            }
            e1.printStackTrace();
        } catch (Exception e) {
            ZZToast.showError("进入设置页面失败，请手动设置");
        }
    }

    /**
     * Calls AppOpsManager.checkOp(int, int, String) by reflection with the overlay op code, the
     * calling uid and this package. Only MODE_ALLOWED counts, and any reflection or cast failure
     * yields false.
     */
    public static boolean hasPermissionFloatWin(Context context) {
        boolean result = false;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) return false;
            Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
            if (method == null) return false;
            //OP_SYSTEM_ALERT_WINDOW 的值
            int OP_SYSTEM_ALERT_WINDOW = 24;
            Object o = method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            if (o == null) return false;
            // A result that is not an Integer throws ClassCastException here, which the catch
            // below turns into false.
            result = (Integer) o == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignore) {
        }
        return result;
    }

    @Override
    public void onException(int exceptionId, int errCode, String errMsg) {
    }

    @Override
    public void onForceOffline(int i, String s) {//自己先退出了登录，或者其他地方登录了
        finish();
    }

    @Override
    public void onRoomDisconnect(int i, String s) {
    }

    /**
     * Back is handled in onKeyDown, which hangs up; this empty override keeps the default back
     * action from closing the screen.
     */
    @Override
    public void onBackPressed() {//返回键啥也不能做
    }

    private void getRoomId() {//获取房间码
        // On success, stores the returned id and asks for the room key with isCreate true.
        HttpMethods.getInstance().vaIdGen(new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity response) {
                addRoomId = response.getId();
                addRoomKey(true);
            }
        });
    }

    // 获取房间密钥
    private void addRoomKey(boolean isCreate) {
        // Sends the room id as a multipart text field; the returned private map key goes to
        // createRoom or joinRoom depending on isCreate.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("roomId", addRoomId));
        HttpMethods.getInstance().vaPrivateMapKey(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity response) {
                if (isCreate)
                    createRoom(response.getPrivateMapKey());
                else
                    joinRoom(response.getPrivateMapKey());
            }
        });
    }

    //创建视频房间
    private void createRoom(String roomMapKey) {
        // Guards the integer parse below against an empty id.
        if (TextUtils.isEmpty(addRoomId)) {
            return;
        }
        // Auto camera and mic open local media on entry. This activity receives exceptions,
        // disconnects, view requests and member status.
        ILiveRoomOption option = new ILiveRoomOption()
                .imsupport(false)
                .exceptionListener(this)
                .roomDisconnectListener(this)
                .controlRole("user")
                .autoCamera(true)
                .autoMic(true)
                .setRequestViewLisenter(this)
                .setRoomMemberStatusLisenter(MovieHostActivity.this)
                .privateMapKey(roomMapKey);
        // Throws NumberFormatException if the id is not a decimal int.
        int room = Integer.parseInt(addRoomId);
        // 创建房间
        ILiveRoomManager.getInstance().createRoom(room, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The caller is in the room: it invites the peer, starts polling through
                // afterInHome and rings while it waits.
                binding.chatContent.setText("正在等待对方接受邀请");
                sendInvestMsg();
                afterInHome();
                BeeAndVibrateManager.playBeeAndVibrate(MovieHostActivity.this, 2000);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Every error goes to the application's login handler first. Codes 6014 and 8002
                // then log in again and close through initAVSdk, 1003 closes without a toast, and
                // any other code shows the error and closes.
                MyApplication.LoginTencent(errCode);
                if (errCode == 6014 || errCode == 8002) {//重新登录后关闭界面
                    initAVSdk();
                    return;
                }
                if (errCode != 1003) {//1003 时不提示
                    ZZToast.showError("创建房间失败" + errMsg + errCode);
                }
                finish();
            }
        });
    }

    //发送视频通话邀请
    private void sendInvestMsg() {
        // Builds a kind-18 custom message with the room id and sends it C2C to the peer. A failure
        // shows an error and stops the ring but leaves the room open.
        Message message = new CustomMessage(addRoomId, 18, "1", identify, "");
        TIMManager.getInstance().getConversation(type, identify).sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ZZToast.showError("发送邀请失败");
                BeeAndVibrateManager.closeMediaPlay();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });
    }

    //加入视频房间
    private void joinRoom(String roomMapKey) {
        // Returns without joining when the id is empty.
        if (Utils.getStringValue(addRoomId).isEmpty()) {
            return;
        }
        ILiveRoomOption option = new ILiveRoomOption()
                .imsupport(false)
                .exceptionListener(this)
                .roomDisconnectListener(this)
                .controlRole("user")
                .autoCamera(true)
                .autoMic(true)
                .setRequestViewLisenter(this)
                .setRoomMemberStatusLisenter(MovieHostActivity.this)
                .privateMapKey(roomMapKey);
        int room = Integer.parseInt(addRoomId);
        // 加入房间
        ILiveRoomManager.getInstance().joinRoom(room, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The invitee has joined: the status shows connecting, and afterInHome starts the
                // poll that waits for the peer's data.
                binding.cancelStr.setText("挂断");
                binding.chatContent.setText("正在建立通话连接..");
                afterInHome();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Uses the same error handling as createRoom, including the same error text.
                MyApplication.LoginTencent(errCode);
                if (errCode == 6014 || errCode == 8002) {//重新登录后关闭界面
                    initAVSdk();
                    return;
                }
                if (errCode != 1003) {//1003 时不提示
                    ZZToast.showError("创建房间失败" + errMsg + errCode);
                }
                finish();
            }
        });
    }

    //进入房间之后
    private void afterInHome() {
        // Saves the room id actually entered to RoomInfo and writes it to the cache.
        RoomInfo.getInstance().setRoom(ILiveRoomManager.getInstance().getRoomId());
        RoomInfo.getInstance().writeToCache(this);
        // Hides the accept area once in the room, for both roles.
        binding.cancelLinear2.setVisibility(View.GONE);
        //开始轮询通话质量和计时
        if (mainHandler != null)
            mainHandler.postDelayed(infoRun, 500);
    }

    //对方画面全屏，自己画面显示在右上角小窗口
    private void initVideoView() {
        if (isSuspension) {
            return;
        }
        // The view at index 0 gets a listener that consumes nothing, replacing any tap-to-swap
        // handler it had while it was the small view.
        binding.video.getViewByIndex(0).setOnTouchListener((v, event) -> false);
        int indexTeacher = binding.video.findUserViewIndex(identify, 1);
        int indexMe = binding.video.findUserViewIndex(Utils.getTencentUserId(UserManager.getIdentify()), 1);
        // Both users' views must be found; otherwise layout waits for a later call from
        // onComplete, onEndpointsUpdateInfo or the connecting tick.
        if (indexTeacher == -1 || indexMe == -1) {
            return;
        }
        // If own video holds index 0, the full-screen slot, the views are swapped so the peer
        // takes it. Example: peer at 1 and me at 0 become peer at 0 and me at 1.
        if (indexMe == 0) {
            binding.video.swapVideoView(indexTeacher, indexMe);
            indexMe = indexTeacher;
            indexTeacher = 0;
        }
        // Index 1 is the small window, which gets dragging and tap-to-swap.
        AVVideoView avVideoView = binding.video.getViewByIndex(1);
        if (avVideoView == null) {
            return;
        }
        avVideoView.setDragable(true);
        initCivHead(avVideoView);
        // 设置全屏
        binding.video.getViewByIndex(indexTeacher).setPosLeft(0);
        binding.video.getViewByIndex(indexTeacher).setPosTop(0);
        binding.video.getViewByIndex(indexTeacher).setPosWidth(binding.video.getWidth());
        binding.video.getViewByIndex(indexTeacher).setPosHeight(binding.video.getHeight());
        binding.video.getViewByIndex(indexTeacher).autoLayout();
        // 设置小屏
        int left = binding.video.getWidth() * 3 / 4;
        binding.video.getViewByIndex(indexMe).setPosLeft(left);
        binding.video.getViewByIndex(indexMe).setPosTop(Utils.dip2px(MovieHostActivity.this, 23));
        binding.video.getViewByIndex(indexMe).setPosWidth(binding.video.getWidth() / 4);
        binding.video.getViewByIndex(indexMe).setPosHeight(binding.video.getHeight() / 4);
        binding.video.getViewByIndex(indexMe).autoLayout();
    }

    @Override
    public void onComplete(String[] identifiers, AVView[] views, int retCode, int event, final String desc) {
        // Only event 0 is handled: each identifier is rendered with the source type of the view at
        // the same index, then the layout is redone.
        if (0 == event) {
            for (int i = 0; i < identifiers.length; ++i) {
                binding.video.renderVideoView(true, identifiers[i], views[i].videoSrcType, true);
            }
            initVideoView();
        }
    }

    private void initCivHead(AVVideoView avVideoView) {
        // A single tap on the small view swaps the two user views; returning false leaves the
        // event unconsumed.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int indexTeacher = binding.video.findUserViewIndex(identify, 1);
                int indexMe = binding.video.findUserViewIndex(Utils.getTencentUserId(UserManager.getUserId()), 1);
                //小窗口和大窗口互换了
                binding.video.swapVideoView(indexTeacher, indexMe);
                return false;
            }
        });
        avVideoView.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });
    }

    //退出房间，界面记得也退出
    private void quitRoom() {
        // Runs once: quitCall blocks repeats, and quitByOther skips sending when the peer already
        // ended the call. The state is 3 after connection, 2 for an unconnected invitee and 1 for
        // an unconnected caller.
        if (!quitCall && !quitByOther) {
            quitCall = true;
            String state = "1";
            if (startTime != 0)
                state = "3";
            else if (isJoin)
                state = "2";
            // Builds the kind-19 hang-up message from the state, room id, peer id and timeStr.
            CustomMessage message = new CustomMessage(19, state, addRoomId, identify, "1", timeStr);
            // From a chat screen the hang-up message goes to that screen as an event and this
            // activity closes at once. Otherwise the message is sent here and finish happens in its
            // callback, whether or not the send succeeds.
            if (chatActivity) {
                EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "live_disconnect"));
                // isDestroy makes any later ChatOverEvent a no-op once this side has hung up.
                isDestroy = true;
                finish();
            } else {
                TIMManager.getInstance().getConversation(type, identify).sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        isDestroy = true;
                        finish();
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        isDestroy = true;
                        EventBus.getDefault().post(new MessageCancelEvent(message.getMessage(), "main_news_fragment_refresh"));
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hangs up through quitRoom; since onBackPressed is empty, closing comes from
        // quitRoom's finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitRoom();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only on quitRoom's finishing paths. It makes later ChatOverEvents no-ops and keeps the
     * unanswered-timeout path from calling quitRoom.
     */
    private boolean isDestroy = false;

    //退出房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatOverEvent event) {
        // Events for other rooms are ignored.
        if (event.getRoomId().equalsIgnoreCase(addRoomId)) {
            if (isDestroy) {
                return;
            }
            if (event.isCloseChat()) {//对方结束了通话，立即关闭界面
                quitByOther = true;
                if (!isAppForeground) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
            } else {
                // Busy reply: quitByOther is set so nothing is sent back, and the screen closes.
                ZZToast.showInfo("对方忙线中");
                quitByOther = true;
                finish();
            }
        }
    }

    @Override
    public boolean onEndpointsUpdateInfo(int i, String[] strings) {
        // Layout is redone only for endpoint events 3 and 4; returning false here is the only
        // value this method gives.
        if (i == 4 || i == 3)//视频状态改变时重新布局
            initVideoView();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatConnectEvent event) {
        // Shows who is inviting: play type 1 reads as video and 2 as voice, or group voice for
        // group conversations. Any other type shows only the name and the invite text.
        StringBuilder sb = new StringBuilder();
        sb.append(event.getName()).append("邀请你");
        switch (event.getPlayType()) {
            case "1":
                sb.append("视频通话");
                break;
            case "2":
                if (event.getType() == TIMConversationType.Group) {
                    sb.append("群语音通话");
                } else {
                    sb.append("语音通话");
                }
                break;
        }
        ZZToast.showInfo(sb.toString());
        //通话中收到新的邀请，回复对方忙线
        String userId = UserManager.getInstance().getUserId();
        // Replies with a kind-21 message carrying "0", the new room id and own user id, in the
        // inviter's conversation type. The result is ignored, and the current call goes on.
        Message message = new CustomMessage(21, "0", event.getRoomId(), userId, "");
        TIMManager.getInstance().getConversation(event.getType(), event.getIdentify()).sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });
    }

    /**
     * Binding keeps the floating-window service running for the call. The connected callback only
     * fetches the service instance and does not keep it.
     */
    private ServiceConnection mVideoCallServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) { /*Ignore*/ }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((FloatWindowService.MyBinder) service).getService();
        }
    };

    private void initAVSdk() {//重新登录腾讯 AV
        // Logs in again with the stored identifier and signature and finishes on either outcome;
        // with no stored user, it returns without logging in or finishing.
        LoginEntity loginEntity = UserManager.getCurrentUser();
        if (loginEntity == null) {
            return;
        }
        ILiveLoginManager.getInstance().iLiveLogin(loginEntity.getIdentifier(), loginEntity.getUserSign(), new ILiveCallBack() {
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
