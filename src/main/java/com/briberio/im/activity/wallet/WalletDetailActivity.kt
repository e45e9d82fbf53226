/*
 * Shows a paged list of wallet transactions, filtered by trade type and month, loaded from the
 * server ten rows per page. Two actions change the filters and then call onRefresh: picking a
 * category in the screen popup (onScreen), and picking a month from the picker opened by tapping a
 * group header (onTime, then showScreenTime). onRefresh resets indexPage and requests page 1,
 * while load-more requests indexPage + 1. The response callback replaces the adapter list for page
 * 1 and appends for later pages. onComplete stops both the refresh and load-more indicators.
 */
package com.briberio.im.activity.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.qqtheme.framework.picker.DatePicker

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.briberio.im.R
import com.briberio.im.activity.mine.entity.WalletEntity
import com.briberio.im.activity.news.GiftRecordActivity
import com.briberio.im.activity.wallet.adapter.OnGroupTimeClick
import com.briberio.im.activity.wallet.adapter.WalletDetailAdapter
import com.briberio.im.activity.wallet.dialog.ScreenCategoryPopup
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityWalletDetailBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZDate
import com.briberio.im.widget.CommItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

import okhttp3.MultipartBody

import java.util.Calendar

/**
 * 钱包明细界面
 */
