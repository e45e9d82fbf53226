package com.briberio.im.sevice.presentation;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

public interface ConversationView extends MvpView {

    /**
     * 初始化会话
     * @param conversationList
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 更新会话
     * @param message
     */
    void updateMessage(TIMMessage message);

    /**
     * 刷新
     */
    void refresh();

    /**
     * 更新群资料
     * @param groupInfo
     */
    void updateGroupInfo(TIMGroupCacheInfo groupInfo);

    /**
     * 刷新申请
     */
    void updateFriendshipMessage();

    /**
     * 删除最近会话
     * @param identify
     */
    void removeConversation(String identify);
}
