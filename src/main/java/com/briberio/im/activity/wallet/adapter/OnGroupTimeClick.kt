/*
 * Callback that receives the createTime string of the row whose date-group header was tapped.
 */
package com.briberio.im.activity.wallet.adapter

interface OnGroupTimeClick {
    fun onTime(time: String)
}
