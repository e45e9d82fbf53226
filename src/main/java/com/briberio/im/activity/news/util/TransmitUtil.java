/*
 * Turns a list of chat messages into a forwardable record made of a title, per-message entries and
 * a date range. transmit(title, list) first calls transmit(list), which maps text, image and
 * custom messages to TransmitMessageEntity (type 0 for text, 1 for an image URL) and skips any
 * other kind. getMessageTime then formats the dates of the first and last entries. screenMessage
 * and canTransmit are separate checks, for dropping voice and video messages and for testing one
 * message.
 */
package com.briberio.im.activity.news.util;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.briberio.im.activity.news.entity.TransmitEntity;
import com.briberio.im.activity.news.entity.TransmitMessageEntity;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.tencent.model.ImageMessage;
import com.briberio.im.tencent.model.Message;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.tencent.model.VideoMessage;
import com.briberio.im.tencent.model.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransmitUtil {

    /**
     * 将信息列表转化为可转发对象
     *
     * @param title           标题
     * @param transmitMessage 转发消息
     * @return 可转发对象
     */
    public static TransmitEntity transmit(String title, List<Message> transmitMessage) {
        // A null or empty list gives null. A non-empty list whose messages are all skipped gives
        // an empty entry list with a null time.
        if (transmitMessage == null || transmitMessage.size() == 0) {
            return null;
        }
        TransmitEntity transmitEntity = new TransmitEntity();
        transmitEntity.setTitle(title);
        List<TransmitMessageEntity> transmitMessageEntities = transmit(transmitMessage);
        transmitEntity.setMessageList(transmitMessageEntities);
        String time = getMessageTime(transmitMessageEntities);
        transmitEntity.setTime(time);
        return transmitEntity;
    }

    /**
     * 获取消息时间
     * @param transmitMessageEntities 消息列表
     * @return 消息时间字符串
     */
    public static String getMessageTime(List<TransmitMessageEntity> transmitMessageEntities) {
        if (transmitMessageEntities == null || transmitMessageEntities.size() == 0) {
            return null;
        }
        // The range comes from list positions, not from the smallest and largest times, so the
        // input order decides the result.
        TransmitMessageEntity first = transmitMessageEntities.get(0);
        TransmitMessageEntity last = null;
        if (transmitMessageEntities.size() > 1) {
            last = transmitMessageEntities.get(transmitMessageEntities.size() - 1);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // senderTime is in seconds and is scaled to milliseconds. Both ends on the same day give
        // one "yyyy-MM-dd" string, and different days give "yyyy-MM-dd~yyyy-MM-dd".
        String firstTime = TimeUtils.millis2String(first.getSenderTime() * 1000L, format);
        if (last != null) {
            String lastTime = TimeUtils.millis2String(last.getSenderTime() * 1000L, format);
            if (firstTime.equals(lastTime)) {
                return firstTime;
            } else {
                return firstTime + "~" + lastTime;
            }
        } else {
            return firstTime;
        }
    }

    /**
     * 过滤转发信息
     */
    public static List<Message> screenMessage(List<Message> transmitMessage) {
        List<Message> msgList = new ArrayList<>();
        for (Message message : transmitMessage) {
            // Only voice and video messages are dropped here; transmit(list) still skips any
            // message that is not text, image or custom.
            if (message instanceof VoiceMessage || message instanceof VideoMessage) {
                continue;
            }
            msgList.add(message);
        }
        return msgList;
    }

    /**
     * @return 判断是否可转发
     */
    public static boolean canTransmit(Message message) {
        // Matches exactly the three kinds that transmit(list) converts.
        return message instanceof TextMessage || message instanceof ImageMessage || message instanceof CustomMessage;
    }

    /**
     * 将信息列表转化为封装好的转发对象列表
     *
     * @param messageList 消息列表
     * @return 封装好的转发对象列表
     */
    public static List<TransmitMessageEntity> transmit(List<Message> messageList) {
        List<TransmitMessageEntity> transmitMessageEntities = new ArrayList<>();
        for (Message message : messageList) {
            TransmitMessageEntity transmitMessageEntity = new TransmitMessageEntity();
            if (message instanceof TextMessage) {
                //类型=文本
                transmitMessageEntity.setContent(message.getSummary());
                transmitMessageEntity.setType(0);
            } else if (message instanceof ImageMessage) {
                //类型=图片
                TIMImageElem imageElem = (TIMImageElem) message.getMessage().getElement(0);
                TIMImage image = imageElem.getImageList().get(0);
                transmitMessageEntity.setContent(image.getUrl());
                transmitMessageEntity.setType(1);
            } else if (message instanceof CustomMessage) {
                //类型=自定义消息当做文本处理
                transmitMessageEntity.setContent(message.getSummary());
                transmitMessageEntity.setType(0);
            } else {
                continue;
            }
            transmitMessageEntity.setSenderName(message.getSenderName());
            transmitMessageEntity.setSenderAvatar(message.getSenderPic());
            // The raw message time in seconds, which getMessageTime multiplies by 1000.
            transmitMessageEntity.setSenderTime(message.getMessage().msg.time());
            transmitMessageEntities.add(transmitMessageEntity);
        }
        return transmitMessageEntities;
    }

}
