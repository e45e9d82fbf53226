package com.briberio.im.tencent.model;

/**
 * 钱包消息
 */

public class WalletMessageModel {

    /**
     * 充值
     */
    public static final int 充值 = 1;
    /**
     * 充值失败
     */
    public static final int 充值失败 = 2;
    /**
     * 提现成功
     */
    public static final int 提现成功 = 3;
    /**
     * 提现失败
     */
    public static final int 提现失败 = 4;
    /**
     * 商城支付
     */
    public static final int 商城支付 = 5;
    /**
     * 商城退款
     */
    public static final int 商城退款 = 6;
    /**
     * 红包退款
     */
    public static final int 红包退款 = 7;
    /**
     * 转账成功
     */
    public static final int 转账成功 = 8;

}
