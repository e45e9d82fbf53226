/*
 * Asks the IM SDK for pending friend requests and reports the first item and the total count to
 * the view. An error or an empty list produces no callback.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 好友申请（未决）消息
 */
public class FriendshipManagerPresenter {

    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    /**
     * 获取最新一条好友申请及申请总数；没有申请时不回调
     */
    public void getFriendshipLastMessage() {
        TIMFriendshipManager.getInstance().getFutureFriendships(new TIMValueCallBack<List<TIMFriendFutureItem>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMFriendFutureItem> items) {
                // The first item is taken as the latest request. When the view is null, the result
                // is dropped.
                if (view != null && !items.isEmpty()) {
                    view.onGetFriendshipLastMessage(items.get(0), items.size());
                }
            }
        });
    }
}
