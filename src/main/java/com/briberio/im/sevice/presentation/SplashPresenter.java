/*
 * Chooses where the splash screen goes after a 500 ms delay: the guide on first launch, otherwise
 * home when a user is logged in, otherwise login.
 */
package com.briberio.im.sevice.presentation;

import android.os.Handler;

/**
 * 功能: 闪屏页 Present 层, 交互逻辑操作类
 */

public class SplashPresenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    SplashView view;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one.
     */
    public void start() {

        // 延时 500ms 后跳转

        new Handler().postDelayed(() -> {
            if (view.isFirst()) {
                view.navToGuide();
            } else {
                if (view.isUserLogin()) {
                    view.navToHomeLogin();
                } else {
                    view.navToLogin();
                }
            }
        }, 500);

    }
}
