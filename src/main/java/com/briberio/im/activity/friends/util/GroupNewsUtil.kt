/*
 * Builds the display text for group notification entries: a styled sentence saying who did what to
 * whom, and a plain status label. getReasonByType resolves two display names from the entity, one
 * from linkId and one from userId. It wraps each name that is not the current user in a colored
 * click span that opens that user's one-to-one detail page. The entity's type then picks the
 * sentence template. getGroupStateText works independently, mapping the entity's status to a
 * label. Both read only the entity plus the user and member caches, and keep no state between
 * calls.
 */
package com.briberio.im.activity.friends.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.tencent.TIMConversationType
import com.briberio.im.activity.friends.entity.GroupNewEntity
import com.briberio.im.basic.MemberManager
import com.briberio.im.basic.UserManager
import com.briberio.im.tencent.util.GroupMemberDetailUtil
import com.briberio.im.utils.Utils
import com.briberio.im.widget.NoUnderLineClickSpan
import kotlin.jvm.JvmStatic

/**
 * Type codes (invite, join request, clone, dissolve, kick, leave) and status codes are separate
 * numbering spaces that both reuse 1 to 7. Equal values such as 同意 and 被邀请加群 therefore never
 * clash, because getReasonByType matches only type and getGroupStateText matches only status.
 */
object GroupNewsUtil {
    /**
     * 待验证
     */
    const val 待验证 = 1

    /**
     * 待审核
     */
    const val 待审核 = 4

    /**
     * 邀请加群
     */
    private const val 邀请加群 = 1

    /**
     * 被邀请加群
     */
    private const val 被邀请加群 = 2

    /**
     * 拒绝
     */
    private const val 拒绝 = 3

    /**
     * 同意
     */
    private const val 同意 = 2

    /**
     * 已过期
     */
    private const val 已过期 = 7

    /**
     * 我申请加群
     */
    private const val 我申请加群 = 3

    /**
     * 群克隆
     */
    private const val 群克隆 = 4

    /**
     * 群解散
     */
    private const val 群解散 = 5

    /**
     * 已加入
     */
    private const val 已加入 = 5

    /**
     * 未通过
     */
    private const val 未通过 = 6

    /**
     * 被踢出群
     */
    private const val 被踢出群 = 6

    /**
     * 退出群聊
     */
    private const val 退出群聊 = 7


    /**
     * Returns the entity's notification sentence as spannable text, with clickable names where the
     * person is someone other than the current user.
     */
    @JvmStatic
    fun getReasonByType(entity: GroupNewEntity): SpannableStringBuilder {
        var linkName: String? = null
        // Each name is resolved in priority order: "你" for the current user, then the friend
        // remark, then the username within this group, then the name stored on the entity.
        if (UserManager.getUserId() == entity.linkId) {
            linkName = "你"
        }

        if (linkName == null) {
            val friendMember = MemberManager.getFriendMember(Utils.getTencentUserId(entity.linkId))
            if (friendMember != null) {
                linkName = friendMember.remark
            }
        }

        // This uses isEmpty rather than a null check, so a friend whose remark is empty still
        // falls through to the group username.
        if (TextUtils.isEmpty(linkName)) {
            val member =
                MemberManager.getGroupMember(Utils.getTencentGroupId(entity.groupId), Utils.getTencentUserId(entity.linkId))
            if (member != null) {
                linkName = member.username
            }
        }
        if (TextUtils.isEmpty(linkName)) {
            linkName = entity.linkName
        }


        // The same fallback chain as above, applied to userId, gives the actor named by most
        // templates.
        var name: String? = null
        if (UserManager.getUserId() == entity.userId) {
            name = "你"
        }

        if (name == null) {
            val friendMember = MemberManager.getFriendMember(Utils.getTencentUserId(entity.userId))
            if (friendMember != null) {
                name = friendMember.remark
            }
        }

        if (TextUtils.isEmpty(name)) {
            val groupMember =
                MemberManager.getGroupMember(Utils.getTencentGroupId(entity.groupId), Utils.getTencentUserId(entity.userId))
            if (groupMember != null) {
                name = groupMember.username
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = entity.name
        }

        val builder = SpanUtils()

        var fromClickSpan: NoUnderLineClickSpan? = null
        // The current user's own name gets no span, so "你" renders as plain text. For a null
        // linkName, equals returns false, so a span is still created.
        if (!linkName.equals("你")) {
            fromClickSpan = object : NoUnderLineClickSpan() {
                override fun onClick(it: View) {
                    GroupMemberDetailUtil.navToDetail(
                        it.context,
                        TIMConversationType.C2C, "", Utils.getTencentUserId(entity.linkId)
                    )
                }

                // Keeps the default click-span drawing but recolors the text, so names stand out
                // from the surrounding sentence.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#75C7C3")
                }
            }
        }

        var toClickSpan: NoUnderLineClickSpan? = null
        if (!name.equals("你")) {
            toClickSpan = object : NoUnderLineClickSpan() {
                override fun onClick(it: View) {
                    GroupMemberDetailUtil.navToDetail(
                        it.context, TIMConversationType.C2C, "",
                        Utils.getTencentUserId(entity.userId)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#75C7C3")
                }
            }
        }

        val type = entity.type
        // Type values with no matching branch append nothing and give an empty result. Example:
        // userId is a friend remarked Tom, linkId is the current user and type is 2, giving
        // "Tom邀请你加入群聊" with only "Tom" clickable.
        when (type) {
            邀请加群, 被邀请加群 -> {
                // In SpanUtils, setClickSpan applies to the segment from the preceding append, so
                // each span covers only that name and not the fixed words around it.
                builder.append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }
                    .append("邀请").append(linkName!!).also {
                        if (null != fromClickSpan) {
                            it.setClickSpan(fromClickSpan!!)
                        }
                    }
                    .append("加入群聊")
            }
            我申请加群 -> {
                builder.append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }.append("申请加入群聊")
            }
            群克隆 -> {
                builder.append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }.append("克隆了群聊")

            }
            群解散 -> {
                builder.append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }.append("解散了群聊")
            }
            // In this template linkName is the member removed and name is the one who removed
            // them, which reverses the word order used by the other templates.
            被踢出群 -> {
                builder.append(linkName!!).also {
                    if (null != fromClickSpan) {
                        it.setClickSpan(fromClickSpan!!)
                    }
                }.append("被").append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }.append("踢出群聊")
            }

            退出群聊 -> {
                builder.append(name!!).also {
                    if (null != toClickSpan) {
                        it.setClickSpan(toClickSpan!!)
                    }
                }.append("退出了群聊")
            }
        }
        return builder.create()
    }

    /**
     * Unmatched status values, including 0, return an empty string rather than a label.
     */
    @JvmStatic
    fun getGroupStateText(entity: GroupNewEntity): String {
        val status = entity.status
        var statusString = ""
        when (status) {
            待验证 -> statusString = "待验证"
            同意 -> statusString = "同意"
            拒绝 -> statusString = "拒绝"
            待审核 -> statusString = "待审核"
            已加入 -> statusString = "已加入"
            未通过 -> statusString = "未通过"
            已过期 -> statusString = "已过期"
        }
        return statusString
    }
}
