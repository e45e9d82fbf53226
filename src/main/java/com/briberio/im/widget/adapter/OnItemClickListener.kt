/*
 * Receives ZZAdapter item clicks and long clicks, with the position the item was bound at.
 */
package com.briberio.im.widget.adapter

import android.view.View

/**
 * Item的点击事件监听器
 */
interface OnItemClickListener {
    fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int)

    fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int)
}
