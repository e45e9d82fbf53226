/*
 * Binds WalletEntity.DetailBean rows into a list where some rows also carry a date-group header.
 * tradeType is set by the caller and picks which totals the header shows. onGroupTimeClick
 * receives the createTime of a tapped header. A row of type -1 draws only its header, and a list
 * holding just that one row reports itself empty. Each bind parses recordInfo JSON into a
 * RecordInfoEntity for the logo, amount and refund note, then colours the amount by useType.
 */
package com.briberio.im.activity.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.briberio.im.R
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.activity.wallet.entity.RecordInfoEntity
import com.briberio.im.databinding.ItemWalletDetailBinding
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.utils.ZZDate
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class WalletDetailAdapter(private val context: Context) : ZZAdapter<WalletEntity.DetailBean>() {
    /**
     * Read on every bind of a header row. Values 1, 2 or 3, 4 and 5 choose different total labels,
     * and 6 hides the totals. Any other value leaves the totals view showing the text it last
     * held.
     */
    var tradeType = 1// 交易类型
    var onGroupTimeClick: OnGroupTimeClick? = null

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<WalletEntity.DetailBean> {
        return BindViewHolder(view)
    }

    // A single placeholder entry (type -1) counts as empty
    override fun isEmpty(): Boolean {
        if (super.isEmpty()) {
            return true
        }
        if (list != null && list!!.size == 1 && list!![0].type == -1) {
            return true
        }
        return false
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_wallet_detail
    }

    inner class BindViewHolder(itemView: View) : ZZViewHolder<WalletEntity.DetailBean>(itemView) {

        lateinit var binding: ItemWalletDetailBinding

        override fun initView(view: View) {
            binding = ItemWalletDetailBinding.bind(view)
        }

        @SuppressLint("SetTextI18n")
        override fun updateView(position: Int, t: WalletEntity.DetailBean?) {
            if (t == null) {
                return
            }
            val timeTitle = t.timeTitle
            if (timeTitle != null) {
                // Visibility is set in both branches because recycled holders keep whatever state
                // the previous row left.
                binding.groupLayout.visibility = View.VISIBLE
                binding.timeTextView.text = timeTitle.time
                // Set visible again here because tradeType 6 may have hidden it during an earlier
                // bind of this holder.
                binding.moneyCountTextView.visibility = View.VISIBLE
                when (tradeType) {
                    1 ->
                        binding.moneyCountTextView.text =
                            String.format("支出¥%.02f  收入¥%.02f", timeTitle.out, timeTitle.`in`)
                    2, 3 ->
                        binding.moneyCountTextView.text =
                            String.format("发出¥%.02f  收入¥%.02f", timeTitle.out, timeTitle.`in`)
                    4 ->
                        binding.moneyCountTextView.text =
                            String.format("充值¥%.02f  提现¥%.02f", timeTitle.`in`, timeTitle.out)
                    5 -> binding.moneyCountTextView.text = String.format("消费¥%.02f", timeTitle.out)
                    6 -> binding.moneyCountTextView.visibility = View.GONE
                }
            } else {
                binding.groupLayout.visibility = View.GONE
            }

            if (t.type == -1) {
                // Clearing the listener stops a recycled holder from reporting an earlier row's
                // time when this placeholder header is tapped.
                binding.groupLayout.setOnClickListener(null)
                binding.contentLayout.visibility = View.GONE
                return
            }
            binding.contentLayout.visibility = View.VISIBLE
            binding.groupLayout.setOnClickListener {
                if (onGroupTimeClick != null) {
                    // The lambda captures this row's t, so the callback gets the createTime of the
                    // row the header sits on.
                    onGroupTimeClick!!.onTime(t.createTime)
                }
            }
            binding.itemTime.text = ZZDate.getTime("M月d日 HH:mm", t.createTime)
            // With empty recordInfo the logo, amount and refund views are reset to their defaults.
            if (!TextUtils.isEmpty(t.recordInfo)) {
                // The JSON is parsed again on every bind, and nothing parsed is kept on the bean.
                val recordEntity = Gson().fromJson(t.recordInfo, RecordInfoEntity::class.java)
                NetImageUtil.loadImage(binding.logoImageView, recordEntity.picture, R.drawable.head_wdl)
                binding.itemNumber.text = recordEntity.money
                val refund = recordEntity.refund
                // The refund note shows only when refund exists and has a non-empty listTitle. A
                // null refund gives GONE and null text.
                binding.refundTextView.visibility = if (!TextUtils.isEmpty(refund?.listTitle)) View.VISIBLE else View.GONE
                binding.refundTextView.text = refund?.listTitle
            } else {
                NetImageUtil.loadImage(binding.logoImageView, R.drawable.head_wdl)
                binding.itemNumber.text = ""
                binding.refundTextView.visibility = View.GONE
                binding.refundTextView.text = ""
            }

            binding.itemTitle.text = t.summary
            // useType 0 paints the amount red and 1 paints it in the title colour. Any other value
            // keeps the colour left by the holder's previous row.
            when (t.useType) {

                0 -> binding.itemNumber.setTextColor(context.resources.getColor(R.color.color_red))
                1 -> binding.itemNumber.setTextColor(context.resources.getColor(R.color.color_title))
            }
        }
    }


}
