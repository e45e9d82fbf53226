/*
 * Callbacks delivering group pendency items: the latest one with its unread count, or a full list.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {

    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unReadCount);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> messages);

}
