/*
 * Builds the chat bubble for a complaint notice. The layout is inflated without a parent, widened
 * to screen width minus 40dp, and filled directly from the JSON object. Text fields use optString
 * and time fields use optLong, so a missing key shows as empty text or passes 0 to ZZDate.getTime
 * instead of throwing.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.utils.ZZDate
import org.json.JSONObject

object ComplainMessageView {
    @JvmStatic
    fun showView(obj: JSONObject, context: Context): View {
        val layout = LayoutInflater.from(context).inflate(R.layout.chat_complain_message, null)
        var params = layout.layoutParams
        if (params == null) {
            params = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
        layout.layoutParams = params
        val titleTextView: TextView = layout.findViewById(R.id.title_textView)
        val timeTextView: TextView = layout.findViewById(R.id.time_textView)
        val contentTextView: TextView = layout.findViewById(R.id.content_textView)
        val typeTextView:TextView = layout.findViewById(R.id.type_textView)
        val complainTimeTextView:TextView = layout.findViewById(R.id.complain_time_textView)
        val remarkTextView:TextView = layout.findViewById(R.id.remark_textView)

        titleTextView.text = obj.optString("title")
        // handleTime and createTime are both read as longs and formatted by ZZDate.getTime. The
        // header shows month, day, hour and minute, while the complaint-time line adds seconds.
        timeTextView.text = ZZDate.getTime("MM月dd日 HH:mm",obj.optLong("handleTime"))
        contentTextView.text = obj.optString("content")
        typeTextView.text = "投诉类型：${obj.optString("type")}"
        complainTimeTextView.text = "投诉时间：${ZZDate.getTime("MM-dd HH:mm:ss",obj.optLong("createTime"))}"
        remarkTextView.text = "备注：${obj.optString("remark")}"

        return layout
    }
}
