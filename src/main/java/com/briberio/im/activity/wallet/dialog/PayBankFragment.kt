/*
 * Shows the user's payment channels as a list and reports the user's choice to a host through the
 * default EventBus. Each time the fragment resumes, or when refresh() is called, it fetches the
 * channels from the server. It then appends coinChannel if one is set, and an "add bank card"
 * entry last. Tapping close posts a dismiss event. Choosing a channel posts that channel followed
 * by a TYPE_WAY event. The add entry opens BankPasswordActivity and then dismisses.
 */
package com.briberio.im.activity.wallet.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.briberio.im.R
import com.briberio.im.activity.bank.BankPasswordActivity
import com.briberio.im.activity.mine.entity.ChannelEntity
import com.briberio.im.activity.wallet.adapter.ChooseDialogAdapter
import com.briberio.im.activity.wallet.dialog.PayEvent.Companion.TYPE_DISMISS
import com.briberio.im.activity.wallet.dialog.PayEvent.Companion.TYPE_WAY
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ChoosePayBankBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

import org.greenrobot.eventbus.EventBus

class PayBankFragment : Fragment() {

    lateinit var binding: ChoosePayBankBinding

    private var adapter : ChooseDialogAdapter? = null

    /**
     * When set before a fetch, this channel is appended after the server's channels and before the
     * add entry; when null, nothing extra is added.
     */
    var coinChannel : ChannelEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChoosePayBankBinding.inflate(inflater)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.chooseClose.setOnClickListener {
            EventBus.getDefault().post(PayEvent(TYPE_DISMISS))
        }

        adapter = ChooseDialogAdapter()
        adapter!!.setMOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                // A null item (no entry at that position) makes the tap do nothing.
                val item = this@PayBankFragment.adapter!!.getItem(position) ?: return
                // Only real channels (type 0 or above) become the highlighted choice, so the add
                // entry at -1 never takes the selection.
                if (item.type >= 0) {
                    this@PayBankFragment.adapter!!.setChoosePosition(position)
                }
                // type -1 is the "add bank card" entry
                if (item.type == -1) {
                    context?.startActivity(Intent(context, BankPasswordActivity::class.java))
                    EventBus.getDefault().post(PayEvent(TYPE_DISMISS))
                    return
                }
                // Posts the chosen ChannelEntity itself, then the TYPE_WAY event that follows it.
                EventBus.getDefault().post(item)
                EventBus.getDefault().post(PayEvent(TYPE_WAY))
            }

            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
            }
        })
        binding.chooseRecyclerView.also {
            it.adapter = this.adapter
            it.layoutManager = LinearLayoutManager(context)
            // Divider is a 0.5 dp line in color_line, padded by 20 dp through setPadding.
            val divider = CommItemDecoration.createVertical(
                context,
                context!!.resources.getColor(R.color.color_line),
                SizeUtils.dp2px(0.5f)
            )
            val size = SizeUtils.dp2px(20f)
            divider.setPadding(size, size)
            binding.chooseRecyclerView.addItemDecoration(divider)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refetches the list when the user returns from
        // BankPasswordActivity.
        getChannelData()
    }

    fun refresh() {
        getChannelData()
    }

    private fun getChannelData() {
        LoadingDialogUtil.show(context)
        HttpMethods.getInstance().getChannelList(object : HttpObserver<MutableList<ChannelEntity>>() {
            override fun onNext(channels: MutableList<ChannelEntity>) {
                // For example, if the server returns [A, B] and coinChannel is C, the list becomes
                // [A, B, C, add entry].
                if(null!=coinChannel) {
                    channels.add(coinChannel!!)
                }
                val channel = ChannelEntity()
                channel.text = "添加银行卡账号"
                channel.type = -1
                channel.logo = R.mipmap.icon_add_bank_card
                channels.add(channel)
                // The adapter is set by initView in onCreateView, which runs before onResume
                // starts this fetch.
                adapter!!.setList(channels)
            }
        })
    }
}
