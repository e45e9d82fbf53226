/*
 * Holds a mutable list of items and serves it both to a RecyclerView and, through the ListAdapter
 * methods, to list-style widgets, using subclass-supplied layouts and holders. Every mutator
 * changes the list under one lock and then calls notifyDataSetChanged for RecyclerView observers
 * and notifyListDataSetChanged for DataSetObserver listeners. Most mutators also call update to
 * toggle an optional empty view. Binding on both paths ends in ZZViewHolder.updateView, with
 * first/last flags taken from the current count.
 */
package com.briberio.im.widget.adapter

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用适配器
 */
abstract class ZZAdapter<T> : RecyclerView.Adapter<ZZViewHolder<T>>(), ListAdapter {
    var mOnItemClickListener: OnItemClickListener? = null
        @JvmName("assignMOnItemClickListener") set
    var list: MutableList<T>? = null
        /**
         * Once a backing list exists, a different incoming list has its contents copied into it,
         * so the adapter keeps the same list object, and assigning null leaves an empty list.
         * Example: backing [a, b] assigned [c] becomes the same object holding [c].
         */
        @JvmName("assignList") set(list) {
            // Mutators also hold this lock when they assign list; JVM monitors are reentrant, so
            // this nested lock does not block.
            synchronized(lock) {
                run {
                    if (field != null && field !== list) {
                        field!!.clear()
                        if (list != null)
                            field!!.addAll(list)
                    } else {
                        // Reached on the first assignment or when the same instance is passed
                        // again; only here does the caller's list become the backing list.
                        field = list
                    }
                    notifyDataSetChanged()
                    notifyListDataSetChanged()
                    update()
                }
            }
        }

    var emptyView: View? = null

    // Setter-form access for Java and Kotlin callers; a list that is not an ArrayList is copied.
    fun setMOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setList(list: List<T>?) {
        // Goes through the list setter, so an existing backing list is refilled rather than
        // replaced.
        this.list = when (list) {
            null -> null
            is ArrayList<*> -> list as MutableList<T>
            else -> list.toMutableList()
        }
    }

    /**
     * 获取布局ID
     *
     * @param viewType item的类型
     */
    protected abstract fun getLayoutIdByViewType(viewType: Int): Int

    /**
     * 获取ViewHolder
     *
     * @param view     视图
     * @param viewType item的类型
     */
    protected abstract fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<T>

