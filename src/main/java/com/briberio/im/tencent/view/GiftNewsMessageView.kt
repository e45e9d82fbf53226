/*
 * Turns a red packet claim event or an all-claimed event from a JSON payload into a one-line
 * notice. In a chat row it becomes clickable spanned text, and for list summaries it becomes a
 * plain string with an inline font tag. Both paths choose the sentence by whether endTime is
 * empty, and both replace the sender name with "你" when the owner is the current user. When no
 * ready-made endTimeStr is given, both use getIntervalTime to say how long claiming took. showView
 * also stores a claimed flag of the kind GiftMessageView.showView reads.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.TIMConversationType
import com.briberio.im.basic.UserManager
import com.briberio.im.tencent.adapters.ChatAdapter
import com.briberio.im.tencent.model.CustomMessage
import com.briberio.im.utils.Utils
import com.briberio.im.widget.LinkTouchMovementMethod
import com.briberio.im.widget.NoUnderLineClickSpan

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object GiftNewsMessageView {
    /**
     * Durations are counted in seconds, so DAY is 86400.
     */
    private const val MINUTE = 60
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    // 显示在聊天展示区的视图
    @JvmStatic
    fun showView(param: JSONObject, context: Context, viewHolder: ChatAdapter.ViewHolder, message: CustomMessage) {
        val identify = param.optString("identify")
        val receiveUsers = param.optString("receiveUsers")//接收用户id
        val type = param.optString("type")
        val giftRecordSeq = param.optString("recordSeq")//领取记录id
        // A missing or non-numeric id leaves packageId at 0, and that later skips storing the
        // claimed flag.
        val uniqueId = param.opt("uniqueId").toString()//红包编号
        val endTime = param.optString("endTime")//红包结束时间
        var packageId = 0L
        if (uniqueId.isNotEmpty()) {
            packageId = uniqueId.toLongOrNull() ?: 0L
        }

        val utils = SpanUtils()
        val span = object : NoUnderLineClickSpan() {
            override fun onClick(widget: View) {
                // Taps open the detail screen only for records with a sequence that are not
                // transfers (type "3"), though the span is styled either way. The gift type passed
                // is always "1".
                if (!TextUtils.isEmpty(giftRecordSeq) && "3" != type) {
                    val timMessage = message.message
                    GiftMessageView.startToGiftActivity(context, giftRecordSeq, "1", timMessage, message.isSelf)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文字颜色
                ds.color = Color.parseColor("#FB9F3C")

            }
        }
        var sender = param.optString("sender")
        // Utils.compareIdentify decides ownership here, while getSummary uses a case-insensitive
        // equals instead.
        if (Utils.compareIdentify(identify, UserManager.getIdentify())) {//自己是红包所有者
            sender = "你"
        }

        if (TextUtils.isEmpty(endTime)) {         //领取红包语句
            val typeText = if (type.equals("3", true)) "转账" else "红包"
            val timMessage = message.message
            val conversation = timMessage.conversation
            // Only one-to-one conversations store the flag. It is keyed by the package id as a
            // string, the same key form GiftMessageView.showView reads using msgUniqueId.
            if (conversation.type == TIMConversationType.C2C) {
                if (packageId != 0L) {
                    Utils.putBooleanValue(context, "" + packageId, true)
                }
            }
            // The claimer is "你" when receiveUsers matches the current user, and otherwise comes
            // from the accept field.
            utils.append(if (Utils.compareIdentify(receiveUsers, UserManager.getIdentify())) "你" else param.optString("accept"))
            utils.append("已领取了")
            utils.append(sender)
            utils.append("的")
            // The click span covers only this final word.
            utils.append(typeText).setClickSpan(span)
        } else {      //红包被领完语句
            utils.append(sender)
            utils.append("的红包")

            val endTimeStr = param.optString("endTimeStr")
            // A ready-made endTimeStr wins. Otherwise the time from createTime to endTime is
            // phrased, and with no createTime no time text is added at all.
            if (TextUtils.isEmpty(endTimeStr)) {
                val createTime = param.optString("createTime")
                if (!TextUtils.isEmpty(createTime)) {
                    val startMillis = TimeUtils.string2Millis(createTime)
                    val endMillis = if (TextUtils.isEmpty(endTime)) System.currentTimeMillis() else TimeUtils.string2Millis(endTime)
                    utils.append(getIntervalTime(startMillis, endMillis))
                }
            } else {
                utils.append(endTimeStr)
            }
            // Only "领取详情" carries the click span.
            utils.append("被领完，查看").append("领取详情").setClickSpan(span)
        }
        // The normal bubble is hidden and the notice fills the system message line. The movement
        // method is set before the text so that the click span responds to taps.
        val contentlayout = viewHolder.contentLayout
        contentlayout.visibility = View.GONE
        val systemMsgLayout = viewHolder.systemMessage
        systemMsgLayout.visibility = View.VISIBLE
        viewHolder.systemMessage.setLinkTouchMovementMethod(LinkTouchMovementMethod())
        systemMsgLayout.text = utils.create()
    }


    // 显示在列表的摘要信息
    @JvmStatic
    fun getSummary(param: JSONObject): String {
        val type = param.optString("type")
        val identify = param.optString("identify")
        val endTime = param.optString("endTime")//红包结束时间
        var sender = param.optString("sender")
        if (identify.equals(UserManager.getIdentify(), true)) {//自己是红包所有者
            sender = "你"
        }

        val builder = StringBuilder()
        if (TextUtils.isEmpty(endTime)) {         //领取红包语句
            val receiveUsers = param.optString("receiveUsers")//接收用户id
            builder.append(if (Utils.compareIdentify(receiveUsers, UserManager.getIdentify())) "你" else param.optString("accept"))
            builder.append("已领取了")
            builder.append(sender)
            builder.append("的")
            val typeText = if (type.equals("3", true)) "转账" else "红包"
            // The font tag mirrors the span color but carries no click action.
            builder.append("<font color='#FB9F3C'>").append(typeText).append("</font>")
        } else {            //红包被领完语句
            builder.append(sender)
            builder.append("的红包")
            val endTimeStr = param.optString("endTimeStr")
            if (TextUtils.isEmpty(endTimeStr)) {
                val createTime = param.optString("createTime")
                if (!TextUtils.isEmpty(createTime)) {
                    val startMillis = TimeUtils.string2Millis(createTime)
                    val endMillis = if (TextUtils.isEmpty(endTime)) System.currentTimeMillis() else TimeUtils.string2Millis(endTime)
                    builder.append(getIntervalTime(startMillis, endMillis))
                }
            } else {
                builder.append(endTimeStr)
            }
            builder.append("被领完")
        }
        return builder.toString()
    }

    /**
     * Works on the absolute difference in whole seconds, so argument order doesn't matter, and
     * picks the largest unit strictly exceeded, rounding up. For example, 3700 s gives "2小时内",
     * while exactly 3600 s is not over HOUR and gives "在60分钟内". Anything under one second reads
     * "在1秒内".
     */
    fun getIntervalTime(start: Long, end: Long): String {
        val durtime = Math.abs((end - start) / 1000).toInt()
        return when {
            durtime > DAY -> String.format("%d天内", getCountTime(durtime, DAY))
            durtime > HOUR -> String.format("%d小时内", getCountTime(durtime, HOUR))
            durtime > MINUTE -> String.format("在%d分钟内", getCountTime(durtime, MINUTE))
            durtime < 1 -> "在1秒内"
            else -> String.format("在%d秒内", durtime)
        }

    }

    /**
     * Ceiling division for non-negative inputs: 90 with unit 60 gives 1 with remainder 30, so the
     * result is 2.
     */
    private fun getCountTime(ts: Int, unit: Int): Int {
        var res = ts / unit
        res = if (ts % unit > 0) res + 1 else res
        return res
    }

}
