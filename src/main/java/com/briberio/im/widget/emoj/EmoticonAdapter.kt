/*
 * Supplies emoticon strings to a list, using the item_emoticon_chat layout and an EmoticonHolder
 * for every view type.
 */
package com.briberio.im.widget.emoj

import android.view.View
import com.briberio.im.R
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class EmoticonAdapter : ZZAdapter<String>() {
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_emoticon_chat
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<String> {
        return EmoticonHolder(view)
    }
}
