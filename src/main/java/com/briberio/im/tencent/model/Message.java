/*
 * Base for chat message types, each wrapping one IM SDK message. Subclasses supply display,
 * summary, save and collect, and the shared helpers here lay out a chat row. clearView reads
 * hasTime and desc, so setHasTime and setDesc only take effect if they are called before it.
 * checkRevoke, showStatus and showPopDetail each change one part of the row.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.PopChatDetail;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息数据基类
 */
public abstract class Message {

    /**
     * Set by subclass constructors, as in GroupTipMessage. The helpers dereference it without a
     * check.
     */
    protected TIMMessage message;

    /**
     * Written by setHasTime and read by clearView to decide whether the time line shows.
     */
    private boolean hasTime;
    private String desc;
    private String senderName;
    private String senderPic;
    private String friendName;

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     * @param select     是否处于多选（转发）模式
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, FragmentActivity context, boolean select);

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 保存消息（文件等）到本地
     */
    public abstract void save(Context context);

    /**
     * 收藏消息
     */
    public abstract void collect(Activity activity);

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        // A null sender becomes an empty string, so getSenderName never returns null.
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * 发送者名称；未设置时用资料昵称，再没有则用 id
     */
    public String getSenderName() {
        if (!TextUtils.isEmpty(senderName)) return senderName;
        // With no name set and an empty nickname, a sender u1 shows as u1.
        String nick = message.getSenderProfile().getNickName();
        return TextUtils.isEmpty(nick) ? getSender() : nick;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPic() {
        return senderPic;
    }

    public void setSenderPic(String senderPic) {
        this.senderPic = senderPic;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    /**
     * 当前登录用户 id
     */
    public String getSelfIdentify() {
        return TIMManager.getInstance().getLoginUser();
    }

    /**
     * 与上一条消息相隔超过 5 分钟（或没有上一条）时显示时间
     */
    public void setHasTime(TIMMessage previous) {
        // Timestamps are in seconds. With the previous message at 1000 and this one at 1299 the
        // gap is 299, so no time line; at 1301 the time shows. abs makes the order of the two
        // messages irrelevant.
        hasTime = previous == null || Math.abs(message.timestamp() - previous.timestamp()) > 300;
    }

    /**
     * 消息下方的描述（如发送失败原因）
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 删除本地消息
     */
    public boolean remove() {
        return message.remove();
    }

    /**
     * 气泡：自己的消息在右，别人的在左
     */
    protected ViewGroup getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        return isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    /**
     * 清空气泡并按发送方、时间、群昵称设置行的公共部分
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        ViewGroup bubble = getBubbleView(viewHolder);
        // Holders are reused, so the old children and listeners of the bubble are removed before
        // the subclass adds its content.
        bubble.removeAllViews();
        bubble.setOnClickListener(null);
        bubble.setOnLongClickListener(null);
        boolean self = isSelf();
        viewHolder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        // Shown again because a revoke notice or a group tip may have hidden it on a reused
        // holder.
        viewHolder.contentLayout.setVisibility(View.VISIBLE);
        // The systemMessage line serves as the time line here and holds tip or revoke text
        // elsewhere.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        if (hasTime) {
            viewHolder.systemMessage.setText(Utils.getChatTimeStr(message.timestamp()));
        }
        // Sender names show only for other people's messages in group conversations.
        boolean groupOther = !self && message.getConversation().getType() == TIMConversationType.Group;
        // senderLayout may be null for some holders, so it is checked before use.
        if (viewHolder.senderLayout != null) {
            viewHolder.senderLayout.setVisibility(groupOther ? View.VISIBLE : View.GONE);
        }
        if (groupOther) {
            viewHolder.sender.setText(getSenderName());
        }
        viewHolder.rightDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // The text is set even when hidden, so a reused row does not keep an old description.
        viewHolder.rightDesc.setText(desc);
    }

    /**
     * 已撤回的消息显示撤回提示
     *
     * @return 是否已撤回
     */
    protected boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        String summary = getRevokeSummary();
        // null means the message is not revoked, so the caller goes on to draw normal content.
        if (summary == null) return false;
        viewHolder.contentLayout.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(summary);
        return true;
    }

    /**
     * 撤回摘要，未撤回时为 null
     */
    protected String getRevokeSummary() {
        // A revoked message from u1 reads u1撤回了一条消息.
        if (message.status() != com.tencent.TIMMessageStatus.HasRevoked) return null;
        return isSelf() ? "你撤回了一条消息" : getSenderName() + "撤回了一条消息";
    }

    /**
     * 发送状态：发送中显示进度，失败显示错误图标
     */
    protected void showStatus(ChatAdapter.ViewHolder viewHolder) {
        // Any other status, such as sent, hides both indicators.
        switch (message.status()) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            default:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 长按弹框：撤回、复制、删除、保存、转发、收藏、多选、添加表情
     *
     * @param text 复制的文字
     */
    protected void showPopDetail(View view, FragmentActivity activity, PopChatDetail.MessageType type, String text) {
        // A one-element array lets the lambda reach the popup it is passed to. A plain local would
        // not yet be assigned when the lambda is built.
        PopChatDetail[] pop = new PopChatDetail[1];
        pop[0] = new PopChatDetail(activity, event -> {
            pop[0].dismiss();
            switch (event) {
                case CANCEL:
                    // Revoke and delete are not done here. They are posted on EventBus as a
                    // MessageCancelEvent with an action string, for a subscriber to carry out.
                    EventBus.getDefault().post(new MessageCancelEvent(message, "revokeMessage"));
                    break;
                case COPY:
                    Utils.copyText(activity, text);
                    break;
                case DELETE:
                    EventBus.getDefault().post(new MessageCancelEvent(message, "remove"));
                    break;
                case SAVE:
                    save(activity);
                    break;
                case MOVE:
                    // Forwarding also carries the peer id of this message's conversation.
                    EventBus.getDefault().post(new MessageCancelEvent(message, "news_forward",
                            message.getConversation().getPeer()));
                    break;
                case COLLECT:
                    collect(activity);
                    break;
                case SELECT:
                    EventBus.getDefault().post(new MessageCancelEvent("transmit_some_message"));
                    break;
                case ADD_EMOTICON:
                    // Only image messages can become emoticons; for other types this choice does
                    // nothing.
                    if (this instanceof ImageMessage) {
                        ((ImageMessage) this).addToEmoji(activity);
                    }
                    break;
            }
        });
        pop[0].show(view, type, isSelf());
    }
}
