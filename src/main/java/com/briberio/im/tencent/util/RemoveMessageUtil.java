/*
 * Decides whether an incoming message should stay silent and acts on red-dot refresh messages.
 * Only a custom first element is examined. Gift news stays hidden from users who neither created
 * it nor receive it, as long as it has no end time. Refresh messages post an event and delete
 * their conversation.
 */
package com.briberio.im.tencent.util;

import android.text.TextUtils;

import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.sevice.presentation.ConversationPresenter;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.MessageFactory;
import com.briberio.im.utils.Utils;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMessageUtil {

    /**
     * 判断消息是否需要移除（不提示）
     */
    public static boolean messageNeedRemove(TIMMessage message){
        // Assumes the message has at least one element; only element 0 is inspected.
        if (message.getElement(0).getType() == TIMElemType.Custom) {
            CustomMessage customMessage = (CustomMessage) MessageFactory.getMessage(message);
            if (customMessage == null) {
                return false;
            }
            if (customMessage.getType() == CustomMessage.Type.GIFT_NEWS) {
                try {
                    TIMCustomElem customElem = (TIMCustomElem) (message.getElement(0));
                    //获取自定义消息内容
                    String data = new String(customElem.getData(), StandardCharsets.UTF_8);

                    JSONObject object = new JSONObject(data);
                    JSONObject paramObj = object.getJSONObject("actionParam");

                    LoginEntity entity = UserManager.getCurrentUser();
                    // With no logged-in user, the gift message is treated as removable.
                    if (entity == null) {
                        return true;
                    }
                    String myIdentify = entity.getIdentifier();
                    String receiveUsers = paramObj.optString("receiveUsers");

                    // 移除条件
                    // 非自己创建的不能查看 非领取人不能查看
                    if ((!Utils.compareIdentify(paramObj.optString("identify"), myIdentify) && !Utils.containSelf(myIdentify, receiveUsers))
                            && TextUtils.isEmpty(paramObj.optString("endTime"))) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    return true;
                }
            }
            // 刷新红点消息：通知刷新并删除该会话
            if (customMessage.getType() == CustomMessage.Type.REFRESH_RED) {
                EventBus.getDefault().post("user_news_number");
                // These side effects happen inside this predicate, so every call for such a
                // message also posts the refresh event and deletes the one-to-one conversation.
                ConversationPresenter.delConversation(TIMConversationType.C2C,message.getConversation().getPeer());
                return true;
            }
        }
        return false;
    }

}
