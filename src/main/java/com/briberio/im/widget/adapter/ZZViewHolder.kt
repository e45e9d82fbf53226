package com.briberio.im.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ZZViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        // Runs from the base constructor, before subclass property initializers. Values that
        // initView assigns to properties with initializers get overwritten.
        initView(itemView)
    }

    abstract fun initView(itemView: View)

    /**
     * 更新视图
     *
     * @param pos offset
     * @param t 数据
     */
    abstract fun updateView(pos: Int, t: T?)

    /**
     * 更新视图
     *
     * @param pos offset
     * @param t 数据
     * @param isFirst 是否第一个
     * @param isEnd 是否是最后一个
     */
    open fun updateView(pos: Int, t: T?, isFirst: Boolean, isEnd: Boolean) = updateView(pos, t)
}
