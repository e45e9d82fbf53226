/*
 * Shows a group tip element as a system text line in place of a message bubble, using the text
 * from getSummary. getSummary joins the member ids of the first element and picks a sentence by
 * tip type. save and collect do nothing for these messages.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsElemMemberInfo;
import com.tencent.TIMMessage;
import com.briberio.im.tencent.adapters.ChatAdapter;

/**
 * 群提示消息（入群、退群、管理员、禁言、群资料）
 */
public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, FragmentActivity context, boolean select) {
        viewHolder.contentLayout.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(getSummary());
    }

    @Override
    public String getSummary() {
        // Assumes the first element is a group tip, which MessageFactory ensures when it picks
        // this class.
        TIMGroupTipsElem e = (TIMGroupTipsElem) message.getElement(0);
        StringBuilder names = new StringBuilder();
        long shutup = 0;
        for (TIMGroupTipsElemMemberInfo info : e.getMemberInfoList()) {
            // Names are joined with the enumeration comma, for example a、b.
            if (names.length() > 0) names.append("、");
            names.append(info.getIdentifier());
            // Only the last member's mute time is kept, so with members a and b it is b's value
            // that chooses the ModifyMemberInfo text.
            shutup = info.getShutupTime();
        }
        switch (e.getTipsType()) {
            case Join:
                return names + "加入了群聊";
            case Quit:
                return names + "退出了群聊";
            case Kick:
                return names + "被移出群聊";
            case SetAdmin:
                return names + "被设为管理员";
            case CancelAdmin:
                return names + "被取消管理员";
            case ModifyMemberInfo:
                return names + (shutup > 0 ? "被禁言" : "被解除禁言");
            case ModifyGroupInfo:
            default:
                return "群资料已修改";
        }
    }

    @Override
    public void save(Context context) {
    }

    @Override
    public void collect(Activity activity) {
    }
}
