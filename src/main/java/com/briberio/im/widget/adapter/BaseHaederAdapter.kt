/*
 * Caches one inflated view per negative view type and returns that same view for every later
 * holder of that type. Non-negative types are inflated afresh as in the parent adapter, and the
 * cache is filled only in onCreateViewHolder.
 */
package com.briberio.im.widget.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Adapter that keeps the views of negative view types and reuses them instead of inflating new ones
 */
abstract class BaseHaederAdapter<T : BaseHaederAdapter.NoRecycleView> : ZZAdapter<T>() {
    /**
     * Keyed by the view type itself, so each negative type maps to at most one cached view.
     */
    private var noRecycleViews = SparseArray<View>()

    interface NoRecycleView {
        fun isRecycle(): Boolean
    }

    private fun addNoRecycleView(view: View, position: Int) {
        noRecycleViews.append(position, view)
    }

    fun getNoRecycleViewByType(viewType: Int): View {
        return noRecycleViews.get(viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        val view: View
        if (viewType < 0) {
            // Example: a second request for type -1 finds the view stored on the first request and
            // skips inflation.
            var v = noRecycleViews[viewType]
            if (v == null) {
                v = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(viewType), parent, false)
                addNoRecycleView(v, viewType)
            }
            view = v
        } else {
            view = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(viewType), parent, false)
        }
        return getViewHolderByViewType(view, viewType)
    }
}
