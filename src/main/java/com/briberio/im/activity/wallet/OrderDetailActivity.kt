/*
 * Shows the details of one wallet record. The record arrives in the "order" extra and carries a
 * JSON string, which is parsed into a RecordInfoEntity whose picture, title and money fill the
 * header. Its columns feed DetailAdapter as name/value rows, and its actions feed ActionAdapter as
 * tappable rows. Optional tradeFlow and refund parts each show or hide their own layout. Tapping
 * the refund block fetches the linked record and opens a new instance of this same screen for it,
 * so these screens can stack.
 */
package com.briberio.im.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.briberio.im.R
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.activity.wallet.entity.ActionBean
import com.briberio.im.activity.wallet.entity.DetailEntity
import com.briberio.im.activity.wallet.entity.RecordInfoEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityOrderDetailBinding
import com.briberio.im.databinding.ItemOrderDetailBinding
import com.briberio.im.databinding.ItemWalletActionBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.tencent.view.WalletMessageView
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.utils.Utils
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

import java.util.ArrayList

import okhttp3.MultipartBody

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        initView()
    }

    private fun initView() {
        // The extra is read as a Serializable. The refund click below puts a fetched DetailBean
        // under the same "order" key, so both ways of opening this screen are read here.
        val bean = intent.getSerializableExtra("order") as WalletEntity.DetailBean
        if (bean == null) {
            finish()
            return
        }

        val recordInfo = bean.recordInfo
        // recordInfo holds the record body as JSON text. Gson maps it onto RecordInfoEntity, and
        // every later section reads from this parsed entity rather than from bean.
        val entity = Gson().fromJson(recordInfo, RecordInfoEntity::class.java)
        NetImageUtil.loadImage(bindingView!!.logoImageView, entity.picture, R.drawable.head_wdl)
        bindingView!!.typeTextView.text = entity.title
        bindingView!!.moneyTextView.text = entity.money

        val adapter = DetailAdapter()
        bindingView!!.detailRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView!!.detailRecyclerView.adapter = adapter
        // Each entry in columns becomes one row showing its name and value.
        adapter.setList(entity.columns)

        val tradeFlow = entity.tradeFlow
        // Without a tradeFlow the whole state block is hidden. With one, its name becomes the
        // title and its status picks the icons.
        if (tradeFlow != null) {
            bindingView!!.titleTextView.text = tradeFlow.name
            bindingView!!.tradeStateLayout.visibility = View.VISIBLE
            // Only statuses "2", "3" and "4" change the views. Any other value leaves
            // processImage, resultImage and resultTextView as the layout defines them. For
            // example, "4" hides processImage, shows the mistake icon and sets the text to the
            // failure label.
            when (tradeFlow.status) {
                "2" -> {
                    // Status "2" shows processImage and greys resultTextView without changing its
                    // text.
                    bindingView!!.processImage.visibility = View.VISIBLE
                    bindingView!!.resultImage.visibility = View.GONE
                    bindingView!!.resultTextView.setTextColor(Color.parseColor("#CCCCCC"))
                }
                "3" -> {
                    bindingView!!.processImage.visibility = View.GONE
                    bindingView!!.resultImage.visibility = View.VISIBLE
                    bindingView!!.resultImage.setImageResource(R.mipmap.xuanze)
                    bindingView!!.resultTextView.text = "成功"
                }
                "4" -> {
                    bindingView!!.processImage.visibility = View.GONE
                    bindingView!!.resultImage.visibility = View.VISIBLE
                    bindingView!!.resultImage.setImageResource(R.mipmap.mistake)
                    bindingView!!.resultTextView.text = "失败"
                }
            }
        } else {
            bindingView!!.tradeStateLayout.visibility = View.GONE
        }

        val refund = entity.refund
        // A refund entry makes the refund block visible and clickable. Without one the block is
        // hidden, so its click never fires.
        if (refund != null) {
            bindingView!!.refundLayout.visibility = View.VISIBLE
            bindingView!!.refundMoneyTextView.text = refund.title
            bindingView!!.refundNameTextView.text = refund.name
            bindingView!!.refundTimeTextView.text = refund.time
            bindingView!!.refundLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The loading dialog opens before the request. The record id is sent as a
                    // multipart text field named walletId.
                    LoadingDialogUtil.show(v.context)
                    val list: MutableList<MultipartBody.Part> = ArrayList()
                    list.add(MultipartBodyUtil.toRequestBodyOfText("walletId", refund.recordId))
                    HttpMethods.getInstance().getRecordDetail(
                        list,
                        object : HttpObserver<WalletEntity.DetailBean>() {
                            // On success, the fetched record opens in a new OrderDetailActivity on
                            // top of this one, which runs initView again with that record.
                            override fun onNext(detailBean: WalletEntity.DetailBean) {
                                val intent =
                                    Intent(this@OrderDetailActivity, OrderDetailActivity::class.java)
                                intent.putExtra("order", detailBean)
                                startActivity(intent)
                            }
                        })
                }
            })
        } else {
            bindingView!!.refundLayout.visibility = View.GONE
        }

        val actions = entity.actions
        // Action rows use their own vertical list, separate from the detail rows.
        bindingView!!.actionRecyclerView.layoutManager = LinearLayoutManager(this)
        val actionAdapter = ActionAdapter()
        bindingView!!.actionRecyclerView.adapter = actionAdapter
        actionAdapter.setList(actions)
    }

    override fun onTitle(): String = "交易详情"

    /**
     * Builds each action row from item_wallet_action, and ActionHolder fills it.
     */
    inner class ActionAdapter : ZZAdapter<ActionBean>() {
        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<ActionBean> {
            return ActionHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_wallet_action
    }

    inner class ActionHolder(itemView: View) : ZZViewHolder<ActionBean>(itemView) {

        /**
         * Set in initView from the row's view. Because it is lateinit, updateView relies on
         * initView having run first.
         */
        lateinit var binding: ItemWalletActionBinding

        override fun initView(view: View) {
            binding = ItemWalletActionBinding.bind(view)
        }

        override fun updateView(position: Int, t: ActionBean?) {
            binding!!.functionTextView.text = t?.title
            // The listener is replaced on every bind, so a recycled row always acts on the
            // ActionBean of its current position.
            binding!!.functionTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Utils.isFastClick drops a tap that comes too soon after an earlier one, so
                    // one action is not started twice.
                    if (Utils.isFastClick()) {
                        return
                    }
                    // The action bean is handed to WalletMessageView as is, possibly null,
                    // together with this activity.
                    WalletMessageView.onActionClick(this@OrderDetailActivity, t)
                }

            })
        }
    }

    /**
     * Builds each name/value row from item_order_detail, and DetailHolder fills it.
     */
    inner class DetailAdapter : ZZAdapter<DetailEntity>() {
        override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<DetailEntity> {
            return DetailHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int = R.layout.item_order_detail
    }

    inner class DetailHolder constructor(itemView: View) :
        ZZViewHolder<DetailEntity>(itemView) {

        lateinit var binding: ItemOrderDetailBinding

        override fun initView(view: View) {
            binding = ItemOrderDetailBinding.bind(view)
        }

        /**
         * A null entry leaves both texts empty, because the ?. calls pass null to the text views.
         */
        override fun updateView(position: Int, t: DetailEntity?) {
            binding!!.titleTextView.text = t?.name
            binding!!.contentTextView.text = t?.value
        }
    }
}
