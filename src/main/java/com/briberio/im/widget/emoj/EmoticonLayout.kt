/*
 * Builds the emoticon page in code: an eight-column grid of emoticon strings plus a delete button
 * at the bottom right, drawn over the grid because it is added last. A grid tap passes the tapped
 * string to emoticonListener.onAdd and a button tap calls onDelete; with no listener set, taps do
 * nothing. Each constructor runs initView.
 */
package com.briberio.im.widget.emoj

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

class EmoticonLayout : RelativeLayout {
    var emoticonListener: EmoticonListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = GridLayoutManager(context, 8)
        // The 55dp bottom padding is scrollable space, so the last row can be moved up away from
        // the delete button; with clipToPadding off, items still draw inside the padding while
        // scrolling.
        recyclerView.setPadding(
            SizeUtils.dp2px(10f),
            0,
            SizeUtils.dp2px(10f),
            SizeUtils.dp2px(55f)
        )
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
        addView(recyclerView)
        val emoticonAdapter = EmoticonAdapter()
        recyclerView.adapter = emoticonAdapter
        // Copied into a mutable list, so the adapter gets its own list rather than DefEmoticons'
        // shared one.
        val emotionList = DefEmoticons.emotionList.toMutableList()
        emoticonAdapter.list = emotionList
        emoticonAdapter.setMOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                // The position indexes the adapter's list, so the item is the tapped emoticon
                // string; the !! throws if getItem returns null.
                emoticonListener?.onAdd((adapter as EmoticonAdapter).getItem(position)!!)
            }

            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

            }

        })

        // The delete button is a white rounded frame, 60x40dp, anchored to the bottom right with
        // margins, its icon centred inside.
        val deleteFrame = FrameLayout(context)
        val deleteImage = ImageView(context)
        deleteImage.setImageResource(R.mipmap.icon_del)
        val params = RelativeLayout.LayoutParams(
            SizeUtils.dp2px(60f),
            SizeUtils.dp2px(40f)
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.bottomMargin = SizeUtils.dp2px(20f)
        params.rightMargin = SizeUtils.dp2px(10f)
        deleteFrame.layoutParams = params
        deleteFrame.setBackgroundResource(R.drawable.corner_back_white4)
        deleteImage.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        deleteFrame.setOnClickListener {
            emoticonListener?.onDelete()
        }
        deleteFrame.addView(deleteImage)
        addView(deleteFrame)
    }
}
