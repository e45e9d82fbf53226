/*
 * Splash screen contract: two state queries the presenter reads, plus navigation targets.
 */
package com.briberio.im.sevice.presentation;

public interface SplashView {

    boolean isFirst();

    boolean isUserLogin();

    void navToGuide();

    void navToHome();

    void navToHomeLogin();

    void navToLogin();

}
