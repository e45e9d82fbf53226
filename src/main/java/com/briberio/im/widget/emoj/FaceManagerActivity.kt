/*
 * Shows the user's saved single stickers in a four-column grid and lets them add one by picking
 * and cropping an image, or delete several at once. A pull-to-refresh request loads the list, and
 * a placeholder add cell (type -1) sits at position 0 while the total is under MAX_COUNT and
 * delete mode is off. The title's right button switches between browse and delete mode, and
 * onItemClick acts differently in each mode. Picker results come back through onActivityResult to
 * upload, while deletion goes through a confirmation dialog to deleteFaceImage. Each successful
 * add or delete changes total, rewrites the title count and posts a FaceEvent on the default
 * EventBus.
 */
package com.briberio.im.widget.emoj

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.briberio.im.R
import com.briberio.im.activity.find.ShowImageActivity
import com.briberio.im.activity.mine.entity.StrEntity
import com.briberio.im.basic.BaseActivity
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.databinding.ActivityFaceManagerBinding
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.utils.GlideEngine
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZToast
import com.briberio.im.view.BottomOperation3Dialog
import com.briberio.im.widget.adapter.DividerGridItemDecoration
import com.briberio.im.widget.adapter.OnItemClickListener
import com.briberio.im.widget.adapter.ZZAdapter

import java.io.File

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

/**
 * The adapter forwards taps to onItemClick and onItemLongClick through the OnItemClickListener
 * interface.
 */
class FaceManagerActivity : BaseActivity<ActivityFaceManagerBinding>(), OnItemClickListener {
    companion object {
        /**
         * Sticker cap: at or above it the add cell is left out, and after an upload the list is
         * trimmed back to this size.
         */
        const val MAX_COUNT = 300
    }

