/*
 * Wraps ImmersionBar setups for an Activity; each method builds a fresh ImmersionBar chain that
 * takes effect only through its final init() call. The variants differ in status-bar font colour
 * (dark for light backgrounds), whether content is padded below the system bars via
 * fitsSystemWindows, and whether the keyboard is handled in adjust-resize mode, optionally
 * reporting changes to an OnKeyboardListener.
 */
package com.briberio.im.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

public class StatusBarUtil {

    public static void setStatusBar(Activity activity){
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    public static void setWhiteStatusBar(Activity activity){
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    public static void setStatusBarBottomInput(Activity activity){
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).fitsSystemWindows(true).init();
    }

    public static void setStatusBarBottomInput(Activity activity, OnKeyboardListener onKeyboardListener){
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).keyboardEnable(true).setOnKeyboardListener(onKeyboardListener).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).fitsSystemWindows(true).init();
    }

    public static void setStatusBarBottomInputWithoutFit(Activity activity, OnKeyboardListener onKeyboardListener){
        // Unlike the other variants, this one leaves status-bar transparency and font colour at
        // ImmersionBar's defaults and does not pad the content.
        ImmersionBar.with(activity).keyboardEnable(true).setOnKeyboardListener(onKeyboardListener).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).fitsSystemWindows(false).init();
    }

    public static void setStatusBarWithoutFitsSystem(Activity activity){
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).init();
    }
}
