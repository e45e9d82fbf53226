/*
 * Builds a product card for a shop goods message from the JSON fields name, price, image,
 * description and url, and opens ShopGoodsActivity on tap. The click passes the url and a title
 * derived from the sender. The sender value is captured when the view is built but used only when
 * it is clicked.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briberio.im.R
import com.briberio.im.activity.news.util.JZMServiceUtil
import com.briberio.im.activity.shop.ShopGoodsActivity
import com.briberio.im.utils.NetImageUtil
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ShopGoodsMessageView {
    @JvmStatic
    fun showView(param: JSONObject, context: Context?, sender: String?): View {
        val name = param.optString("name")
        val price = param.optString("price")
        val image = param.optString("image")
        val description = param.optString("description")
        val url = param.optString("url")
        val view = LayoutInflater.from(context).inflate(R.layout.item_msg_shop_goods, null)
        val goods_name = view.findViewById<TextView>(R.id.goods_name)
        goods_name.text = name
        val goods_price = view.findViewById<TextView>(R.id.goods_price)
        goods_price.text = price
        val goods_describe = view.findViewById<TextView>(R.id.goods_describe)
        goods_describe.text = description
        // Missing fields read as empty strings. An empty description hides its line, while empty
        // name and price lines stay visible.
        goods_describe.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
        val logoView = view.findViewById<ImageView>(R.id.goods_logo)
        NetImageUtil.loadImage(logoView, image, R.mipmap.icon_default_pic)
        view.setOnClickListener { v: View -> onClick(v, url, sender) }
        return view
    }

    fun onClick(v: View, url: String?, sender: String?) {
        val intent = Intent(v.context, ShopGoodsActivity::class.java)
        intent.putExtra("url", url)
        // sender must be non-null when the card is tapped; otherwise the !! throws a
        // NullPointerException.
        intent.putExtra("title", JZMServiceUtil.getServiceName(sender!!))
        v.context.startActivity(intent)
    }
}