    private val lock = Any()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        val v = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(viewType), parent, false)
        return getViewHolderByViewType(v, viewType)
    }

    override fun onBindViewHolder(holder: ZZViewHolder<T>, position: Int) {
        // Listeners are attached only if one is set at bind time. The lambdas capture the
        // bind-time position, and each mutator's full rebind refreshes that position.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener { v -> mOnItemClickListener?.onItemClick(this@ZZAdapter, v, position) }

            holder.itemView.setOnLongClickListener { v ->
                mOnItemClickListener?.onItemLongClick(this@ZZAdapter, v, position)
                // Returning true consumes the long press, so no click follows.
                true
            }
        }
        // Example: with a count of 3, position 2 is bound with isFirst false and isEnd true; a
        // single item gets both flags true.
        bindViewHolderData(holder, position, getItem(position))
    }

    /**
     * 绑定viewholder数据
     *
     * @param holder   holder
     * @param position 位置
     * @param t        数据
     */
    protected open fun bindViewHolderData(holder: ZZViewHolder<T>, position: Int, t: T?) = holder.updateView(position, t, position == 0, position == count - 1)

    override fun getItemCount() = count

    //----------------------------ListAdapter start------------------------------------------------------------------------------------------//
    private val mDataSetObservable = DataSetObservable()

    override fun registerDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.unregisterObserver(observer)
    }

    fun notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged()
    }

    fun notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated()
    }

    override fun areAllItemsEnabled() = true

    override fun isEnabled(position: Int) = true

    /**
     * A null list counts as 0 items, so getItemCount is also 0 before any data is set.
     */
    override fun getCount() = synchronized(lock) {
        list?.let { it.size } ?: 0
    }

    override fun getItem(position: Int): T? {
        // Out-of-range positions yield null instead of throwing; for example, with 3 items,
        // position 3 or -1 returns null.
        return if (count == 0) null else if (position >= 0 && position < this.list!!.size) this.list!![position] else null
    }

    @Suppress("UNCHECKED_CAST") override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: ZZViewHolder<T>? = null
        var convertView = convertView
        // This path always uses view type 0, matching getViewTypeCount of 1, and keeps the holder
        // in the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(0), parent, false)
            viewHolder = getViewHolderByViewType(convertView, 0)
            convertView!!.tag = viewHolder
        } else {
            try {
                // The generic type is not checked at runtime. A tag that cannot be cast, including
                // a missing tag, throws; the exception is swallowed and viewHolder stays null.
                viewHolder = convertView.tag as ZZViewHolder<T>
            } catch (e: Exception) {

            }
        }
        // Inflates a fresh view when the recycled one carried no usable holder.
        if (viewHolder == null) {
            convertView = LayoutInflater.from(parent.context).inflate(getLayoutIdByViewType(0), parent, false)
            viewHolder = getViewHolderByViewType(convertView, 0)
            convertView!!.tag = viewHolder
        }
        viewHolder!!.updateView(position, getItem(position), position == 0, position == count - 1)
        return convertView
    }

    override fun getViewTypeCount() = 1

    override fun isEmpty() = list == null || list!!.size == 0

    /**
     * 追加数据
     *
     * @param newList 新数据
     */
    fun addList(newList: List<T>?) {
        if (newList != null) {
            synchronized(lock) {
                run {
                    // Assigning through the setter here already notifies once before the items are
                    // added.
                    if (list == null) {
                        list = ArrayList()
                    }
                    list!!.addAll(newList)
                    notifyDataSetChanged()
                    notifyListDataSetChanged()
                    update()
                }
            }
        }
    }

    /**
     * 追加数据
     *
     * @param newList 新数据
     */
    fun addList(position: Int, newList: List<T>?) {
        if (newList != null) {
            synchronized(lock) {
                run {
                    if (list == null) {
                        list = ArrayList()
                    }
                    // The position must lie in 0..size, or addAll throws
                    // IndexOutOfBoundsException; an empty list accepts only 0.
                    list!!.addAll(position, newList)
                    notifyDataSetChanged()
                    notifyListDataSetChanged()
                    update()
                }
            }
        }
    }

    /**
     * 替换某一个数据
     *
     * @param t 新数据
     */
    fun replace(position: Int, t: T) {
        if (list != null && position >= 0 && position <= list!!.size - 1) {
            synchronized(lock) {
                list!!.removeAt(position)
                // A null t makes this a plain removal, so the list shrinks by one.
                if (t != null) {
                    list!!.add(position, t)
                }
            }

            notifyDataSetChanged()
            notifyListDataSetChanged()
        }
    }

    /**
     * 移除一个数据
     */
    fun remove(position: Int) {
        if (list != null && position >= 0 && position <= list!!.size - 1) {
            synchronized(lock) {
                list!!.removeAt(position)
            }
            notifyDataSetChanged()
            notifyListDataSetChanged()
            update()
        }
    }

    /**
     * 移除一个数据
     */
    fun remove(t: T?) {
        if (list == null) {
            return
        }
        synchronized(lock) {
            // Removes only the first element equal to t; observers are notified even when nothing
            // matched.
            list!!.remove(t)
        }
        notifyDataSetChanged()
        notifyListDataSetChanged()
        update()
    }

    private fun update() {
        if (emptyView != null) {
            // Shows the empty view exactly when the list is null or has no items.
            emptyView!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * 追加一个T
     */
    fun addT(t: T) {
        // A null item is ignored without notifying.
        if (t != null) {
            synchronized(lock) {
                run {
                    if (list == null) {
                        list = ArrayList()
                    }
                    list!!.add(t)
                }
            }
            notifyDataSetChanged()
            notifyListDataSetChanged()
            update()
        }
    }

    /**
     * 设置没有数据时候的背景
     */
    fun setEmpty(empty: View?) {
        // Only stores the view; its visibility is first set by the next mutation that calls
        // update.
        emptyView = empty
    }
}
