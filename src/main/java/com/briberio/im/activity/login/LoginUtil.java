/*
 * Runs the sign-in chain shared by password, SMS-code and third-party login. Each entry point
 * stores the server session, then userInfo fetches the profile, saves it to Realm and logs in to
 * Tencent IM with the session's user signature. When IM login succeeds, the hidden-conversation
 * list loads and then the friends list; the listener hears success only after the friend members
 * are updated. The static pwd and loginListener fields carry the current attempt through these
 * asynchronous callbacks, so starting a new login before the last one ends replaces both.
 */
package com.briberio.im.activity.login;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.TIMCallBack;
import com.tencent.TIMLogLevel;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.activity.friends.util.HideConversationManager;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.sevice.presentation.InitBusiness;
import com.briberio.im.sevice.presentation.LoginBusiness;
import com.briberio.im.sevice.presentation.MessageEvent;
import com.briberio.im.sevice.tlslibrary.TlsBusiness;
import com.briberio.im.tencent.util.PushUtil;
import com.briberio.im.utils.ZZToast;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    /**
     * Password of the attempt in progress, written into the Realm LoginAccount record by userInfo;
     * empty for SMS and third-party logins.
     */
    private static String pwd;
    /**
     * Listener of the attempt in progress. The IM callback and the friends step read it after the
     * entry method has returned.
     */
    private static LoginListener loginListener;

    /**
     * Posts account, pwd, device id, a BRAND-MODEL name (e.g. brand "acme" and model "X1" give
     * "acme-X1") and client type 0 as multipart text fields. On success it stores the session and
     * goes on to userInfo, and the loading dialog stays up for the later steps.
     */
    public static void login(Context context, final String account, final String pwd, LoginListener _loginListener) {
        LoginUtil.pwd = pwd;
        LoginUtil.loginListener = _loginListener;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("pwd", pwd));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("uuid", PhoneUtils.getDeviceId()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("deviceName", String.format("%s-%s", Build.BRAND, DeviceUtils.getModel())));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("clientType", "0"));
        LoadingDialogUtil.show(context);
        HttpMethods.getInstance().login(parts, new HttpObserver<LoginEntity>() {
            @Override
            public void onNext(LoginEntity loginEntity) {
                // Saves the last phone used, and also the password under a key equal to the
                // account itself.
                com.briberio.im.utils.Utils.putString(context, "login_phone", account);
                com.briberio.im.utils.Utils.putString(context, account, pwd);
                UserManager.setCurrentUser(loginEntity);
                // Clears the stored shopUrlDay value on every password login; the SMS path leaves
                // it alone.
                com.briberio.im.utils.Utils.putString(context, "shopUrlDay", "");
                userInfo();
            }

            @Override
            public void onError(Throwable e) {
                // Only a failure of this first request is reported here; later steps report
                // through the static loginListener.
                LoadingDialogUtil.cancel();
                if (_loginListener != null) {
                    _loginListener.failed(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same chain as login, but sends the SMS code in place of a password and resets the static pwd
     * to empty.
     */
    public static void loginWithSms(Context context, final String account, String code, LoginListener _loginListener) {
        LoginUtil.pwd = "";
        LoginUtil.loginListener = _loginListener;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("account", account));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("code", code));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("uuid", PhoneUtils.getDeviceId()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("deviceName", String.format("%s-%s", Build.BRAND, DeviceUtils.getModel())));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("clientType", "0"));
        LoadingDialogUtil.show(context);
        HttpMethods.getInstance().loginWithSms(parts, new HttpObserver<LoginEntity>() {
            @Override
            public void onNext(LoginEntity loginEntity) {
                com.briberio.im.utils.Utils.putString(context, "login_phone", account);
                // This pwd is the static field, so the account's saved password entry is
                // overwritten with an empty string.
                com.briberio.im.utils.Utils.putString(context, account, pwd);
                UserManager.setCurrentUser(loginEntity);
                userInfo();
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.cancel();
                if (_loginListener != null) {
                    _loginListener.failed(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** Third-party login: the server already returned the session; fetch this user's profile, then IM. */
    public static void loginOther(LoginEntity loginEntity, LoginListener _loginListener) {
        LoginUtil.pwd = "";
        LoginUtil.loginListener = _loginListener;
        UserManager.setCurrentUser(loginEntity);
        userInfo();
    }

    /**
     * Fetches the profile for the session just stored. Each entry point calls it, and so do
     * initHiddenList and initFriendsList when no profile is set yet.
     */
    private static void userInfo() {
        HttpMethods.getInstance().userInfo(new HttpObserver<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                // Logs out any previous live-SDK session before the new IM login.
                ILiveLoginManager.getInstance().iLiveLogout();
                UserManager.setInstance(userInfoEntity);
                // The instance opened here is closed in both the success and error callbacks of
                // the async transaction, so it must not be used after this block.
                Realm defaultRealm = Realm.getDefaultInstance();
                defaultRealm.executeTransactionAsync(realm -> {
                    // Upserts by phone: createObject with the phone as primary key runs only when
                    // no record exists, so one phone never gets two records.
                    LoginAccount loginAccount = realm.where(LoginAccount.class).equalTo("phone", userInfoEntity.getPhone()).findFirst();
                    if (loginAccount == null) {
                        loginAccount = realm.createObject(LoginAccount.class, userInfoEntity.getPhone());
                    }
                    loginAccount.setAvatar(userInfoEntity.getAvatar());
                    loginAccount.setUsername(userInfoEntity.getName());
                    loginAccount.setPassword(pwd);
                }, defaultRealm::close, error -> defaultRealm.close());
                LoginEntity loginEntity = UserManager.getCurrentUser();
                // With no stored session, IM login is skipped and callBack never runs for this
                // attempt.
                if (loginEntity != null) {
                    // The Tencent user id is derived from the profile's userId; the IM result
                    // arrives in callBack.
                    LoginBusiness.loginIm(com.briberio.im.utils.Utils.getTencentUserId(userInfoEntity.getUserId()), loginEntity.getUserSign(), callBack);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Last step of the chain: loads up to 100000 friends in a single page and posts login_success
     * on the EventBus. success() is called only once the member list update finishes.
     */
    private static void initFriendsList() {
        // Without a profile it restarts from userInfo, which runs IM login again.
        if (UserManager.getInstance() == null) {
            userInfo();
            return;
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", "1"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "100000"));
        HttpMethods.getInstance().friendsList(parts, new HttpObserver<List<FriendsSearchEntity>>() {
            @Override
            public void onNext(List<FriendsSearchEntity> friendsSearchEntities) {
                LoadingDialogUtil.cancel();
                // This is posted before the member update completes, so listeners such as
                // RegisterActivity may close before success() runs.
                EventBus.getDefault().post("login_success");
                MemberManager.updateFriendMemberList(friendsSearchEntities, () -> {
                    if (loginListener != null) {
                        loginListener.success();
                    }
                });
            }
        });
    }

    /**
     * Middle step: stores the hidden-conversation list, then moves on to initFriendsList, so
     * friends load only after the hidden entries are in place.
     */
    private static void initHiddenList() {
        if (UserManager.getInstance() == null) {
            userInfo();
            return;
        }
        HttpMethods.getInstance().getHiddenList(new HttpObserver<List<Map<String, String>>>() {
            @Override
            public void onNext(List<Map<String, String>> hideList) {
                HideConversationManager.INSTANCE.updateHideList(hideList);
                initFriendsList();
            }
        });
    }

    /**
     * Re-initialises the IM SDK and TLS with the application object. If Utils has no app, it falls
     * back to the top activity's application; any exception is ignored.
     */
    private static void initTencentIm() {
        try {
            Application app = Utils.getApp();
            if (app == null) {
                app = ActivityUtils.getTopActivity().getApplication();
            }
            InitBusiness.start(app, TIMLogLevel.DEBUG.ordinal());
            TlsBusiness.init(app);
        }catch (Exception e){}
    }

    /**
     * One shared handler receives the IM login result for every entry point and reports to
     * whichever listener is current.
     */
    static TIMCallBack callBack = new TIMCallBack() {
        @Override
        public void onError(int i, String s) {
            LogUtils.log("zz", "im login fail: " + i);
            LoadingDialogUtil.cancel();
            String msg = null;
            // Code 6013 re-runs SDK initialisation without a toast, 6200 shows the timeout text,
            // 6208 shows nothing, and any other code shows the generic error. Every case still
            // logs out and calls failed, with a null message when no toast was shown.
            switch (i) {
                case 6013:
                    initTencentIm();
                    break;
                case 6200:
                    msg = Utils.getApp().getResources().getString(R.string.login_error_timeout);
                    break;
                case 6208:
                    break;
                default:
                    msg = Utils.getApp().getResources().getString(R.string.login_error);
                    break;
            }
            if (msg != null) {
                ZZToast.showError(msg);
            }
            UserManager.logout();
            if (loginListener != null) {
                loginListener.failed(new Exception(msg));
            }
        }

        @Override
        public void onSuccess() {
            LoadingDialogUtil.cancel();
            // Obtains the push and message-event singletons and registers the user-status listener
            // before the contact lists load.
            PushUtil.getInstance();
            MessageEvent.getInstance();
            MyApplication.setUserStatusListener();
            initHiddenList();
        }
    };

    /**
     * Callback for one login attempt: success comes after the friends load, and failed comes if
     * the first request or IM login fails.
     */
    public interface LoginListener {
        void success();

        void failed(Throwable e);
    }
}
