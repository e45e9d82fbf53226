/*
 * Builds the chat bubble for a group news message. The sender side picks the right- or left-hand
 * layout. The title, content and a single image are read from a JSON object nested as a string
 * under "msg".
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briberio.im.R
import com.briberio.im.utils.NetImageUtil
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object GroupAralMessageView {
    @JvmStatic
    fun showView(actionParam: JSONObject, context: Context, isSelf: Boolean): View {
        val msg = actionParam.optString("msg")
        // The "msg" value is itself JSON text. A missing key gives an empty string, which
        // JSONObject rejects with a JSONException.
        val newsJson = JSONObject(msg)

        val view = if (isSelf) {
            LayoutInflater.from(context).inflate(R.layout.chat_group_news_r, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.chat_group_news_l, null)
        }

        val titleView: TextView = view.findViewById(R.id.item_title)
        val contentView: TextView = view.findViewById(R.id.item_content)
        val imageView: ImageView = view.findViewById(R.id.item_image)

        titleView.text = newsJson.optString("title")
        contentView.text = newsJson.optString("content")
        var imageUrl = newsJson.optString("images")
        if (!TextUtils.isEmpty(imageUrl)) {
            // "images" may hold several comma-separated URLs and only the first is shown, so
            // "a.jpg,b.jpg" becomes "a.jpg".
            if (imageUrl.contains(",")) {
                val img = imageUrl.split(",").toTypedArray()
                imageUrl = img[0]
            }
        }
        imageView.visibility = if (TextUtils.isEmpty(imageUrl)) View.GONE else View.VISIBLE
        NetImageUtil.loadImage(imageView, imageUrl, R.mipmap.icon_default_pic)
        return view
    }
}