    lateinit var adapter: FaceManagerAdapter
    /**
     * Count reported by the server, null until the first list response; uploads and deletes then
     * adjust it locally.
     */
    var total: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_manager)
        initView()
    }

    private fun initView() {
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 4)
        bindingView.recyclerView.addItemDecoration(DividerGridItemDecoration(this, "#EDEDED"))
        adapter = FaceManagerAdapter()
        bindingView.recyclerView.adapter = adapter

        // type -1 marks the "add" placeholder cell
        FaceEntity(null).apply {
            type = -1
            adapter.addT(this)
        }

        // Only refresh is enabled, with no paging, so each refresh rebuilds the whole list from
        // one response.
        bindingView.swipeRefresh.setEnableLoadMore(false)
        bindingView.swipeRefresh.setOnRefreshListener {
            HttpMethods.getInstance()
                .getFaceList(object : HttpObserver<FaceListEntity>() {
                    override fun onNext(t: FaceListEntity) {
                        total = t.total
                        // At or above the cap, the server list replaces the adapter list with no
                        // add cell. Below it, the current first item is reused if it is the add
                        // cell, otherwise a new one is made. The add cell is only put back outside
                        // delete mode, so in that mode position 0 stays a real sticker. Example:
                        // total 12 in browse mode gives the add cell followed by 12 stickers.
                        if ((t.total ?: 0) >= MAX_COUNT) {
                            adapter.list = t.values
                        } else {
                            var entity: FaceEntity? = adapter.getItem(0)
                            adapter.list!!.clear()
                            if (entity == null || entity.type != -1) {
                                entity = FaceEntity("")
                                entity.type = -1
                            }
                            if (!adapter.showDelete) {
                                adapter.addT(entity)
                            }
                            adapter.addList(t.values)
                        }

                        mBaseBinding.title.titleName.text = "添加的单个表情（${t.total}）"
                    }

                    override fun onComplete() {
                        super.onComplete()
                        bindingView.swipeRefresh.finishRefresh()
                    }
                })
        }
        // Fires the refresh listener above, so the first load happens here.
        bindingView.swipeRefresh.autoRefresh()
        adapter.setMOnItemClickListener(this)
        setTitleRightText("整理", -1, 14)
        // A visible delete button means delete mode is on. Leaving it resets the button and puts
        // the add cell back at 0 when below the cap and not already there. Entering it removes the
        // add cell so it cannot be selected.
        getTitleRightView().setOnClickListener {
            if (bindingView.deleteTextView.visibility == View.VISIBLE) {
                bindingView.deleteTextView.visibility = View.GONE
                bindingView.deleteTextView.text = "删除"
                bindingView.deleteTextView.isEnabled = false
                setTitleRightText("整理", -1, 14)
                adapter.showDelete = false
                if ((total ?: 0) < MAX_COUNT) {

                    val item: FaceEntity? = adapter.getItem(0)
                    if (item == null || item.type != -1) {
                        FaceEntity("").apply {
                            type = -1
                            adapter.addList(0, mutableListOf(this))
                        }
                    }
                }
            } else {
                bindingView.deleteTextView.visibility = View.VISIBLE
                setTitleRightText("完成", -1, 14)
                val entity: FaceEntity? = adapter.getItem(0)
                if (entity?.type == -1) {
                    adapter.remove(0)
                }
                adapter.showDelete = true
            }
        }

        // With nothing selected only a hint toast appears; otherwise the confirmation dialog
        // decides whether deletion runs.
        bindingView.deleteTextView.setOnClickListener {
            if (adapter.selectList.isEmpty()) {
                ZZToast.showInfo("请选择要删除的图片")
            } else {
                showDeleteDialog()
            }
        }
    }

    /**
     * The selected stickers' expressionUserId values are joined with commas into one text part
     * named expressionUserIds, so ids 5 and 9 are sent as "5,9".
     */
    private fun deleteFaceImage() {
        LoadingDialogUtil.show(this, "正在删除")
        val builder = StringBuilder()
        for (item in adapter.selectList) {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(item.expressionUserId)
        }
        val list: MutableList<MultipartBody.Part> = ArrayList()
        list.add(MultipartBodyUtil.toRequestBodyOfText("expressionUserIds", builder.toString()))
        HttpMethods.getInstance()
            .deleteFaceImage(list, object : HttpObserver<StrEntity>() {
                override fun onNext(t: StrEntity) {
                    ZZToast.showOk(t.msg)
                    // Subtracts the selection size before the selection is cleared, then removes
                    // those same entities from the list and disables the button until something
                    // new is selected.
                    total = total!! - adapter.selectList.size
                    adapter.list?.removeAll(adapter.selectList)
                    adapter.selectList.clear()
                    adapter.notifyDataSetChanged()
                    bindingView.deleteTextView.text = "删除"
                    mBaseBinding.title.titleName.text = "添加的单个表情（${total}）"
                    bindingView.deleteTextView.isEnabled = false
                    EventBus.getDefault().post(FaceEvent())
                }
            })
    }

    /**
     * The adapter item is cast to FaceEntity. In delete mode a tap toggles the item in selectList,
     * redraws that cell and updates the button; with 3 selected it reads "删除（3）" and is enabled.
     * In browse mode the add cell opens the picker, and any other cell opens ShowImageActivity
     * with the item's url converted by Utils.strToList, starting at index 0.
     */
    override fun onItemClick(
        adapter: ZZAdapter<*>,
        view: View,
        position: Int
    ) {
        val entity = adapter.getItem(position) as FaceEntity
        if (this.adapter.showDelete) {
            if (this.adapter.selectList.contains(entity)) {
                this.adapter.selectList.remove(entity)
            } else {
                this.adapter.selectList.add(entity)
            }
            adapter.notifyItemChanged(position)
            if (this.adapter.selectList.size > 0) {
                bindingView.deleteTextView.text = "删除（${this.adapter.selectList.size}）"
                bindingView.deleteTextView.isEnabled = true
            } else {
                bindingView.deleteTextView.text = "删除"
                bindingView.deleteTextView.isEnabled = false
            }
        } else {
            // The add cell starts a single 1:1 image pick cropped to 300x300; its request code
            // must match onActivityResult.
            if (entity.type == -1) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isGif(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .maxSelectNum(1)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .cropImageWideHigh(300, 300)
                    .compress(false)
                    .isCamera(false)
                    .openClickSound(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            } else {
                val intent = Intent(this, ShowImageActivity::class.java)
                intent.putStringArrayListExtra(
                    "ShowImageActivity",
                    Utils.strToList(entity.url)
                )
                intent.putExtra("position", 0)
                Utils.startActivity(this, intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code is handled. An empty result returns without uploading,
        // and only the first picked item is used.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if ((PictureSelector.obtainMultipleResult(data)).size == 0) {
                return
            }
            val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            upload(selectList[0])
        }
    }

    /**
     * Shows a loading dialog, then sends the image file with its width and height as multipart
     * parts.
     */
    private fun upload(localMedia: LocalMedia) {
        LoadingDialogUtil.show(this, "正在添加")

        val path: String?
        if (localMedia.isCut) {
            localMedia.width = 300
            localMedia.height = 300
            path = localMedia.cutPath
        } else {
            path = if (SdkVersionUtils.checkedAndroid_Q()) localMedia.androidQToPath else localMedia.path
        }

        val list: MutableList<MultipartBody.Part> = ArrayList()
        list.add(
            MultipartBodyUtil.toRequestBodyOfImage(
                "file",
                File(path)
            )
        )//file对应key
        list.add(MultipartBodyUtil.toRequestBodyOfText("width", "${localMedia.width}"))
        list.add(
            MultipartBodyUtil.toRequestBodyOfText(
                "height",
                "${localMedia.height}"
            )
        )
        HttpMethods.getInstance()
            .uploadFaceFile(list, object : HttpObserver<FaceEntity>() {
                override fun onNext(t: FaceEntity) {
                    ZZToast.showOk("已添加到表情")
                    // Index 1 puts the new sticker right after the add cell. If the adapter count
                    // then exceeds MAX_COUNT, the entry at index 0 is dropped; in browse mode that
                    // is the add cell, since uploads start only from that cell.
                    adapter.list?.add(1, t)
                    if (adapter.count > MAX_COUNT) {
                        adapter.list!!.removeAt(0)
                    }
                    adapter.notifyDataSetChanged()
                    // A total that is still null counts as 0 here, so the first upload before any
                    // list load shows 1.
                    total = (total ?: 0) + 1
                    mBaseBinding.title.titleName.text = "添加的单个表情（${total}）"
                    EventBus.getDefault().post(FaceEvent())
                }
            })
    }

    /**
     * Deleted stickers cannot be restored, so deletion runs only when the single red option is
     * tapped.
     */
    private fun showDeleteDialog() {
        BottomOperation3Dialog(this).apply {
            setOptions(mutableListOf(BottomOperation3Dialog.OperationBean("删除")))
            setTextColor(Color.parseColor("#FA4B4B"))
            setTitleText("删除的表情无法恢复")
            setOptionListener(object : BottomOperation3Dialog.OnOptionListener {
                override fun onClickOption(position: Int) {
                    deleteFaceImage()
                }
            })

            show()
        }
    }

    /**
     * Long press has no action; the body exists only because the interface requires it.
     */
    override fun onItemLongClick(
        adapter: ZZAdapter<*>,
        view: View,
        position: Int
    ) {
    }

    /**
     * Plain screen title; list loads, uploads and deletes replace it with the same text plus the
     * count in brackets.
     */
    override fun onTitle() = "添加的单个表情"
}
