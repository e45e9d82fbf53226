/*
 * Builds the chat bubble for a red packet or transfer custom message from its JSON payload, and
 * also provides a click helper and a status-label lookup. showView first reads a stored flag for
 * the message. When the flag is set, it writes -1 into the message's customInt before drawing, so
 * the received look follows from that change. The customInt values -2 and -1 select expired and
 * received styling. The status constants below are the codes getGiftText maps to labels.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.TIMMessage
import com.briberio.im.R
import com.briberio.im.activity.news.GiftDetailActivity
import com.briberio.im.activity.news.entity.MessageCancelEvent
import com.briberio.im.tencent.model.CustomMessage
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.utils.Utils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object GiftMessageView {

    /**
     * Status codes accepted by getGiftText; any other value falls back to the same label as
     * NORMAL.
     */
    const val NORMAL = 0
    const val RECEIVE = 1
    const val EXPIRED = 2
    const val NO_PERMISSION = 3
    const val RECEIVE_END = 4

    @JvmStatic
    fun showView(param: JSONObject, context: Context, message: CustomMessage): View? {
        var content = param.optString("content")
        var giftType = param.optString("type")
        val money = param.optString("money")
        // An empty result defaults the type to "1". Since only "3" selects the transfer layout,
        // this default lands in the red packet branch.
        val formattedType = Utils.getStringValue(giftType)
        giftType = if (formattedType.isEmpty()) {
            "1"
        } else {
            giftType
        }
        var view: View? = null
        val timMessage = message.message
        // The stored boolean is keyed by the message's msgUniqueId as a string, and
        // GiftNewsMessageView writes such flags in one-to-one chats. Once it is set, customInt is
        // forced to -1, which overrides an earlier -2. The change stays on the TIMMessage object
        // after this call.
        val hadReceive = Utils.getBooleanValue(context, "" + timMessage.msgUniqueId)
        if (hadReceive) {
            // -1 marks the message as already received
            timMessage.customInt = -1
        }
        val self = message.isSelf
        // Type "3" is a transfer. The title shows the amount, and the subtitle shows either the
        // payload text or a status line.
        if (giftType.equals("3", true)) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_gift_message, null)
            val hbImg = view.findViewById<ImageView>(R.id.hb_img)
            val hbTitle = view.findViewById<TextView>(R.id.hb_title)
            val hbContent = view.findViewById<TextView>(R.id.hb_content)
            val hbStatu = view.findViewById<TextView>(R.id.hb_statu)
            val statusContent = content
            hbTitle.text = statusContent
            try {
                // For money "5" this gives "¥5.00". An empty or non-numeric value makes toFloat
                // throw, and the raw text is then shown after the sign.
                hbTitle.text = String.format("¥%.2f", money.toFloat())
            } catch (e: Exception) {
                hbTitle.text = "¥$money"
            }
            // This default wording only survives in the normal state, because the -2 and -1
            // branches below replace content.
            if (statusContent.isEmpty()) {
                content = if (self) "转账给" + message.friendName else "转账给你"
            }
            // -2 means expired and -1 means received. Both use the faded background and the done
            // icon, and any other value uses the active style.
            when (timMessage.customInt) {
                -2 -> {
                    if (self) {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb1)
                    } else {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb_f)
                    }
                    val icon = context.resources.getDrawable(R.drawable.icon_zzcg)
                    hbImg.setImageDrawable(icon)
                    content = "转账已过期"
                }
                -1 -> {
                    if (self) {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb1)
                    } else {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb_f)
                    }
                    val icon = context.resources.getDrawable(R.drawable.icon_zzcg)
                    hbImg.setImageDrawable(icon)
                    content = if (self) {
                        "已存入对方零钱中"
                    } else {
                        "已存入零钱中"
                    }
                }
                else -> {
                    if (self) {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb1_t)
                    } else {
                        view.background = context.resources.getDrawable(R.drawable.bg_hb)
                    }
                    val icon = context.resources.getDrawable(R.drawable.icon_zz)
                    hbImg.setImageDrawable(icon)
                }
            }
            hbContent.text = content
            hbStatu.text = "转账"
        } else {
            // Every other type is a red packet. Which label and side views show depends on whether
            // the current user sent it.
            view = LayoutInflater.from(context).inflate(R.layout.chat_gift_new, null)
            val hbTitle = view.findViewById<TextView>(R.id.hb_title)
            val hbContent = view.findViewById<TextView>(R.id.hb_content)
            val giftLayout = view.findViewById<LinearLayout>(R.id.linear)
            val selfText = view.findViewById<TextView>(R.id.self)
            val friendText = view.findViewById<TextView>(R.id.friend)
            val friendOut = view.findViewById<TextView>(R.id.friend_out)
            val selfOut = view.findViewById<TextView>(R.id.self_out)
            val appointAvatar = view.findViewById<ImageView>(R.id.appoint_avatar)
            val belongAvatar = param.optString("belongAvatar")
            // Using INVISIBLE rather than GONE keeps the avatar's space in the layout.
            if (TextUtils.isEmpty(belongAvatar)) {
                appointAvatar.visibility = View.INVISIBLE
            } else {
                NetImageUtil.loadImage(appointAvatar, belongAvatar, R.drawable.head_wdl)
                appointAvatar.visibility = View.VISIBLE
            }
            hbTitle.text = content
            if (self) {
                selfText.visibility = View.VISIBLE
                friendText.visibility = View.GONE
                selfOut.visibility = View.GONE
                friendOut.visibility = View.VISIBLE
                // Without a -1 mark, hbContent keeps the text from the freshly inflated layout.
                if (timMessage.customInt == -1) {
                    hbContent.text = "红包已被领取"
                    giftLayout.background = context.resources.getDrawable(R.drawable.pic_gift_r2)
                } else {
                    giftLayout.background = context.resources.getDrawable(R.drawable.pic_gift_r)
                }
            } else {
                selfText.visibility = View.GONE
                friendText.visibility = View.VISIBLE
                selfOut.visibility = View.VISIBLE
                friendOut.visibility = View.GONE
                if (timMessage.customInt == -1) {
                    hbContent.text = "红包已被领取"
                    giftLayout.background = context.resources.getDrawable(R.drawable.pic_gift_l2)
                } else {
                    giftLayout.background = context.resources.getDrawable(R.drawable.pic_gift_l)
                }
            }
        }
        // Both branches inflate a layout, so the returned view is not null even though the return
        // type allows it.
        return view
    }

    /**
     * Posts the hide_input event first, then starts GiftDetailActivity with the record sequence,
     * the sender flag and the gift type as extras.
     */
    fun startToGiftActivity(context: Context, recordSeq: String, finalGiftType: String, message: TIMMessage, isSelf: Boolean) {
        EventBus.getDefault().post(MessageCancelEvent(message, "hide_input"))
        val intent = Intent(context, GiftDetailActivity::class.java)
        intent.putExtra("recordSeq", recordSeq)
        intent.putExtra("isSelf", isSelf)
        intent.putExtra("finalGiftType", finalGiftType)
        Utils.startActivity(context, intent)
    }

    @JvmStatic
    fun getGiftText(type: Int, isSelf: Boolean, isFriend: Boolean): String {
        when (type) {
            NORMAL -> return "查看红包"
            RECEIVE -> return "已领取"
            EXPIRED -> return "已过期"
            NO_PERMISSION -> return "仅指定成员领取"
            // When isFriend is true, the label depends on isSelf: for example, (4, true, true)
            // gives "已被领取" and (4, false, true) gives "已领取". When isFriend is false, the label is
            // "已被领完" whatever isSelf is.
            RECEIVE_END -> return if (isFriend) {
                if (isSelf) "已被领取" else "已领取"
            } else {
                "已被领完"
            }
            else -> return "查看红包"
        }
    }
}
