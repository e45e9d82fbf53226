/*
 * Shows a popup of actions for a chat message, placed just above the pressed view, and reports the
 * chosen action as a ClickEvent. show builds the list of action labels from the message type and
 * whether the message is the user's own, then hands it to the adapter. Taps come back through
 * onItemClick, which maps the label string back to a ClickEvent for the caller's OnClickListener.
 * The labels in show and in onItemClick must be the same strings, or a tap reports nothing.
 */
package com.briberio.im.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberio.im.R
import com.briberio.im.databinding.ItemPopChatBinding
import com.briberio.im.databinding.PopChatDetailBinding
import com.briberio.im.utils.Utils
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

/**
 *Desc:聊天详情弹框
 */
class PopChatDetail(private val context: FragmentActivity, private val onClickListener: OnClickListener) :
    PopupWindow(), OnItemClickListener {
    private val binding: PopChatDetailBinding = PopChatDetailBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    private val adapter: TextAdapter

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable so taps outside the popup can close it instead of
        // reaching the chat beneath.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true

        adapter = TextAdapter()
        binding.functionRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PopChatDetail.adapter
        }
        // The popup itself handles row taps, so each tap on a label goes through onItemClick
        // below.
        adapter.setMOnItemClickListener(this)
    }

    /**
     * 展示
     * view 依附的container
     * type 消息类型
     * self 是否自己
     */
    fun show(view: View, type: MessageType?, self: Boolean) {
        // Starts from a base list and then removes or adds labels by type. For TEXT with self true
        // the result is 撤回, 删除, 转发, 收藏, 多选, 复制. For VOICE with self false it is 删除, 收藏.
        val list = mutableListOf<String>()
        //取消 只有自己能撤回自己的消息
        if (self) {
            list.add("撤回")
        }
        //添加
        if (type == MessageType.EMOJI || type == MessageType.PICTURE) {
            list.add("添加")
        }
        list.add("删除")
        list.add("转发")
        //表情 不收藏
        if (type != MessageType.EMOJI) {
            list.add("收藏")
        }
        list.add("多选")

        // Removing a label that was never added has no effect. For example, 撤回 is absent when self
        // is false, so these branches work for either sender.
        when (type) {
            //语音  不转发、多选
            MessageType.VOICE -> {
                list.remove("转发")
                list.remove("多选")
            }
            //文本 复制
            MessageType.TEXT -> {
                list.add("复制")
            }
            //图片 保存
            MessageType.PICTURE -> {
                list.add("保存")
            }
            //视频 保存 不多选
            MessageType.VIDEO -> {
                list.add("保存")
                list.remove("多选")
            }

            //通话
            MessageType.GROUP_CALL -> {
                list.add("复制")
                list.remove("撤回")
                list.remove("转发")
                list.remove("收藏")
                list.remove("多选")
            }

            //礼物
            MessageType.GIFT, MessageType.TRANSFER, MessageType.TRANSFER_MESSAGE -> {
                //不显示 撤回 转发 收藏 多选
                list.remove("撤回")
                list.remove("转发")
                list.remove("收藏")
                list.remove("多选")
            }
            //个人名片 不收藏
            MessageType.PERSON_CARD -> {
                list.remove("收藏")
            }
            else -> {
            }
        }

        adapter.setList(list)

        // Gets the anchor's screen position. The popup's top-left is placed at the anchor's left
        // edge, shifted up by Utils.dip2px(context, 50f) so it sits over the message.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - Utils.dip2px(context, 50f))
    }

    /**
     * Maps the tapped label back to its event. A label not in this list, such as one added to show
     * without a matching case here, triggers no callback, and the popup is not dismissed here.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val event = adapter.getItem(position)
        when (event) {
            "撤回" -> onClickListener.onClick(ClickEvent.CANCEL)
            "复制" -> onClickListener.onClick(ClickEvent.COPY)
            "删除" -> onClickListener.onClick(ClickEvent.DELETE)
            "保存" -> onClickListener.onClick(ClickEvent.SAVE)
            "转发" -> onClickListener.onClick(ClickEvent.MOVE)
            "收藏" -> onClickListener.onClick(ClickEvent.COLLECT)
            "多选" -> onClickListener.onClick(ClickEvent.SELECT)
            "添加" -> onClickListener.onClick(ClickEvent.ADD_EMOTICON)
        }
    }
    /**
     * Long presses on actions do nothing.
     */
    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) { }

    inner class TextAdapter : ZZAdapter<String>() {
        override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<String> {
            return TextHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_pop_chat
        }
    }

    inner class TextHolder(itemView: View) : ZZViewHolder<String>(itemView) {
        lateinit var binding: ItemPopChatBinding
        override fun initView(view: View) {
            binding = ItemPopChatBinding.bind(view)
        }

        /**
         * Each row only shows its label text; the label is also the value onItemClick matches on.
         */
        override fun updateView(position: Int, t: String?) {
            binding.functionTextView.text = t
        }

    }

    /**
     * 点击事件
     */
    enum class ClickEvent {
        /**
         * Each constant matches one label in onItemClick; for example, CANCEL is sent for 撤回, and
         * MOVE for 转发.
         */
        CANCEL,/*撤回*/
        COPY,/*复制*/
        DELETE,/*删除*/
        SAVE,/*保存*/
        MOVE,/*转发*/
        COLLECT,/*收藏*/
        SELECT,/*选择*/
        ADD_EMOTICON /*添加表情 */
    }
    /**
     * 消息类型
     */
    enum class MessageType {
        /**
         * Chooses which actions show; FILE and any null type fall to the else branch and keep the
         * base list.
         */
        VOICE,/*音频语音*/
        TEXT,/*文本*/
        PICTURE,/*图片*/
        VIDEO,/*视频*/
        FILE,/*普通文件*/
        EMOJI, /*表情*/
        GIFT,/*礼物*/
        TRANSFER,/*转账*/
        PERSON_CARD,/*个人名片*/
        TRANSFER_MESSAGE,/*转账消息*/
        GROUP_CALL/*群组通话*/
    }

    /**
     * Gets the chosen action; the caller must do the work itself, since the popup only reports it.
     */
    interface OnClickListener {
        fun onClick(event: ClickEvent)
    }


}
