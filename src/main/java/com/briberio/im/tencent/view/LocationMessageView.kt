/*
 * Builds a location message bubble that shows the address as its title and a map image loaded from
 * the given URL.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briberio.im.R
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.utils.Utils
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object LocationMessageView {
    @JvmStatic
    fun showView(param: JSONObject, context: Context): View {
        val address = param.optString("address")

        // 地图图片地址
        val mapUrl = param.optString("mapUrl")
        val view = LayoutInflater.from(context).inflate(R.layout.chat_location_message, null)
        val tvTitle: TextView = view.findViewById(R.id.item_title)
        val imageView: ImageView = view.findViewById(R.id.item_image)
        tvTitle.text = Utils.getStringValue(address)
        NetImageUtil.loadImage(imageView, mapUrl)
        return view
    }
}
