/*
 * Bottom dialog that lists payment channels fetched from the server and reports the one the user
 * taps. Each time the dialog starts it requests the channel list, appends the optional coinChannel
 * and then a trailing add-bank-card row with type -1, and hands the result to ChooseDialogAdapter.
 * A tap marks the row as chosen only when its type is non-negative, then forwards the entity to
 * the OnChooseListener and dismisses the dialog.
 */
package com.briberio.im.activity.wallet.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.activity.mine.entity.ChannelEntity
import com.briberio.im.activity.wallet.adapter.ChooseDialogAdapter
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.view.BottomDialog
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

class ChooseChannelDialog(context: Context) :
    BottomDialog(context, R.style.Translucent_NoTitle_Dialog) {

    /**
     * When set before the dialog starts, this entry is appended after the server's channels on
     * every load, ahead of the add-card row.
     */
    var coinChannel: ChannelEntity? = null


    private var channelRecyclerView: RecyclerView? = null
    private var adapter: ChooseDialogAdapter? = null

    private var titleTextView: TextView? = null
    /**
     * Can be assigned before or after onCreate: before, titleTextView is still null, so only the
     * field is stored and onCreate applies it later; after, the setter updates the view directly.
     */
    var titleText: String? = null
        set(value) {
            field = value
            titleTextView?.text = value
        }

    // 回调
    private var chooseListener: OnChooseListener? = null

    fun setChooseListener(chooseListener: OnChooseListener?) {
        this.chooseListener = chooseListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView(View.inflate(context, R.layout.dialog_choose_channel, null))

        channelRecyclerView = findViewById(R.id.choose_recyclerView)


        // 关闭
        findViewById<View>(R.id.choose_close)?.setOnClickListener { dismiss() }

        titleTextView = findViewById(R.id.channel_title)
        titleText?.let {
            titleTextView?.text = it
        }

        adapter = ChooseDialogAdapter()
        adapter?.setMOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                // Example: with two server channels, coinChannel set and the add row, positions 0
                // to 3 exist; tapping position 3 (type -1) leaves the chosen position unchanged
                // but still calls onChoose and dismisses, so the listener has to tell the add row
                // apart by its type.
                this@ChooseChannelDialog.adapter!!.getItem(position)?.let {
                    if (it.type >= 0) {
                        this@ChooseChannelDialog.adapter?.setChoosePosition(position)
                    }
                    chooseListener?.onChoose(it)
                    dismiss()
                }
            }

            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

            }
        })
        channelRecyclerView?.adapter = adapter
        channelRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Draws a 0.5dp divider in color_line between rows, inset 20dp on both sides through
        // setPadding.
        CommItemDecoration.createVertical(
            context,
            context.resources.getColor(R.color.color_line),
            SizeUtils.dp2px(0.5f)
        ).apply {
            val dp20 = SizeUtils.dp2px(20f)
            setPadding(dp20, dp20)
        }.also { channelRecyclerView?.addItemDecoration(it) }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start of the dialog, so the list is requested again each time it is shown
        // instead of being cached.
        getChannelData()
    }

    private fun getChannelData() {
        LoadingDialogUtil.show(context)
        HttpMethods.getInstance().getChannelList(object : HttpObserver<MutableList<ChannelEntity>>() {
            override fun onNext(channels: MutableList<ChannelEntity>) {
                coinChannel?.let {
                    // The server list is changed in place, and the final order is server entries,
                    // then coinChannel, then the add row.
                    channels.add(it)
                }
                ChannelEntity().apply {
                    text = "添加银行卡账号"
                    // A type of -1 keeps this row out of setChoosePosition in the click handler.
                    type = -1
                    logo = R.mipmap.icon_add_bank_card
                }.let {
                    channels.add(it)
                }
                adapter?.setList(channels)
            }
        })
    }


    /**
     * Receives the tapped entity, and this includes the type -1 add-card row.
     */
    interface OnChooseListener {
        fun onChoose(channel: ChannelEntity)
    }
}
