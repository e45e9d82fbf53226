/*
 * Lists wallet transaction details in a paged, pull-to-refresh list whose direction comes from the
 * "type" argument. Every load goes through initData, which posts the page number, a page size of
 * 10 and the current filter map to the wallet endpoint. Page 1 replaces the adapter's list and
 * later pages append to it. Filters arrive as a Map over EventBus and replace the stored map
 * before page 1 is reloaded. indexPage holds the last page loaded, and load-more builds on it.
 */
package com.briberio.im.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.activity.wallet.adapter.WalletDetailAdapter
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityRecycleBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.Utils
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChangeDetailFragment : Fragment(), OnRefreshListener, OnLoadMoreListener,
    OnItemClickListener {
    /**
     * Defaults to TYPE_IN; onCreate overwrites it from the arguments, and it is sent to the server
     * as opType = type - 1.
     */
    private var type: Int? = TYPE_IN
    private var binding: ActivityRecycleBinding? = null
    private var adapter: WalletDetailAdapter? = null
    /**
     * Extra request fields from the last EventBus filter event; it stays empty until one arrives.
     */
    private var map: Map<String, String> = LinkedHashMap()

    private var indexPage = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type", TYPE_IN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityRecycleBinding.inflate(inflater, container, false)
        binding!!.swipeRefresh.setOnRefreshListener(this)
        binding!!.swipeRefresh.setOnLoadMoreListener(this)
        initBaseView()
        // Registration follows the view lifecycle and is undone in onDestroyView, so a recreated
        // view registers again exactly once.
        EventBus.getDefault().register(this)
        return binding!!.root;
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Receives a filter map posted on the default EventBus, keeps it for all later pages and
     * reloads from page 1.
     */
    @Subscribe
    fun onRefresh(map: Map<String, String>) {
        this.map = map
        initData(1)
    }

    private fun initBaseView() {
        adapter = WalletDetailAdapter(context!!)
        adapter!!.setMOnItemClickListener(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter =  adapter
        binding!!.recyclerView.addItemDecoration(
            CommItemDecoration.createVertical(
                context,
                Color.parseColor("#EDEDED"),
                1
            )
        )
    }

    private fun initData(page: Int) {
        val partList = ArrayList<MultipartBody.Part>()
        partList.add(MultipartBodyUtil.toRequestBodyOfText("page", "" + page))
        partList.add(MultipartBodyUtil.toRequestBodyOfText("rows", "" + 10))
        // When the filters give no tradeType, 1 is sent; a tradeType in the map is sent as its own
        // part instead.
        if (!map.containsKey("tradeType")) {
            partList.add(MultipartBodyUtil.toRequestBodyOfText("tradeType", "" + 1))
        }
        var s = LinkedHashMap<String, String>()
        for ((key, value) in map) {
            if (partList.add(MultipartBodyUtil.toRequestBodyOfText(key, value))) {
                s[key] = value
            }
        }
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", "" + 1))
        // TYPE_IN (1) gives opType 0 and TYPE_OUT (2) gives opType 1.
        partList.add(MultipartBodyUtil.toRequestBodyOfText("opType", "" + (type!! - 1)))
        HttpMethods.getInstance().walletMoney(partList, object : HttpObserver<WalletEntity>() {
            override fun onNext(entity: WalletEntity) {
                if (page == 1) {
                    indexPage = 1
                    adapter?.setList(entity.detail)
                } else {
                    // Counts the page as loaded even when it returns no rows, so after page 3
                    // loads, the next load-more asks for page 4.
                    indexPage ++
                    if (entity.detail.size > 0) {
                        adapter!!.addList(entity.detail)
                    }
                }
            }

            // Stops both the refresh and the load-more indicators, whichever one started this
            // request.
            override fun onComplete() {
                super.onComplete()
                binding!!.swipeRefresh.finishRefresh()
                binding!!.swipeRefresh.finishLoadMore()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The pull indicator is closed right away, and onComplete closes it again when the request
        // ends.
        binding!!.swipeRefresh.finishRefresh()
        indexPage = 1
        initData(1)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the fragment shows the loading dialog and reloads page 1.
        LoadingDialogUtil.show(context)
        onRefresh(binding!!.swipeRefresh)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        binding!!.swipeRefresh.finishLoadMore()
        // Asks for the page after the last one loaded, for example page 2 when only page 1 is
        // shown.
        initData(indexPage + 1)
    }

    /**
     * Item 的点击事件
     */
    override fun onItemClick(
        adapter: ZZAdapter<*>,
        view: View,
        position: Int
    ) {
        // Ignores the tap when Utils.isFastClick reports true.
        if (Utils.isFastClick()) {
            return
        }
        val item: WalletEntity.DetailBean = adapter.getItem(position) as WalletEntity.DetailBean
        // Only records with both a trade number and record info open the order detail screen,
        // passing the whole item as the "order" extra.
        if (!TextUtils.isEmpty(item.tradeNo) && !TextUtils.isEmpty(item.recordInfo)) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("order", item)
            startActivity(intent)
        }
    }

    override fun onItemLongClick(
        adapter: ZZAdapter<*>,
        view: View,
        position: Int
    ) {
    }

    companion object {
        const val TYPE_IN = 1
        const val TYPE_OUT = 2
    }
}
