/*
 * Configures the app's libraries once per process start and provides static helpers for the
 * instant-messaging session lifecycle. onCreate runs initBase (local database, HTTP client, map
 * SDK, short-video cache path), then initTencent (crash reporting, plus IM setup and the offline
 * push listener in the main process only), then the web core, the file picker and fragment
 * settings. setTencentPush, initTencentLive, LoginTencent and setUserStatusListener are not called
 * from onCreate, so callers decide when they run. LoginTencent and the status listener use
 * UserManager for the stored user and for logout, and showDialog sends ended sessions to
 * LoginActivity through the top activity.
 */
package com.briberio.im.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import cn.solvitia.commons.util.SwitchOfHttps;
import cn.solvitia.file.api.FileComponent;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.mcssdk.callback.PushAdapter;
import com.huawei.android.hms.agent.HMSAgent;
import com.lzy.okgo.OkGo;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.IMFunc;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;
import com.tencent.TIMUserStatusListener;
import com.tencent.bugly.imsdk.crashreport.CrashReport;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.adapter.CommonConstants;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILiveRoomConfig;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.briberio.im.R;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.net.OSSHttpMethods;
import com.briberio.im.sevice.presentation.InitBusiness;
import com.briberio.im.sevice.presentation.LoginBusiness;
import com.briberio.im.sevice.tlslibrary.TlsBusiness;
import com.briberio.im.tencent2.MessageObservable;
import com.briberio.im.thirdpush.ThirdPushTokenMgr;
import com.briberio.im.utils.ZZToast;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import me.yokeyword.fragmentation.Fragmentation;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends MultiDexApplication {

    static {
        // Set in a static initializer so the default refresh header and footer are registered when
        // the class loads, before onCreate runs and before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.black, android.R.color.white);
            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // initBase runs first because it calls Utils.init, and Utils.getApp backs getInstance and
        // getContext here and every preference read in UserManager.
        initBase(this);
        //腾讯
        initTencent(this);

        SwitchOfHttps.setCloseHttps(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        //文件选择器设置
        FileComponent.builder(getApplicationContext())
                .setMaxNum(1)
                .setMaxSize(28, FileComponent.SizeUnitEnum.MB_TYPE)
                .setConcorrentDownloadMaxNum(3)
                .setShowFileType(1, 2, 3, 4, 5, 6);
        //初始化fragmentation控制
        Fragmentation.builder()
                /**
                 * 栈视图模式
                 */
                .stackViewMode(2)
                .debug(false)
                .handleException(e -> {
                })
                .install();
    }

    public static void initBase(Application application) {
        Realm.init(application);
        // When the stored schema no longer matches the model classes, the database file is deleted
        // instead of migrated, so cached messages, friends and group members are lost on such an
        // upgrade.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        OkGo.getInstance().init(application);
        OSSHttpMethods.init();
        Utils.init(application);
        SDKInitializer.initialize(application);
        // Coordinates exchanged with the map SDK use BD09LL, not raw GPS (WGS84) values.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //小视频录制
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices where the DCIM folder does not exist, the path is rewritten to external
        // storage: "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/jiuzumao/cache/". A path without
        // "/sdcard/", such as "/storage/emulated/0/DCIM", passes through unchanged.
        if (DeviceUtils.isZte()) {
            if (externalStoragePublicDirectory.exists()) {
                JianXiCamera.setVideoCachePath(externalStoragePublicDirectory + "/jiuzumao/cache/");
            } else {
                JianXiCamera.setVideoCachePath(externalStoragePublicDirectory.getPath().replace("/sdcard/", "/sdcard-ext/") + "/jiuzumao/cache/");
            }
        } else {
            JianXiCamera.setVideoCachePath(externalStoragePublicDirectory + "/jiuzumao/cache/");
        }
        JianXiCamera.initialize(false, null);
    }

    public static boolean isBrandVivo() {
        // True when either the brand or the manufacturer equals "vivo", ignoring case;
        // setTencentPush checks it only after the IMFunc brand checks and the Meizu check have
        // failed.
        return ("vivo").equalsIgnoreCase(Build.BRAND) || ("vivo").equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void initTencent(Application application) {
        //bugly
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        // Application.onCreate runs in every process of the app. The crash reporter above starts
        // in all of them, but IM init, TLS config and the push listener are set up only in the
        // main process.
        if (MsfSdkUtils.isMainProcess(application)) {
            InitBusiness.start(application, TIMLogLevel.DEBUG.ordinal());
            //设置config
            TlsBusiness.init(application);
            //设置离线推送监听器，收到离线推送时，通过此监听器回调
            TIMManager.getInstance().setOfflinePushListener(notification -> {
                // Only groups set to receive-and-notify produce a system notification; offline
                // pushes with any other option are dropped without notice.
                if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                    notification.doNotify(application, R.drawable.icon_logo);
                }
            });
        }
    }

    /**
     * The else-if chain registers at most one vendor push service, taken in this order of brand
     * checks, and none on a device that matches no check. Only the last two branches forward a
     * token to TIM here, and only when their result code is 0.
     */
    public static void setTencentPush(Application application) {
        //小米
        if (IMFunc.isBrandXiaoMi()) {
            MiPushClient.registerPush(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (IMFunc.isBrandHuawei()) {
            HMSAgent.init(application);
        } else if (MzSystemUtils.isBrandMeizu(application)) {
            PushManager.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        } else if (isBrandVivo()) {
            PushClient.getInstance(application).initialize();
            // A state of 0 makes the client read its registration id and pass it through
            // ThirdPushTokenMgr to TIM; any other state is ignored.
            PushClient.getInstance(application).turnOnPush(i -> {
                if (i == 0) {
                    String regId = PushClient.getInstance(application).getRegId();
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                }
            });
        } else if (com.heytap.mcssdk.PushManager.isSupportPush(application)) {
            com.heytap.mcssdk.PushManager.getInstance().register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET",
                    new PushAdapter() {
                        @Override
                        public void onRegister(int i, String s) {
                            if (i == 0) {
                                ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                            }
                        }
                    });
        }
    }


    public static void initTencentLive(Application application) {
        // Guarded like initTencent so the live SDK starts only in the main process. Room messages
        // are routed to MessageObservable for its observers.
        if (MsfSdkUtils.isMainProcess(application)) {
            ILiveSDK.getInstance().setCaptureMode(1);
            ILiveLog.setLogLevel(ILiveLog.TILVBLogLevel.DEBUG);
            ILiveSDK.getInstance().initSdk(application, 1400254891, 36862);
            ILiveSDK.getInstance().setChannelMode(CommonConstants.E_ChannelMode.E_ChannelIMSDK);
            ILiveRoomManager.getInstance().init(new ILiveRoomConfig<>().setRoomMsgListener(MessageObservable.getInstance()));
        }
    }


    public static void LoginTencent(int code) {
        // A logged-in TIM user id without this prefix ends the session: the user is logged out, a
        // toast is shown, and "user_change" is posted on EventBus for subscribers; no login retry
        // follows.
        if (!TIMManager.getInstance().getLoginUser().contains("tj_user_jiuzumao_customer_pro_v1_")) {
            UserManager.logout();
            ZZToast.showInfo("登录过期，请重新登录");
            EventBus.getDefault().post("user_change");
            return;
        }
        // Code 1003 retries silently. 6022 shows a toast and then retries. 6013 and 6014 re-run
        // initTencent before retrying. 6200 and 6201 show a network toast and retry; for example,
        // 6200 shows "请检查您的网络！错误码：6200". Any other code shows "错误" plus the code and returns
        // without retrying.
        switch (code) {
            case 1003:
                break;
            case 6022:
                ZZToast.showInfo("请打开读写权限或磁盘已满");
                break;
            case 6013:
            case 6014:
                initTencent(MyApplication.getInstance());
                break;
            case 6200:
            case 6201:
                ZZToast.showError("请检查您的网络！错误码：" + code);
                break;
            default:
                ZZToast.showError("错误" + code);
                return;
        }
        // The retry uses the stored identifier and user sign. A failed retry only shows a toast
        // and does not call LoginTencent again, so failures cannot loop.
        LoginBusiness.loginIm(UserManager.getCurrentUser().getIdentifier(), UserManager.getCurrentUser().getUserSign(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ZZToast.showError("错误" + i);
            }

            @Override
            public void onSuccess() {
                openOfflinePush();
            }
        });
    }

    //开启离线推送并关闭提醒声音
    public static void openOfflinePush() {
        // Called after each successful retry in LoginTencent; a fresh settings object is applied
        // each time.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);//开启离线推送
        settings.setC2cMsgRemindSound(null);//设置C2C消息提醒声音，为null时关闭提醒声音
        settings.setGroupMsgRemindSound(null);//设置群消息提醒声音，为null时关闭提醒声音
        TIMManager.getInstance().configOfflinePushSettings(settings);//开始配置
    }

    public static Application getInstance() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }


    public static void setUserStatusListener() {
        // Replaces any earlier user status listener. Being forced offline and an expired signature
        // both end the local session through showDialog, each with its own message.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                showDialog("你的账号已在其他终端登录");
            }

            @Override
            public void onUserSigExpired() {
                showDialog("账号登录已过期，请重新登录");
            }
        });
    }


    private static void showDialog(String content) {
        // Logout happens before the activity check, so the session is cleared even when no screen
        // can be shown.
        UserManager.logout();
        Activity activity = getTopActivity();
        if (activity == null) {
            ZZToast.showInfo(content);
            return;
        }
        // With a visible activity, the login screen is opened with a flag and the reason text as
        // extras.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("show_login_dialog", true);
        intent.putExtra("show_content", content);
        ActivityUtils.startActivity(activity, intent);
    }


    /**
     * 获取顶部的Activity
     */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

}
