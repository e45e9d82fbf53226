/*
 * Shows a group management notice as a text bubble, always on the left-hand layout, since the
 * method takes no sender side.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.briberio.im.R
import kotlin.jvm.JvmStatic

object GroupManagerMessageView {
    @JvmStatic
    fun showView(context: Context, msg: String?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.chat_text_left, null)
        val contentView: TextView = view.findViewById(R.id.content)
        contentView.text = msg
        return view
    }
}
