/*
 * Immutable holder of a revoked message's text and its list position, both set once in the
 * constructor.
 */
package com.briberio.im.tencent.model;

/**
 * 重新编辑已撤回的文本消息（EventBus 事件）
 */
public class WithdrawMessage {

    private final String text;
    private final int position;

    /**
     * @param text     撤回的文字
     * @param position 消息在列表中的位置
     */
    public WithdrawMessage(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }
}
