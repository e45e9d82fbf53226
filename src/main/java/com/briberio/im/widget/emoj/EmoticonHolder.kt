/*
 * Shows one emoticon: initView binds the row layout once, then each updateView writes the string
 * into its text view.
 */
package com.briberio.im.widget.emoj

import android.view.View
import com.briberio.im.databinding.ItemEmoticonChatBinding
import com.briberio.im.widget.adapter.ZZViewHolder

class EmoticonHolder(itemView: View) : ZZViewHolder<String>(itemView) {
    lateinit var binding: ItemEmoticonChatBinding

    override fun initView(view: View) {
        binding = ItemEmoticonChatBinding.bind(view)
    }

    override fun updateView(position: Int, t: String?) {
       // A null item clears the text.
       binding.emoticonTextView.text = t
    }
}
