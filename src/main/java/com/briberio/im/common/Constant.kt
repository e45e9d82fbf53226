package com.briberio.im.common

import android.app.Activity

/**
 * App-wide constants.
 */
object Constant {
    /** The video/voice call screen while it is showing, else null. */
    @JvmField
    var TopActivity: Activity? = null

    /** 运营系统账号: 客服, 系统通知, 今日特惠, 钱包助手. */
    val SYSTEM_SERVICE: List<String> = listOf("jiuzumao", "system", "shop", "wallet")

    /** 支持的银行 */
    val SUPPORT_BANK_NAME: List<String> = listOf(
        "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行",
        "招商银行", "中国邮政储蓄银行", "中信银行", "中国光大银行", "中国民生银行",
        "兴业银行", "平安银行", "浦发银行", "华夏银行", "广发银行"
    )
}
