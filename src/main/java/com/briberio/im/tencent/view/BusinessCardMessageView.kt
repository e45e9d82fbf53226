/*
 * Builds a contact-card bubble for a chat message by reusing the group-member item layout. Avatar,
 * userName and yxNum are read from the JSON object, the width is fixed at screen width minus 40dp,
 * and isSelf picks the bubble side. The view is display-only, with no click handling attached
 * here.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.RoundImageView
import org.json.JSONObject

object BusinessCardMessageView {
    @JvmStatic
    fun showView(obj: JSONObject, context: Context, isSelf: Boolean): View {
        // optString gives an empty string for a missing key and the text of a non-string value.
        val avatar = obj.optString("avatar")
        val name = obj.optString("userName")
        val id = obj.optString("yxNum")
        val layout = LayoutInflater.from(context).inflate(R.layout.item_group_member_new, null)
        var params = layout.layoutParams
        if (params == null) {
            params = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        }
        layout.layoutParams = params
        val imageView: RoundImageView = layout.findViewById(R.id.item_photo)
        val nameTextView: TextView = layout.findViewById(R.id.item_name)
        val idTextView: TextView = layout.findViewById(R.id.tv_userid)
        // For the sender's own messages, the blue right-hand bubble gets white name and ID text.
        // Otherwise the layout's default text colors stay on a white left bubble.
        if (isSelf) {
            layout.setBackgroundResource(R.drawable.chat_right_blue)
            nameTextView.setTextColor(Color.WHITE)
            idTextView.setTextColor(Color.WHITE)
        } else {
            layout.setBackgroundResource(R.drawable.chat_left_white)
        }
        val divider: View = layout.findViewById(R.id.divider)
        // The divider from the member-list layout is hidden, so the card shows no separator line.
        divider.visibility = View.GONE
        nameTextView.text = name
        // A missing yxNum leaves only the label, because optString returns an empty string.
        idTextView.text = "ID： $id"
        NetImageUtil.loadRoundAvatar(imageView, avatar)
        return layout
    }
}
