/*
 * Shows a small overlay window over other apps for an ongoing voice or video call, built when a
 * client binds with startTime, type and state extras. onBind stores those, then initWindow adds
 * the inflated layout to the WindowManager, and initFloating fills it: connected video moves the
 * shared AVRootView from Constents into it, voice runs an elapsed-time label, and otherwise a
 * waiting text shows. EventBus StateRefresh events reset the start time and rebuild the content
 * through initFloating. A tap reopens the call screen, a drag moves the window, and onDestroy
 * stops the timer, removes the view and clears Constents.isShowFloatWindow.
 */
package com.briberio.im.activity.news.suspend;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.ilivesdk.view.AVRootView;
import com.briberio.im.R;
import com.briberio.im.activity.news.ChatVoiceSingleActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Desc : 悬浮窗服务
 */
public class FloatWindowService extends Service {
    /**
     * Only STATE_CONNECTED is tested, so any other state value is shown as waiting.
     */
    public static final int STATE_WAIT = 3;
    public static final int STATE_CONNECTED = 4;
    /**
     * The type picks the layout, the starting position and which activity a tap opens.
     */
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_VIDEO = 2;
    private TextView timeText;
    /**
     * Reset by onBind from the intent extra and by each StateRefresh; startTimer measures elapsed
     * time from it.
     */
    private long startTime = System.currentTimeMillis();//电话连接后 开始计时的时间
    private int type;//悬浮窗类型 见上面静态常量
    private int state;//悬浮窗状态 见上面状态常量
    /**
     * mStartX/mStartY keep the press point for the whole gesture, while mTouchStartX/mTouchStartY
     * move with each ACTION_MOVE so the deltas are incremental.
     */
    private int mStartX, mStartY;// 手指按下的位置
    private int mTouchStartX, mTouchStartY;// 移动时更新View的位置所需的参数
    private boolean isMove;// 是否开始移动View
    private WindowManager.LayoutParams wmParams;// 布局参数
    private WindowManager mWindowManager;//WindowManager，系统的服务
    private View mFloatingLayout;// 悬浮窗视图
    /**
     * Created only for voice windows; startTimer keeps reposting itself only while this is
     * non-null.
     */
    private Handler handler;
    private RelativeLayout rootLayout;
    private LayoutInflater inflater;

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy; StateRefresh events reach onStateRefresh only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Missing extras default to now, TYPE_VOICE and STATE_WAIT.
        startTime = intent.getLongExtra("startTime", System.currentTimeMillis());
        type = intent.getIntExtra("type", TYPE_VOICE);
        state = intent.getIntExtra("state", STATE_WAIT);
        // initWindow must run first, because initFloating uses the mFloatingLayout and inflater it
        // sets.
        initWindow();
        initFloating();
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing callbacks drops the pending startTimer post, and nulling the handler stops a
        // running startTimer from posting again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        // The view is removed from the WindowManager and the shared flag is cleared only if a
        // window was added.
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            Constents.isShowFloatWindow = false;
        }
    }

    private void initWindow() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getWindowParams();
        // With START|TOP gravity, x and y are offsets from the top-left corner, so the drag deltas
        // in FloatingListener add to them directly.
        wmParams.gravity = Gravity.START | Gravity.TOP;
        if (type == TYPE_VIDEO) {
            //视频的悬浮窗位置在左上角
            wmParams.x = SizeUtils.dp2px(30);
            wmParams.y = SizeUtils.dp2px(70);
        } else if (type == TYPE_VOICE) {
            //语音的悬浮窗位置在右上角
            wmParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(110);
            wmParams.y = SizeUtils.dp2px(70);
        }//设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        inflater = LayoutInflater.from(getApplicationContext());
        if (type == TYPE_VOICE) {
            mFloatingLayout = inflater.inflate(R.layout.alert_float_voice_layout, null);
        } else if (type == TYPE_VIDEO) {
            mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
        }
        // The window appears as soon as it is added, and the params object stays in wmParams for
        // later updateViewLayout calls.
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    @Subscribe
    public void onStateRefresh(StateRefresh stateRefresh) {
        // The timer restarts from now, not from the bind-time extra. EventBus's default delivery
        // runs this on the posting thread, and initFloating touches views, so events should be
        // posted from the main thread.
        this.state = stateRefresh.state;
        startTime = System.currentTimeMillis();
        initFloating();
    }

    /**
     * Event that tells the service the call state changed; its field is read directly by
     * onStateRefresh.
     */
    public static class StateRefresh {
        int state;

        public StateRefresh(int state) {
            this.state = state;
        }
    }

    /**
     * @return wmParams
     */
    private WindowManager.LayoutParams getWindowParams() {
        // Assigns the wmParams field and also returns it.
        wmParams = new WindowManager.LayoutParams();
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY. Earlier versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // NOT_FOCUSABLE leaves key input with the app behind, and NOT_TOUCH_MODAL lets touches
        // outside the window pass through to it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    /**
     * 初始化悬浮窗【处理悬浮窗点击事件】
     */
    private void initFloating() {
        if (type == TYPE_VIDEO) {
            rootLayout = mFloatingLayout.findViewById(R.id.video_parent_layout);
            // Clearing first keeps repeated initFloating calls from stacking content in the
            // container.
            rootLayout.removeAllViews();
            if (state == STATE_CONNECTED) {
                ViewGroup.LayoutParams avParams = rootLayout.getLayoutParams();
                if (avParams == null) {
                    // Fixed 100x150 dp size for the connected video preview.
                    avParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(100), SizeUtils.dp2px(150));
                } else {
                    avParams.width = SizeUtils.dp2px(100);
                    avParams.height = SizeUtils.dp2px(150);
                }
                rootLayout.setLayoutParams(avParams);
                // A view can have only one parent, so the shared AVRootView is detached from its
                // current parent before it is added here. Otherwise addView would throw
                // IllegalStateException.
                AVRootView av = Constents.mVideoViewLayout;
                av.setEnabled(false);
                if (av.getParent() == null) {
                    rootLayout.addView(av);
                } else {
                    ((ViewGroup) av.getParent()).removeView(av);
                    rootLayout.addView(av);
                }
            } else {
                // A video call that is not yet connected reuses the voice layout inside the video
                // container to show the waiting text.
                View view = inflater.inflate(R.layout.alert_float_voice_layout, null);
                timeText = view.findViewById(R.id.voice_time);
                timeText.setText("等待接通");
                rootLayout.addView(view);
            }
        } else if (type == TYPE_VOICE) {
            timeText = mFloatingLayout.findViewById(R.id.voice_time);
            // Old callbacks are dropped so that only one timer chain runs after each refresh.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = new Handler();
            if (state == STATE_CONNECTED) {
                startTimer();
            } else {
                timeText.setText("等待接通");
            }
        }
        // The listeners are set again on every call, replacing the earlier ones.
        Constents.isShowFloatWindow = true;
        mFloatingLayout.setOnTouchListener(new FloatingListener());
        // The click fires only when FloatingListener returns false on ACTION_UP, so a drag does
        // not open the call screen.
        mFloatingLayout.setOnClickListener(v -> {
            Intent backIntent = new Intent();
            if (type == TYPE_VOICE) {
                backIntent.setClass(FloatWindowService.this, ChatVoiceSingleActivity.class);
            } else if (type == TYPE_VIDEO) {
                backIntent.setClass(FloatWindowService.this, MovieHostActivity.class);
            }
            // From a service: a new task, and the running call screen is brought back, not a new one.
            backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            try {
                startActivity(backIntent);
            } catch (Exception e) {
            }
        });
    }

    private void startTimer() {
        // Example: 3725 s elapsed gives minTime 62, h 1, min 2, second 5, and the text "01:02:05".
        // Hours above 99 print with more digits.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        long minTime = time / 60;
        long hour = minTime / 60;
        int h = (int) hour;
        int min = (int) (minTime % 60);
        int second = (int) (time % 60);
        StringBuilder result = new StringBuilder();
        if (h < 10) {
            result.append("0");
        }
        result.append(h);
        result.append(":");
        if (min < 10) {
            result.append("0");
        }
        result.append(min);
        result.append(":");
        if (second < 10) {
            result.append("0");
        }
        result.append(second);
        timeText.setText(result.toString());
        if (handler != null) {
            // Reposts itself every second, so the label keeps updating until the handler is
            // cleared or its callbacks are removed.
            handler.postDelayed(this::startTimer, 1000);
        }
    }

    /**
     * Local binder that hands bound clients the service instance itself.
     */
    public class MyBinder extends Binder {
        public FloatWindowService getService() {
            return FloatWindowService.this;
        }
    }

    /**
     * @des 实现悬浮窗拖动
     */
    private class FloatingListener implements View.OnTouchListener {
        /**
         * Returns isMove. It is false on ACTION_DOWN, so the view's own click handling still
         * starts, and true on an ACTION_UP after any movement, which consumes the event and
         * suppresses the click.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Raw (screen) coordinates drive the drag deltas. The raw press position is
                    // kept to tell a drag from a tap on release.
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int mMoveStartX = (int) event.getRawX();
                    int mMoveStartY = (int) event.getRawY();
                    // 更新浮动窗口位置参数
                    wmParams.x += (mMoveStartX - mTouchStartX);
                    wmParams.y += (mMoveStartY - mTouchStartY);
                    // 手指移动的时候更新小悬浮窗的位置
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mMoveStartX;
                    mTouchStartY = mMoveStartY;
                    break;
                case MotionEvent.ACTION_UP:
                    int mMoveEndX = (int) event.getRawX();
                    int mMoveEndY = (int) event.getRawY();
                    // A shift of at least 1px in screen position counts as a drag. isMove
                    // stays true until the next ACTION_DOWN.
                    if (Math.abs(mStartX - mMoveEndX) >= 1 || Math.abs(mStartY - mMoveEndY) >= 1) {
                        isMove = true;
                    }
                    break;
            }
            return isMove;
        }
    }
}
