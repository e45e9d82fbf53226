/*
 * Message passed over EventBus; type holds a TYPE_ constant, and the optional fields carry that
 * event's data.
 */
package com.briberio.im.activity.wallet.dialog

import com.briberio.im.activity.mine.entity.ChannelEntity

class PayEvent(val type: Int) {

    var bankId : String? = null
    var password : String? = null
    var bankEntity: ChannelEntity? = null

    companion object {
        const val TYPE_DISMISS = 0
        const val TYPE_BANK = 1
        const val TYPE_PAY = 2
        const val TYPE_WAY = 3
        const val TYPE_SUCCESS = 4
    }

}
