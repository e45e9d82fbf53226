/*
 * Maps an IM SDK message to the Message subclass that matches the type of its first element only;
 * later elements never affect the choice. Text and face elements both become TextMessage.
 */
package com.briberio.im.tencent.model;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMFileElem;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.TIMVideoElem;

/**
 * 消息工厂：按第一个元素的类型生成消息
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * @return 对应的消息，无法解析时为 null
     */
    public static Message getMessage(TIMMessage message) {
        // Null messages and messages without elements give null, so callers must handle a null
        // result.
        if (message == null || message.getElementCount() == 0) return null;
        TIMElem elem = message.getElement(0);
        try {
            if (elem instanceof TIMTextElem || elem instanceof TIMFaceElem) return new TextMessage(message);
            if (elem instanceof TIMImageElem) return new ImageMessage(message);
            if (elem instanceof TIMSoundElem) return new VoiceMessage(message);
            if (elem instanceof TIMVideoElem) return new VideoMessage(message);
            if (elem instanceof TIMFileElem) return new FileMessage(message);
            if (elem instanceof TIMCustomElem) return new CustomMessage(message);
            if (elem instanceof TIMGroupTipsElem) return new GroupTipMessage(message);
        } catch (RuntimeException e) {
            return null;
        }
        // Element types not listed above fall through to null.
        return null;
    }
}
