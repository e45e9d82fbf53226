/*
 * Logs a user into Tencent IM and, only after that succeeds, into the iLive service, reporting the
 * combined result through one TIMCallBack. An error from either login is forwarded with its SDK
 * code and message. If a step throws while starting, an application init method is re-run and code
 * 0 is reported with the exception message. Logout ends only the IM session.
 */
package com.briberio.im.sevice.presentation;

import com.blankj.utilcode.util.Utils;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.briberio.im.basic.MyApplication;

/**
 * 登录管理类
 */
public class LoginBusiness {

    // Placeholder for the Tencent IM SDK app id
    private static final int SDK_APP_ID = 0;

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private LoginBusiness() {
    }

    /**
     * 登录
     *
     * @param identify 用户名
     * @param userSig  用户签名
     * @param callBack 结果回调
     */
    public static void loginIm(String identify, String userSig, final TIMCallBack callBack) {
        // A null identify or userSig returns at once and callBack is never invoked.
        if (identify == null || userSig == null) {
            return;
        }
        try {
            TIMUser user = new TIMUser();
            user.setAccountType(String.valueOf(36862));
            user.setAppIdAt3rd(String.valueOf(SDK_APP_ID));
            user.setIdentifier(identify);
            // The iLive login starts only inside this success callback, so callBack.onSuccess
            // fires only after both logins succeed.
            TIMManager.getInstance().login(SDK_APP_ID, user, userSig, new TIMCallBack() {
                @Override
                public void onError(int code, String msg) {
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess() {
                    try {
                        ILiveLoginManager.getInstance().iLiveLogin(identify, userSig, new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                callBack.onSuccess();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                callBack.onError(errCode, errMsg);
                            }
                        });


                        // Runs right after the iLive login is started, not when it completes, so
                        // push setup happens whatever the iLive result is.
                        MyApplication.setTencentPush(Utils.getApp());
                    } catch (Exception e) {
                        MyApplication.initTencentLive(Utils.getApp());
                        callBack.onError(0, e.getMessage());

                    }
                }
            });

        } catch (Exception e) {
            MyApplication.initTencent(Utils.getApp());
            callBack.onError(0, e.getMessage());

        }
    }

    public static void logout(TIMCallBack backCallBack) {
        TIMManager.getInstance().logout(backCallBack);
    }

}
