/*
 * Static state shared with the float window service: the call's video view and whether a float
 * window shows.
 */
package com.briberio.im.activity.news.suspend;

import com.tencent.ilivesdk.view.AVRootView;

public class Constents {
    //保存当前悬浮框显示的界面
    public static AVRootView mVideoViewLayout;
    //保存当前是否有悬浮框
    public static boolean isShowFloatWindow = false;
}
