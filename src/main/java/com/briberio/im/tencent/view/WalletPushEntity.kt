/*
 * Holds a parsed wallet push: card header texts, detail rows and action buttons, each null when
 * absent.
 */
package com.briberio.im.tencent.view

import com.briberio.im.activity.wallet.entity.ActionBean
import com.briberio.im.activity.wallet.entity.DetailEntity

class WalletPushEntity {
    var title: String? = null
    var banner: String? = null
    var money: String? = null
    var columns: List<DetailEntity>? = null
    var actions: List<ActionBean>? = null
}
