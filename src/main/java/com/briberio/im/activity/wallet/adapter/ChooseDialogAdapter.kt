/*
 * Shows a list of ChannelEntity items in a chooser, with one row marked as selected. ZZAdapter
 * builds each row from item_choose_channel and a ChooseHolder. updateView shows the check mark
 * only on the row at choosePosition. The first time an entity is shown, updateView derives its
 * label and icon from its type and stores them back on the entity, so later binds reuse them.
 * setChoosePosition moves the selection and redraws every row.
 */
package com.briberio.im.activity.wallet.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.briberio.im.R
import com.briberio.im.activity.bank.BankUtil
import com.briberio.im.activity.mine.entity.ChannelEntity
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class ChooseDialogAdapter : ZZAdapter<ChannelEntity>() {

    /**
     * Index of the checked row. The initial value -1 matches no position, so no check mark shows
     * until setChoosePosition is called.
     */
    private var choosePosition = -1

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ChannelEntity> {
        return ChooseHolder(view)
    }

    fun setChoosePosition(position: Int) {
        this.choosePosition = position
        // A full refresh is used because both the old and the new selected rows must rebind to
        // move the check mark.
        notifyDataSetChanged()
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_choose_channel
    }

    inner class ChooseHolder(itemView: View) : ZZViewHolder<ChannelEntity>(itemView) {
        // lateinit: initView runs from the base constructor, before initializers would reset them.
        lateinit var name: TextView
        lateinit var logo: ImageView
        lateinit var choose: ImageView

        override fun initView(view: View) {
            name = view.findViewById<TextView>(R.id.name_textView)!!
            logo = view.findViewById<ImageView>(R.id.logo_imageView)!!
            choose = view.findViewById<ImageView>(R.id.check_status)!!
        }

        override fun updateView(position: Int, t: ChannelEntity?) {
            if (t == null) {
                return
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the selection moves.
            choose!!.visibility = if (position == choosePosition) View.VISIBLE else View.INVISIBLE
            val type = t.type
            var logoRes = t.logo
            var nameStr = t.text
            // Build the label and icon once from the channel type, then cache them on the entity
            if (TextUtils.isEmpty(nameStr)) {
                when (type) {
                    3 -> {
                        // A null money is shown as 0.00, and 12.5 is formatted as 12.50 inside the
                        // label.
                        nameStr = String.format("账户余额（%.2f）", t.money ?: 0.0)
                        logoRes = R.mipmap.icon_yu_e
                    }
                    2 -> {
                        var cardNum = t.card_num!!
                        val bankName = t.bank_name
                        logoRes = BankUtil.getColorLogoByBankName(bankName)
                        // Only the last four digits are kept, so 6222020012345678 becomes 5678; a
                        // number of four or fewer digits stays whole.
                        if (cardNum.length > 4) {
                            cardNum = cardNum.substring(cardNum.length - 4)
                        }
                        nameStr = String.format("%s（%s）", BankUtil.getBankFullName(bankName), cardNum)
                    }
                    1 -> {
                        nameStr = String.format("微信账户（%s）", t.wx_name)
                        logoRes = R.mipmap.icon_wx
                    }
                    0 -> {
                        logoRes = R.mipmap.icon_alipay
                        nameStr = String.format("支付宝账户（%s）", t.alipay_name)
                    }
                }
                // For a type outside 0 to 3, the empty text is stored as is, so this block runs
                // again on every bind without changing anything.
                t.text = nameStr
                t.logo = logoRes
            }
            NetImageUtil.loadImage(logo, logoRes)
            name!!.text = nameStr
        }
    }
}
