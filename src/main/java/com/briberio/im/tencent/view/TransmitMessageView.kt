/*
 * Renders forwarded chat records in two layouts. One is a bundle with a title, a short preview
 * list and a total count. The other shows a name, avatar, time and amount read straight from the
 * JSON. For the bundle, the "content" field is JSON text that Gson turns into a TransmitEntity.
 * Its messageList feeds TransmitAdapter, whose TransmitHolder draws each row as a sender name plus
 * a summary.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.briberio.im.R
import com.briberio.im.activity.news.entity.TransmitEntity
import com.briberio.im.activity.news.entity.TransmitMessageEntity
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object TransmitMessageView {
    @JvmStatic
    fun showView(jsonObject: JSONObject, context: Context): View {
        // getString throws JSONException when "content" is absent, and the value is parsed as a
        // nested JSON document.
        val content = jsonObject.getString("content")
        val view = LayoutInflater.from(context).inflate(R.layout.item_transmit_message, null)

        val entity = Gson().fromJson(
            content, TransmitEntity::class.java
        )

        val titleTextView = view.findViewById<TextView>(R.id.title_textView)
        titleTextView.text = entity.title
        val recyclerView = view.findViewById<RecyclerView>(R.id.message_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = TransmitAdapter()
        recyclerView.adapter = adapter
        val messageList = entity.messageList
        adapter.setList(messageList)

        val countTextView = view.findViewById<TextView>(R.id.message_count)
        // The count covers the whole list while the adapter shows at most four rows, so seven
        // records give four rows and "共7条聊天记录". A null list counts as 0.
        countTextView.text = String.format(
            "共%d条聊天记录",
            if (messageList == null) 0 else messageList.size
        )

        return view
    }

    @JvmStatic
    fun showOtherView(jsonObject: JSONObject, context: Context): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_transmit_from_other, null)
        var textView: TextView = view.findViewById(R.id.name_textView)
        textView.text = jsonObject.getString("name")
        val avatarView = view.findViewById<ImageView>(R.id.avatar_imageView)
        NetImageUtil.loadRoundAvatar(avatarView, jsonObject.getString("avatar"))
        textView = view.findViewById(R.id.time_textView)
        textView.text = jsonObject.getString("time")
        textView = view.findViewById(R.id.amount_textView)
        // All four keys are read with getString, so any missing one throws. The amount gets a
        // leading plus sign, so "5" becomes "+5".
        textView.text = String.format("+%s", jsonObject.getString("amount"))
        return view
    }

    class TransmitAdapter : ZZAdapter<TransmitMessageEntity?>() {
        /**
         * Caps the row count at four whatever the superclass reports, which keeps the preview
         * short.
         */
        override fun getCount(): Int {
            val count = super.getCount()
            return if (count > 4) 4 else count
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_message_custome_transmit
        }

        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<TransmitMessageEntity?> {
            return TransmitHolder(view)
        }
    }

    class TransmitHolder(itemView: View?) :
        ZZViewHolder<TransmitMessageEntity?>(itemView!!) {
        private var messageText: TextView? = null

        override fun initView(view: View) {
            messageText = view.findViewById(R.id.message_textView)
        }

        override fun updateView(position: Int, t: TransmitMessageEntity?) {
            var messageContent: String? = ""
            // Type 0 shows the text content and type 1 shows the image placeholder "[图片]". Any
            // other type leaves the summary empty after the sender name and full-width colon.
            when (t?.type) {
                0 -> messageContent = t?.content
                1 -> messageContent = "[图片]"
                else -> {}
            }

            messageText!!.text = String.format("%s：%s", t?.senderName,messageContent)
        }

    }
}
