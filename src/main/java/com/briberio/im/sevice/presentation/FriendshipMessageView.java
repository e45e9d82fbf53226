/*
 * Callbacks delivering friendship requests: the latest one with its unread count, or a full list.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

public interface FriendshipMessageView {

    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unReadCount);

    void onGetFriendshipMessage(List<TIMFriendFutureItem> messages);
}
