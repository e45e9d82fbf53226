/*
 * Displays, as a vertical list, the reasons an account deletion request cannot go ahead. onCreate
 * gives the RecyclerView a linear layout manager and a divider of width 1 in the line color, then
 * hands a ReasonAdapter the list built by getReasonList. Each entry is a map, and ReasonHolder
 * reads its "title" and "content" keys into the two text views of item_result_reason.
 */
package com.briberio.im.activity.login

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.briberio.im.R
import com.briberio.im.basic.BaseActivity
import com.briberio.im.databinding.ActivityDeleteResultBinding
import com.briberio.im.databinding.ItemResultReasonBinding
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class DeleteResultActivity : BaseActivity<ActivityDeleteResultBinding>() {
    override fun onTitle(): String = "注销账号"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_result)

        bindingView.reasonRecycler.run {
            layoutManager = LinearLayoutManager(this@DeleteResultActivity)
            addItemDecoration(
                CommItemDecoration.createVertical(
                    this@DeleteResultActivity,
                    this@DeleteResultActivity.resources.getColor(
                        R.color.color_line
                    ), 1
                )
            )
            val adapter = ReasonAdapter()
            setAdapter(adapter)
            adapter.setList(getReasonList())
        }
    }

    /**
     * It returns a list holding one map, so the list shows exactly one row.
     */
    private fun getReasonList(): List<Map<String, String>> {
        val list = mutableListOf<Map<String, String>>()
        list.add(
            mapOf(
                "title" to "账号注册时间未满6个月",
                "content" to "请先确认账号注册时间已满足6个月，再申请注销账号"
            )
        )

        return list
    }


    class ReasonAdapter : ZZAdapter<Map<String, String>>() {
        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<Map<String, String>> {
            return ReasonHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_result_reason
        }
    }

    class ReasonHolder(itemView: View) : ZZViewHolder<Map<String, String>>(itemView) {
        private lateinit var binding: ItemResultReasonBinding
        override fun initView(view: View) {
            // The binding is stored in the lateinit field here, so updateView needs initView to
            // have run first, or reading the field throws.
            binding = ItemResultReasonBinding.bind(view)
        }

        /**
         * The item must not be null, because the double-bang throws on null. A missing key yields
         * a null lookup, which leaves that text view empty.
         */
        override fun updateView(position: Int, t: Map<String, String>?) {
            binding.titleTextView.text = t!!["title"]
            binding.contentTextView.text = t["content"]
        }
    }
}
