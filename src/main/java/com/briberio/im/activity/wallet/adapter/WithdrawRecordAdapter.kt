/*
 * Gives ZZAdapter the item_withdraw_record layout and one RecordHolder for each RecordEntity row.
 * RecordHolder looks up no views, and updateView writes nothing, so every row shows the layout
 * exactly as inflated.
 */
package com.briberio.im.activity.wallet.adapter

import android.view.View

import com.briberio.im.R
import com.briberio.im.activity.mine.entity.RecordEntity
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class WithdrawRecordAdapter : ZZAdapter<RecordEntity>() {
    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<RecordEntity> {
        return RecordHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_withdraw_record
    }

    inner class RecordHolder(itemView: View) : ZZViewHolder<RecordEntity>(itemView) {

        override fun initView(view: View) {
        }

        override fun updateView(position: Int, t: RecordEntity?) {

        }

    }
}
