/*
 * Contract a chat screen implements so a presenter can push single or batched messages, drafts,
 * revoked messages and send results into it, and trigger actions such as voice recording, media,
 * location, payments and group or friend removal notices.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMSNSSystemElem;

import java.util.List;

public interface ChatView extends MvpView {
    // 显示消息
    void showMessage(TIMMessage message);

    // 显示消息
    void showMessage(List<TIMMessage> message);

    // 显示这个人的新消息
    void showNewMessage(List<TIMMessage> message);

    void heightChanged(int h);

    void setContentHeight();

    void setContentWeight();

    /**
     * Both callRemove and callSend identify the message by a uuid string.
     */
    void callRemove(String uuid);

    /**
     * 显示草稿
     * @param draft
     */
    void showDraft(TIMMessageDraft draft);

    void callSend(String uuid);

    void clearAllMessage();

    void sending();

    /**
     * 开始录音
     */
    void startSendVoice();

    /**
     * 取消录音
     */
    void cancelSendVoice();

    /**
     * 结束录音
     * @param cancel
     */
    void endSendVoice(boolean cancel);

    /**
     * 显示撤回的消息
     * @param message
     */
    void showRevokeMessage(TIMMessage message);

    void showTransmitType();
    // 发送收藏
    void sendCollection();

    /**
     * Called with the message once sending succeeds.
     */
    void onSendMessageSuccess(TIMMessage message);

    /**
     * Failure counterpart of onSendMessageSuccess, carrying the SDK error code and description
     * with the failed message.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendMessage(TIMMessage message);

    /**
     * 显示吐司
     * @param content
     */
    void showToast(String content);

    /**
     * 被管理员删除或踢出群组
     */
    void deleteOrKickByManager(TIMGroupSystemElem elem);

    /**
     * 删除好友或被别人删除
     * @param elem
     */
    void deleteByOthers(TIMSNSSystemElem elem);

    /**
     * 转账
     */
    void sendZhuanZhang();

    /**
     * 随机红包
     */
    void sendChatAnyOne();

    /**
     * 语音聊天
     */
    void sendChatVoice();

    /**
     * 视频聊天
     */
    void sendChatVideo();

    /**
     * 拍照
     */
    void sendPhoto();

    void videoAction();

    /**
     * 视频发送
     */
    void sendVideo(String videoPath);

    /**
     * 发送位置
     */
    void sendLocation();

    // 发送名片
    void sendPerson();
    /**
     * 直接红包
     */
    void sendMoneyGift();

    void sendText();
    /**
     * 发送图片
     */
    void sendImage();

    /**
     * 发送文件
     */
    void sendFile();

    /**
     * 监视
     */
    void watchAlarm();
}
