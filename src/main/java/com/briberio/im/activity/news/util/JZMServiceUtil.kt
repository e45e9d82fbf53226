/*
 * Maps a service account identifier to its avatar drawable and display name; any unknown
 * identifier falls back to the same entry as "jiuzumao".
 */
package com.briberio.im.activity.news.util

import com.briberio.im.R

/**
 * 管理客服号的工具类
 */
object JZMServiceUtil {

    fun getAvatarResId(identify: String) = when (identify) {
        "jiuzumao" -> R.mipmap.jiuzumaokefu
        "system" -> R.mipmap.xitongtongzhi
        "shop" -> R.mipmap.icon_push
        "wallet" -> R.mipmap.qianbaozhushou
        else -> R.mipmap.jiuzumaokefu
    }

    fun getServiceName(identify: String) = when (identify) {
        "jiuzumao" -> "九足猫客服"
        "system" -> "系统通知"
        "shop" -> "今日特惠"
        "wallet" -> "钱包助手"
        else -> "九足猫客服"
    }
}