class WalletDetailActivity : BaseActivity<ActivityWalletDetailBinding>(),
    View.OnClickListener, ScreenCategoryPopup.OnScreenListener, OnRefreshLoadMoreListener,
    OnItemClickListener, OnGroupTimeClick {
    private var adapter: WalletDetailAdapter? = null
    private var categoryPopup: ScreenCategoryPopup? = null
    private var timePicker: DatePicker? = null
    /**
     * Month filter in "yyyy-MM" form, sent as the "time" field. It starts at the current month and
     * is reset to the current month whenever the category changes.
     */
    private var startTime: String = ZZDate.getTime("yyyy-MM")
    /**
     * Category filter sent as the "tradeType" field. onScreen keeps it in step with
     * adapter.tradeType.
     */
    private var tradeType = "1"
    /**
     * Last page number applied to the list. It only advances inside onNext, so a failed load-more
     * asks for the same next page again.
     */
    private var indexPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_detail)
        initView()
        LoadingDialogUtil.show(this)
        // The first load goes through onRefresh so it shares the page-reset path with
        // pull-to-refresh.
        onRefresh(bindingView.listLayout.swipeRefresh)
    }

    override fun onTitle(): String {
        return "交易记录"
    }

    override fun onClick(v: View) {
        if (v.id == R.id.screen_textView)
            showScreenCategory(v)
    }

    private fun initView() {
        bindingView.screenTextView.setOnClickListener(this)
        val recyclerView = bindingView.listLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = WalletDetailAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            CommItemDecoration.createVertical(
                this,
                Color.parseColor("#EDEDED"), 1
            )
        )
        adapter?.emptyView = bindingView.listLayout.empty.noData
        adapter?.setMOnItemClickListener(this)
        adapter?.onGroupTimeClick = this
        bindingView.listLayout.swipeRefresh.setOnRefreshLoadMoreListener(this)
        bindingView.listLayout.swipeRefresh.setEnableAutoLoadMore(true)
        bindingView.toRedRecord.setOnClickListener {
            startActivity(
                Intent(
                    it.context,
                    GiftRecordActivity::class.java
                )
            )
        }
    }

    /**
     * 显示筛选条件
     */
    private fun showScreenCategory(v: View) {
        // The popup is built once and reused. Its dismiss listener turns the filter label back to
        // grey.
        if (categoryPopup == null) {
            categoryPopup = ScreenCategoryPopup(this)
            categoryPopup!!.setOnScreenListener(this)
            categoryPopup!!.setOnDismissListener {
                bindingView.screenTextView!!.setTextColor(
                    Color.parseColor(
                        "#999999"
                    )
                )
            }
        }
        // Highlights the filter label while the popup is showing.
        bindingView.screenTextView!!.setTextColor(resources.getColor(R.color.color_theme_green))
        categoryPopup!!.showAsDropDown(v)
    }

    /**
     * 时间筛选
     */
    private fun showScreenTime(year: Int, month: Int) {
        // A new picker is created on every call, so its range is recomputed each time.
        timePicker = DatePicker(this, 1)
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based; adding 1 gives the 1–12 value that the range and selection
        // calls use.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // Limits choices to the same month one year back through the current month. For example,
        // if the current month is 3 of year Y, the range is Y-1/3 to Y/3.
        timePicker!!.setRangeStart(currentYear - 1, currentMonth)
        timePicker!!.setRangeEnd(currentYear, currentMonth)
        timePicker!!.setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
            override fun onDatePicked(year: String, month: String) {
                // Zero-pads the month so year Y with month "3" becomes "Y-03", matching the
                // "yyyy-MM" format of startTime.
                startTime = String.format("%s-%02d", year, month.toInt())
                onRefresh(bindingView.listLayout.swipeRefresh)
            }
        })
        timePicker!!.setSelectedItem(year, month)
        timePicker!!.show()
    }

    /**
     * 筛选回调
     */
    override fun onScreen(type: Int, text: String) {
        // A new category always restarts from the current month, dropping any month chosen
        // earlier.
        startTime = ZZDate.getTime("yyyy-MM")
        tradeType = type.toString()
        adapter?.tradeType = type
        // The red-record shortcut is shown only for category 2.
        bindingView.toRedRecord.visibility = if (type == 2) View.VISIBLE else View.GONE
        // Category 1 appends a fixed suffix to the chosen text; other categories show the text as
        // given.
        bindingView.screenTextView!!.text = if (type == 1) "${text}交易类型" else text
        onRefresh(bindingView.listLayout.swipeRefresh)
    }

    private fun initData(page: Int) {
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(MultipartBodyUtil.toRequestBodyOfText("page", "$page"))
        parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "10"))
        parts.add(MultipartBodyUtil.toRequestBodyOfText("tradeType", tradeType))
        parts.add(MultipartBodyUtil.toRequestBodyOfText("time", startTime))
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"))
        HttpMethods.getInstance().wallet(parts, object : HttpObserver<MutableList<WalletEntity.DetailBean>>() {
            override fun onNext(list: MutableList<WalletEntity.DetailBean>) {
                // Page 1 replaces the whole list, so a refresh never keeps rows from the previous
                // filter.
                if (page == 1) {//初始化
                    indexPage = 1
                    // An empty first page gets one placeholder row with type -1. Its group header
                    // has zero income and expense and a month title built by splitting startTime
                    // on "-". This lets the list show the month header instead of only the empty
                    // view.
                    if (list.isEmpty()) {
                        val detail = WalletEntity.DetailBean()
                        detail.type = -1
                        val item = WalletEntity.GroupBean()
                        item.setIn(0.0)
                        item.setOut(0.0)
                        item.time = startTime.split("-").let { "${it[0]}年${it[1]}月" }
                        detail.setTimeTitle(item)
                        list.add(detail)
                    }
                    adapter?.setList(list)
                } else {
                    // Advances the page counter even when the page comes back empty, so the next
                    // load-more asks for the following page.
                    indexPage += 1
                    if (list.isNotEmpty()) {
                        // Empty later pages are skipped and the existing rows are left untouched.
                        adapter!!.addList(list)
                    }
                }
            }

            // Both indicators are finished regardless of which action started the request.
            override fun onComplete() {
                super.onComplete()
                bindingView.listLayout.swipeRefresh.finishRefresh()
                bindingView.listLayout.swipeRefresh.finishLoadMore()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        indexPage = 1
        initData(indexPage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the page after the last one applied. indexPage itself changes only when the
        // response arrives.
        initData(indexPage + 1)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Ignores rapid repeated taps so the detail screen is not opened twice.
        if (Utils.isFastClick()) return
        // The cast assumes every adapter item is a DetailBean.
        val detail = adapter.getItem(position) as WalletEntity.DetailBean
        // Only rows that have both a trade number and record info open the order detail.
        if (!TextUtils.isEmpty(detail.tradeNo) && !TextUtils.isEmpty(detail.recordInfo)) {
            val intent = Intent(this, OrderDetailActivity::class.java)
            intent.putExtra("order", detail)
            startActivity(intent)
        }
    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

    }

    /**
     * Parses the header's time string with ZZDate, reformats it to "yyyy-MM" and splits it into
     * integer year and month. These values preselect the picker.
     */
    override fun onTime(time: String) {
        val times = DateFormat.format(
            "yyyy-MM",
            ZZDate.getStringToDate(time)
        ).toString().split("-")
        showScreenTime(times[0].toInt(), times[1].toInt())
    }
}
