/*
 * Renders a finished or missed audio or video call as a call bubble. It reuses the voice message
 * layouts, hides the duration and tag widgets, and shows a status text instead. The icon depends
 * on call type, side and outcome, while the status text depends on outcome. The first render of
 * each message posts a ChatOverEvent for the room id, and customInt is then set to -1 so later
 * rebinds do not post it again.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.TIMMessage
import com.briberio.im.R
import com.briberio.im.activity.news.entity.ChatOverEvent
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object LiveMissMessageView {
    @JvmStatic
    fun showView(param: JSONObject, message: TIMMessage, context: Context, isSelf: Boolean): View {
        // （1、取消，2、拒绝，3、通话时长
        val newsState: String = "" + param.opt("newsState").toString()
        val addRoomId: String = "" + param.opt("addRoomId").toString()
        //1 视频，2语音
        val playState: String = "" + param.opt("playState").toString()
        val timeStr: String = "" + param.opt("timeStr").toString()

        if (message.customInt != -1) EventBus.getDefault().post(ChatOverEvent(addRoomId, true))
        message.customInt = -1
        val sb = StringBuilder()
        val view: View = if (isSelf) {
            LayoutInflater.from(context).inflate(R.layout.chat_voice_right, null)
        } else {
            // Only the other party's bubble gets this prefix, so a rejected incoming call reads
            // "对方已拒绝" while the own bubble reads "已拒绝".
            sb.append("对方")
            LayoutInflater.from(context).inflate(R.layout.chat_voice_left, null)
        }
        val cancelTime: TextView = view.findViewById(R.id.cancel_str)
        val voiceTime: TextView = view.findViewById(R.id.voice_time)
        val voiceTag: ImageView = view.findViewById(R.id.voice_tag)
        val voicePlay: ImageView = view.findViewById(R.id.voice_play)
        voiceTag.visibility = View.GONE
        cancelTime.visibility = View.VISIBLE
        voicePlay.background = null
        voiceTime.visibility = View.GONE
        // With the background cleared, the icon keeps its own size in both
        // directions.
        var lp = voicePlay.layoutParams
        if (lp == null) {
            lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        voicePlay.layoutParams = lp
        var imgResource = 0
        // Own bubbles always use the white icon for the call type. The other side uses red for a
        // cancelled or rejected call and green for a completed one.
        when (playState) {
            "1" -> if (isSelf) {
                imgResource = R.mipmap.shipin_white
            } else {
                when (newsState) {
                    "1" -> imgResource = R.mipmap.shipin_red
                    "2" -> imgResource = R.mipmap.shipin_red
                    "3" -> imgResource = R.mipmap.shipin_green
                }
            }
            "2" -> if (isSelf) {
                imgResource = R.mipmap.yuyintonghua_white
            } else {
                when (newsState) {
                    "1" -> imgResource = R.mipmap.yuyin_red
                    "2" -> imgResource = R.mipmap.yuyin_red
                    "3" -> imgResource = R.mipmap.yuyintonghua_green
                }
            }
        }
        voicePlay.setImageResource(imgResource)
        when (newsState) {
            "1" -> {
                sb.append("已取消")
                cancelTime.text = sb
            }
            "2" -> {
                sb.append("已拒绝")
                cancelTime.text = sb
            }
            "3" -> cancelTime.text = "通话时长$timeStr"
        }
        return view
    }
}
