/*
 * Callback that GiftPayDialog calls right after it dismisses itself.
 */
package com.briberio.im.activity.wallet.dialog

interface DismissListener {
    fun onDismiss()
}
