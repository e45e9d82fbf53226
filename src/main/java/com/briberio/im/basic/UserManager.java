/*
 * Keeps the signed-in user's session in string preferences through Utils: the login entity as JSON
 * under "current_user", an auth token, and a profile entity cached in a static field. isLogin
 * needs both a parseable stored user and a non-blank token. setCurrentUser also copies the
 * identifier and sign into RoomInfo and attaches the live status listener, while logout ends the
 * TLS, live and IM sessions, clears in-memory caches and wipes the stored values. Realm helpers
 * find and remove locally cached messages, friends and group members.
 */
package com.briberio.im.basic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.common.LocalMessage;
import com.briberio.im.common.MemberInfo;
import com.briberio.im.sevice.presentation.LoginBusiness;
import com.briberio.im.sevice.presentation.MessageEvent;
import com.briberio.im.sevice.tlslibrary.TlsBusiness;
import com.briberio.im.tencent.model.FriendshipInfo;
import com.briberio.im.tencent.model.GroupInfo;
import com.briberio.im.tencent2.RoomInfo;
import com.briberio.im.tencent2.StatusObservable;
import com.briberio.im.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

    private static String CURRENT_USER = "current_user";
    private static String USER_INFO = "user_info";
    private static Gson gson = new Gson();

    /**
     * The preference key under which the token is stored, not a token value.
     */
    private static String TOKEN = "im-AUTH-SESSION";

    /**
     * Returns "" rather than null when no user is stored, so callers such as getMemberList can put
     * it straight into a query.
     */
    public static String getIdentify() {
        LoginEntity loginEntity = getCurrentUser();
        String identify = "";
        if (loginEntity != null) {
            identify = loginEntity.getIdentifier();
        }
        return identify;
    }

    public static String getUserId() {
        LoginEntity loginEntity = getCurrentUser();
        String userId = "";
        if (loginEntity != null) {
            userId = loginEntity.getUserId();
        }
        return userId;
    }

    public static boolean isLogin() {
        // A token of only spaces counts as logged out, just like a missing user.
        if (getCurrentUser() == null) return false;
        String token = Utils.getString(MyApplication.getInstance(), TOKEN);
        return !token.trim().isEmpty();
    }

    public static void saveToken(String token) {
        // Blank tokens are ignored, so this cannot erase a token; clearToken does that by writing
        // "".
        if (token.trim().isEmpty()) return;
        Utils.putString(MyApplication.getInstance(), TOKEN, token);
    }

    public static String getToken() {
        return Utils.getString(MyApplication.getInstance(), TOKEN);
    }

    public static void clearToken(Context context) {
        Utils.putString(context.getApplicationContext(), TOKEN, "");
    }

    public static LoginEntity getCurrentUser() {
        // The JSON is parsed on every call, so each call returns a new object, and edits to it are
        // not stored unless passed to setCurrentUser. Blank or unparseable JSON yields null.
        String user = Utils.getString(MyApplication.getInstance(), CURRENT_USER);
        if (user.trim().isEmpty()) {
            return null;
        }
        if (gson == null) gson = new Gson();
        LoginEntity loginEntity = null;
        try {
            loginEntity = gson.fromJson(user, LoginEntity.class);
        } catch (Exception e) {
            return null;
        }
        return loginEntity;
    }

    public static void setCurrentUser(LoginEntity loginEntity) {
        // Null stores "", which getCurrentUser reads back as no user. Any exception in the other
        // branch is swallowed, and the steps after it are skipped.
        if (loginEntity == null) {
            Utils.putString(MyApplication.getInstance(), CURRENT_USER, "");
        } else {
            if (gson == null) gson = new Gson();
            try {
                String user = gson.toJson(loginEntity);
                Utils.putString(MyApplication.getInstance(), CURRENT_USER, user);
                ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                RoomInfo.getInstance().setAccount(loginEntity.getIdentifier());
                RoomInfo.getInstance().setPassword(loginEntity.getUserSign());
                RoomInfo.getInstance().writeToCache(MyApplication.getInstance());
            } catch (Exception ignored) {
            }
        }
    }

    public static void logout() {
        // TLS logout runs only when a stored user has a non-empty identifier.
        if (getCurrentUser() != null && !TextUtils.isEmpty(Utils.getStringValue(getCurrentUser().getIdentifier()))) {
            TlsBusiness.logout(getCurrentUser().getIdentifier());
        }
        MessageEvent.getInstance().clear();
        // 删除好友关系链数据
        FriendshipInfo.getInstance().clear();
        // 删除群资料数据
        GroupInfo.getInstance().clear();

        // Stored token, user and profile are cleared before the live and IM logouts; the IM logout
        // result is ignored.
        clearToken(MyApplication.getInstance());
        setCurrentUser(null);
        setInstance(null);
        ILiveLoginManager.getInstance().iLiveLogout();
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    private static UserInfoEntity ourInstance;

    /**
     * Loaded lazily from preferences. After setInstance(null), Gson stores "null", which parses
     * back to null, so the field stays null and the preference is read again on each call.
     */
    public static UserInfoEntity getInstance() {
        if (ourInstance == null) {
            String string = Utils.getString(com.blankj.utilcode.util.Utils.getApp(), "current_login_user_info");
            ourInstance = new Gson().fromJson(string, UserInfoEntity.class);
        }
        return ourInstance;
    }

    public static void setInstance(UserInfoEntity instance) {
        ourInstance = instance;
        Utils.putString(com.blankj.utilcode.util.Utils.getApp(), "current_login_user_info", new Gson().toJson(instance));
    }


    public static LocalMessage getSaveMsg(Realm realm, long timestamp, long seq, long rand, boolean self) {
        // Returns the first cached message that matches seq, rand and self, or null if none does.
        return  realm.where(LocalMessage.class)
                .beginGroup()
                .equalTo("seq", seq)
                .equalTo("rand", rand)
                .equalTo("self", self)
                .endGroup().findFirst();
    }

    public static void deleteMsg(Realm realm, long timestamp, long seq, long rand, boolean self) {
        // Runs as an asynchronous transaction, so the rows may still exist when this method
        // returns. Here the timestamp must match as well.
        realm.executeTransactionAsync(realm1 -> {
            realm1.where(LocalMessage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("seq", seq)
                    .equalTo("rand", rand)
                    .equalTo("self", self).findAll().deleteAllFromRealm();
        });
    }

    public static boolean clearMsg(Realm realm, String identify) {
        // Deletes every cached message for the given identify in one synchronous transaction; on
        // failure the transaction is cancelled and false is returned.
        try {
            realm.beginTransaction();
            realm.where(LocalMessage.class).equalTo("identify", identify).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("clearMsg", "==e=" + e);
            realm.cancelTransaction();
            return false;
        }
        return true;
    }

    /**
     * The current user's cached friends (name or remark containing filter) as detached MemberInfo rows.
     */
    public static List<MemberInfo> getMemberList(Realm realm, String filter) {
        List<MemberInfo> list = new ArrayList<>();
        // Limited to rows owned by the current user's identifier. Distinct on identify gives one
        // entry per friend even if the cache holds duplicates. Realm's contains is case-sensitive
        // by default.
        RealmResults<FriendMemberInfo> friends = realm.where(FriendMemberInfo.class)
                .equalTo("userIdentify", getIdentify())
                .beginGroup()
                .contains("username", filter)
                .or().contains("remark", filter)
                .endGroup()
                .distinct("identify").findAll();
        for (FriendMemberInfo f : friends) {
            MemberInfo info = new MemberInfo();
            info.setInfoId(f.getIdentify());
            info.setIdentify(f.getIdentify());
            info.setInfoName(f.getUsername());
            info.setRemark(f.getRemark());
            info.setInfoIcon(f.getAvatar());
            info.setYxNum(f.getYxNum());
            list.add(info);
        }
        return list;
    }

    /**
     * Removes a member from the cached group: its MemberInfo row is deleted and its
     * GroupMemberInfo row marked removed (-99).
     */
    public static void deleteMember(Realm realm, String groupId, String identify) {
        // Both ids are converted by Utils first; the converted group id is matched against
        // MemberInfo.identify and the converted user id against infoId. Marked GroupMemberInfo
        // rows stay in the database, so readers must filter out the marker.
        String group = Utils.getTencentGroupId(groupId);
        String user = Utils.getTencentUserId(identify);
        realm.executeTransaction(r -> {
            r.where(MemberInfo.class).equalTo("identify", group).equalTo("infoId", user)
                    .findAll().deleteAllFromRealm();
            for (GroupMemberInfo m : r.where(GroupMemberInfo.class).equalTo("groupId", group)
                    .equalTo("identify", user).findAll()) {
                m.setManager(-99);
            }
        });
    }
}
