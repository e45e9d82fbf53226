/*
 * Renders a group call notice as a plain text bubble. On the first render of a message, it records
 * the group in a locally stored list if the current user is among the called users. customInt on
 * the underlying message acts as a processed marker: any value other than -1 means the side effect
 * has not run yet, and the method sets it to -1 before returning so later rebinds skip it.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.briberio.im.R
import com.briberio.im.basic.UserManager
import com.briberio.im.tencent.model.CustomMessage
import com.briberio.im.utils.Utils
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object GroupCallMessageView {
    @JvmStatic
    fun showView(actionParam: JSONObject, context: Context, message: CustomMessage): View {
        val view = if (message.isSelf) {
            LayoutInflater.from(context).inflate(R.layout.chat_text_right, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.chat_text_left, null)
        }
        val userId = actionParam.getString("user_id")
        val calledUserIds = Utils.strToList(Utils.getServiceUserId(userId))
        val selfUserId = UserManager.getUserId()
        val conversation = message.message.conversation
        val peer = conversation.peer
        if (message.message.customInt != -1) {
            if (calledUserIds.contains(selfUserId)) {
                val str = Utils.getString(context, "chat_group_call_list")
                val callGroupIds = Utils.strToList(str)
                // The peer is added only if absent, so repeated notices for one group leave no
                // duplicates in the stored list.
                if (!callGroupIds.contains(peer)) {
                    callGroupIds.add(peer)
                    Utils.putString(context, "chat_group_call_list", Utils.listToString(callGroupIds))
                }
            }
        }
        val content = actionParam.getString("content")
        val contentView: TextView = view.findViewById(R.id.content)
        contentView.text = content
        message.message.customInt = -1
        return view
    }
}
