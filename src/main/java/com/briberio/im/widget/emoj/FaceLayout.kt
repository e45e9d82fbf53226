/*
 * Hosts a two-page face panel: a ViewPager whose first page is an EmoticonLayout and second a
 * four-column grid of face images fetched through HttpMethods, plus a row of icon tabs kept in
 * step with it both ways. faceListener serves both pages, and the grid's first cell opens
 * FaceManagerActivity. While attached, the view listens on EventBus and refetches the face list on
 * each FaceEvent.
 */
package com.briberio.im.widget.emoj

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.briberio.im.R
import com.briberio.im.databinding.LayoutFaceBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FaceLayout : FrameLayout {
    lateinit var binding: LayoutFaceBinding
    private lateinit var linearLayout: LinearLayout
    /**
     * Copied into the emoticon page when that page is built, so a later change reaches face sends
     * but not that page.
     */
    var faceListener: FaceListener? = null
    /**
     * Created when the image page is built; null until then, so a FaceEvent arriving earlier
     * fetches but sets nothing.
     */
    var imageAdapter: FaceImageAdapter? = null
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * One tab icon per page; its size is also the page count.
     */
    private val resIds = arrayOf(R.mipmap.icon_smile, R.mipmap.icon_xihuan)

    private fun initView(context: Context) {
        binding = LayoutFaceBinding.inflate(LayoutInflater.from(context))
        // tab layout
        linearLayout = LinearLayout(context)
        val linLayoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.faceTabLayout.addView(linearLayout, linLayoutParam)
        addTabView()
        // Tabs must exist before this highlights the first one, matching the pager's starting page
        // 0.
        updateTabView(0)
        // view pager
        binding.faceViewPager.adapter = FaceAdapter()
        binding.faceViewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabView(position)
            }
        })
        addView(binding.root)
    }

    /**
     * Runs for each posted FaceEvent while registered, that is between attach and detach.
     */
    @Subscribe
    fun onRefreshFace(face: FaceEvent){
        getFaceImageList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the registration, so EventBus stops holding this view.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Builds one tab per entry of resIds; tab i's click sets the pager to page i and highlights it
     * at once, since onPageSelected does not fire when the page is already current.
     */
    private fun addTabView() {
        for (i in resIds.indices) {
            val tabLayout = View.inflate(context, R.layout.item_tab_face, null)
            val tabIcon: View = tabLayout.findViewById(R.id.tab_icon)
            (tabIcon as ImageView).setImageResource(resIds[i])
            tabLayout.setOnClickListener {
                binding.faceViewPager.currentItem = i
                updateTabView(i)
            }
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            linearLayout.addView(tabLayout, lp)
        }
    }

    /**
     * Gives the tab at position the rounded white background and clears every other tab's
     * background to transparent; tab_layout is looked up inside each inflated tab.
     */
    private fun updateTabView(position: Int) {
        val childCount = linearLayout.childCount
        for (i in 0 until childCount) {
            val tabLayout: View = linearLayout.getChildAt(i).findViewById(R.id.tab_layout)
            if (position == i) {
                tabLayout.setBackgroundResource(R.drawable.corner_back_white4)
            } else {
                tabLayout.setBackgroundColor(0)
            }
        }
    }

    /**
     * Fetches the face list and rebuilds the grid's data with the add entry first, so grid
     * position 0 is always the add cell and server faces start at 1.
     */
    private fun getFaceImageList(){
        HttpMethods.getInstance().getFaceList(object : HttpObserver<FaceListEntity>() {
            override fun onNext(faces: FaceListEntity) {
                val mList = mutableListOf<FaceEntity>()
                val face = FaceEntity("")
                face.type = -1
                mList.add(face)
                mList.addAll(faces.values?: mutableListOf<FaceEntity>())
                imageAdapter?.list = mList
            }
        })
    }

    /**
     * Builds the pages and also handles taps in the image grid.
     */
    inner class FaceAdapter : PagerAdapter(), OnItemClickListener {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return resIds.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View
            if (position == 0) {
                view = EmoticonLayout(container.context)
                container.addView(view)
                (view as EmoticonLayout).emoticonListener = faceListener
            } else if(position == 1) {
                // Each build of this page makes a new FaceImageAdapter, replacing imageAdapter,
                // and fetches the list again.
                view = RecyclerView(container.context).apply {
                    layoutManager = GridLayoutManager(container.context,4)
                    imageAdapter = FaceImageAdapter()
                    adapter = imageAdapter
                    imageAdapter!!.setMOnItemClickListener(this@FaceAdapter)
                }
                getFaceImageList()
                container.addView(view)
            } else {
                view = super.instantiateItem(container, position) as View
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
            // Position 0 is the add entry, which opens FaceManagerActivity; any other cell sends
            // its face.
            if (position <= 0) {
                val intent = Intent(view.context, FaceManagerActivity::class.java)
                view.context.startActivity(intent)
            } else {
                faceListener?.onSend(adapter.getItem(position) as FaceEntity)
            }
        }

        override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {

        }
    }
}
