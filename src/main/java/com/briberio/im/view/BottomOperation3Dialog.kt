/*
 * Shows a bottom dialog with an optional title, a cancel button and a list of options, and reports
 * the tapped option's position before closing. Setters for title, options and text colour can be
 * called before or after the dialog is created. Before creation they only store values, and
 * onCreate applies them. After creation they also update the views. Each row uses its own
 * OperationBean colour when set, else the dialog-wide colour, and shows an icon only when it has a
 * non-zero resource id.
 */
package com.briberio.im.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.briberio.im.R
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class BottomOperation3Dialog(context: Context) : BottomDialog(context), AdapterView.OnItemClickListener {
    /**
     * Dialog-wide default row colour, used for any OperationBean whose textColor is null.
     */
    private var textColor: Int = Color.parseColor("#333333")
    private var titleText: String? = null
    private var options: List<OperationBean>? = null
    private var listView: ListView? = null
    private var titleTextView: TextView? = null
    private var dividerView: View? = null
    private var adapter: OperationAdapter? = null
    private var optionListener //操作项监听
            : OnOptionListener? = null

    /**
     * Once onCreate has run, rows are redrawn through the adapter, so the new colour is used for
     * every row without its own colour.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        if (listView != null) {
            adapter!!.notifyListDataSetChanged()
        }
    }

    /**
     * An empty or null title hides both the title and its divider, so the list starts directly
     * below the dialog's top.
     */
    fun setTitleText(titleText: String?) {
        this.titleText = titleText
        if (titleTextView != null) {
            titleTextView!!.visibility = if (TextUtils.isEmpty(titleText)) View.GONE else View.VISIBLE
            dividerView!!.visibility = if (TextUtils.isEmpty(titleText)) View.GONE else View.VISIBLE
            titleTextView!!.text = titleText
        }
    }

    /**
     * Builds the views and then replays the values stored by the setters, which lets callers
     * configure the dialog before it is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(context, R.layout.dialog_bottom_operation2, null)
        listView = contentView.findViewById(R.id.operation_listView)
        titleTextView = contentView.findViewById(R.id.title_textView)
        dividerView = contentView.findViewById(R.id.title_divider)
        val cancelTextView = contentView.findViewById<TextView>(R.id.pop_cancel)
        cancelTextView.setOnClickListener { dismiss() }
        adapter = OperationAdapter()
        if (options != null) {
            adapter!!.setList(options)
        }
        // A colour of 0 set before creation stands for "use the theme green". Such a value set
        // after creation is not replaced.
        if (textColor == 0) {
            textColor = context.resources.getColor(R.color.color_theme_green)
        }
        // Reapplies a title given before the views existed; a null title leaves the title and
        // divider hidden.
        setTitleText(titleText)
        listView?.adapter = adapter
        listView?.onItemClickListener = this
        setView(contentView)
    }

    /**
     * Before onCreate the list is only kept and is handed to the adapter when the adapter is made.
     */
    fun setOptions(options: List<OperationBean>?) {
        this.options = options
        if (listView != null) {
            adapter!!.setList(options)
        }
    }

    fun setOptionListener(optionListener: OnOptionListener?) {
        this.optionListener = optionListener
    }

    /**
     * The listener gets the row position, which matches the index in the options list, and the
     * dialog closes whether or not a listener is set.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (optionListener != null) {
            optionListener!!.onClickOption(position)
        }
        dismiss()
    }

    interface OnOptionListener {
        fun onClickOption(position: Int)
    }

    inner class OperationAdapter : ZZAdapter<OperationBean>() {
        override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<OperationBean> {
            return OperationHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_operation3
        }
    }

    inner class OperationHolder(itemView: View) : ZZViewHolder<OperationBean>(itemView) {
        var textView: TextView? = null
        private var picImageView: ImageView? = null
        override fun initView(view: View) {
            textView = view.findViewById(android.R.id.text1)
            picImageView = view.findViewById(R.id.icon_image)
        }

        /**
         * A colour on the bean wins over the dialog colour. For example, a bean with textColor
         * null is drawn in the dialog's colour.
         */
        override fun updateView(position: Int, operationBean: OperationBean?) {
            textView!!.setTextColor(operationBean?.textColor ?: textColor)
            textView!!.text = operationBean?.text
            // A resId of 0 means no icon. A bean built with only text therefore has its image
            // hidden, and any other value is loaded as an image resource.
            if (operationBean != null && operationBean.resId == 0) {
                picImageView!!.visibility = View.GONE
            } else {
                picImageView!!.visibility = View.VISIBLE
                picImageView!!.setImageResource(operationBean!!.resId)
            }
        }
    }

    /**
     * One row's data: label, optional colour override and optional icon resource, where 0 means
     * none.
     */
    class OperationBean {
        var text: String
        var textColor: Int? = null
        var resId = 0
        constructor(text: String) {
            this.text = text
        }

        constructor(text: String, resId: Int) : this(text) {
            this.resId = resId
        }
    }
}
