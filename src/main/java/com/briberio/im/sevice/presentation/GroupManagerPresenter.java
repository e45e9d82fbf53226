/*
 * Fetches pending group join requests from the IM SDK and passes the first item and the list size
 * to the view. An error or an empty list leaves the view uncalled.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupPendencyItem;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 入群申请（未决）消息
 */
public class GroupManagerPresenter {

    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    /**
     * 获取最新一条入群申请及申请总数；没有申请时不回调
     */
    public void getGroupManageLastMessage() {
        TIMGroupManager.getInstance().getGroupPendencyList(new TIMValueCallBack<List<TIMGroupPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupPendencyItem> items) {
                // With a null view, the presenter discards the result instead of failing.
                if (view != null && !items.isEmpty()) {
                    view.onGetGroupManageLastMessage(items.get(0), items.size());
                }
            }
        });
    }
}
