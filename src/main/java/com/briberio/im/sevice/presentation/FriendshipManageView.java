/*
 * Callbacks delivering the status result of adding, deleting, or regrouping a friend.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMFriendStatus;

public interface FriendshipManageView {

    void onAddFriend(TIMFriendStatus status);

    void onDelFriend(TIMFriendStatus status);

    void onChangeGroup(TIMFriendStatus status, String groupName);
}
