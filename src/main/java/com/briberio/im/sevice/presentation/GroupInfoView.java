/*
 * Callback receiving the detailed info list for requested groups.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoView {
    void showGroupInfo(List<TIMGroupDetailInfo> result);
}
