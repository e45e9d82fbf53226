/*
 * Lists RecordEntity items in item_withdraw_record rows through the hooks ZZAdapter calls. Every
 * view type gets the same layout and holder.
 */
package com.briberio.im.activity.mine.adapter;

import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.RecordEntity;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

public class WithdrawRecordAdapter extends ZZAdapter<RecordEntity> {
    @Override
    protected ZZViewHolder getViewHolderByViewType(View itemView, int viewType) {
        // viewType is ignored, so any type yields a RecordHolder.
        return new RecordHolder(itemView);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        // One layout serves every view type.
        return R.layout.item_withdraw_record;
    }

    class RecordHolder extends ZZViewHolder<RecordEntity> {

        RecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {

        }

        @Override
        public void updateView(int pos, RecordEntity object) {

        }

    }
}
