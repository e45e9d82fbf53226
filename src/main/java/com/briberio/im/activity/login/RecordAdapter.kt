/*
 * Binds login records to list rows: every view type uses item_login_record with a RecordHolder, so
 * all rows share one layout.
 */
package com.briberio.im.activity.login

import android.view.View

import com.briberio.im.R
import com.briberio.im.activity.login.entity.LoginRecordEntity
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class RecordAdapter : ZZAdapter<LoginRecordEntity>() {

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<LoginRecordEntity> {
        return RecordHolder(view);
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_login_record
    }
}
