/*
 * Callback that receives the entered pay password and an optional bank id.
 */
package com.briberio.im.activity.wallet.dialog

interface PaySuccessListener {
    fun onPassword(pwd: String, bankId: String?)
}
