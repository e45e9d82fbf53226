/*
 * Holds one payment channel, such as a bank card, Alipay or WeChat account, whose kind is given by
 * type; the negative type constants mark add-new entries rather than stored channels.
 */
package com.briberio.im.activity.mine.entity

import java.io.Serializable

class ChannelEntity : Serializable {
    var id = 0
    var wx_name: String? = null
    var wx_image: String? = null
    var type = 0
    var card_num: String? = null
    var logo = 0
    var text: String? = null
    var alipay_name: String? = null
    var bank_name: String? = null
    var phone: String? = null
    var money: Double? = null

    companion object {
        const val TYPE_ALIPAY = 0
        const val TYPE_WX = 1
        const val TYPE_BANK = 2
        const val TYPE_COIN = 3

        const val TYPE_ADD_BANK = -1
        const val TYPE_ADD_ALIPAY = -2
        const val TYPE_ADD_WX = -3
    }
}
