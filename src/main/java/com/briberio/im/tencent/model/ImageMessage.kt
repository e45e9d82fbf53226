/*
 * Builds and renders chat messages that carry one TIM image element, and runs the actions offered
 * on them: save, add to stickers, and collect. A message is either wrapped from the SDK or created
 * from a local file path. showMessage sizes a thumbnail from the local file if it exists,
 * otherwise from the Original entry in the element's image list, and then clamps that size in
 * showThumb. Every action reads element 0 as a TIMImageElem and resolves a URL through
 * getImageUrl. The extension is added according to imageFormat.
 */
package com.briberio.im.tencent.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.TIMImage
import com.tencent.TIMImageElem
import com.tencent.TIMImageType
import com.tencent.TIMMessage
import com.tencent.TIMMessageStatus
import com.briberio.im.R
import com.briberio.im.activity.news.ScanImageActivity
import com.briberio.im.activity.news.entity.CollectMsgBean
import com.briberio.im.basic.LoadingDialogUtil
import com.briberio.im.basic.MyApplication
import com.briberio.im.basic.UserManager
import com.briberio.im.net.HttpMethods
import com.briberio.im.net.HttpObserver
import com.briberio.im.net.MultipartBodyUtil
import com.briberio.im.tencent.adapters.ChatAdapter
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.utils.Utils
import com.briberio.im.utils.ZZToast
import com.briberio.im.view.PopChatDetail
import com.briberio.im.widget.emoj.FaceEntity
import com.briberio.im.widget.emoj.FaceEvent

import org.greenrobot.eventbus.EventBus

import java.io.File

import okhttp3.MultipartBody

/**
 * 图片消息Bean
 */

class ImageMessage : Message {

    constructor(message: TIMMessage) {
        this.message = message
    }

    /**
     * Builds an outgoing message from a local file path. Level is 0 when isOri is true and 1
     * otherwise.
     */
    constructor(path: String, isOri: Boolean) {
        message = TIMMessage()
        val elem = TIMImageElem()
        elem.path = path
        elem.level = if (!isOri) 1 else 0
        message.addElement(elem)
    }

    /**
     * Defaults to the non-original level.
     */
    constructor(path: String) : this(path, false)

    /**
     * Draws the image bubble for one row. A revoked message stops after checkRevoke. A local file
     * gives its size from a bounds-only decode, and the progress bar shows until the status is
     * SendSucc. Otherwise the remote Original image's stored width and height are used, with no
     * progress bar.
     */
    override fun showMessage(viewHolder: ChatAdapter.ViewHolder, context: FragmentActivity, showSelect: Boolean) {
        clearView(viewHolder)
        if (checkRevoke(viewHolder))
            return
        val elem = message.getElement(0) as TIMImageElem
        // The thumbnail is a quarter of the screen width, and its height keeps the aspect ratio.
        // For example, a 1080 px screen and a 1000x2000 image give 270x540 before showThumb clamps
        // it.
        val thumbWidth = ScreenUtils.getScreenWidth() / 4
        val path = elem.path
        val file = File(path)
        if (file.exists()) {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val thumbHeight = thumbWidth * options.outHeight / options.outWidth
            showThumb(viewHolder, path, context, RelativeLayout.LayoutParams(thumbWidth, thumbHeight), message.status() != TIMMessageStatus.SendSucc)
        } else {
            // If there is no Original entry, nothing is drawn in the bubble, but the click
            // handlers and status are still set below.
            val timImage = elem.imageList.find { it.type == TIMImageType.Original }
            if (timImage != null) {
                val imageWidth = timImage.width.toInt()
                val imageHeight = timImage.height.toInt()
                // A zero dimension would divide by zero below. Instead, a left text bubble
                // reporting a damaged image is shown.
                if (imageWidth == 0 || imageHeight == 0) {
                    val view = View.inflate(context, R.layout.chat_text_left, null)
                    val textView = view.findViewById<TextView>(R.id.content)
                    textView.text = "图片被损坏"
                    getBubbleView(viewHolder).addView(view)
                    showStatus(viewHolder)
                    return
                }
                val viewWidth = ScreenUtils.getScreenWidth() / 4
                val params = RelativeLayout.LayoutParams(viewWidth, viewWidth * imageHeight / imageWidth)
                showThumb(viewHolder, getImageUrl(elem, TIMImageType.Original), context, params, false)
            }
        }
        // In select mode, both handlers are cleared, so the bubble neither opens the viewer nor
        // shows the popup.
        if (showSelect) {
            getBubbleView(viewHolder).setOnClickListener(null)
            getBubbleView(viewHolder).setOnLongClickListener(null)
        } else {
            getBubbleView(viewHolder).setOnClickListener { navToImageView(it.context) }
            getBubbleView(viewHolder).setOnLongClickListener {
                showPopDetail(it, context, PopChatDetail.MessageType.PICTURE, "")
                true
            }
        }
        showStatus(viewHolder)
    }

    /**
     * Returns the URL of the first entry of the given type, or null if there is none. Thumb always
     * gets ".jpg". Other types get an extension picked by imageFormat, so format 3 yields url +
     * ".png". Unknown formats leave the URL bare.
     */
    private fun getImageUrl(e: TIMImageElem, type: TIMImageType): String? {
        for (timImage in e.imageList) {
            if (timImage.type == type) {
                if (type === TIMImageType.Thumb)
                    return timImage.url + ".jpg"
                var url = timImage.url
                // 按图片格式补全文件后缀
                when (e.imageFormat) {
                    1 -> url += ".jpg"
                    2 -> url += ".gif"
                    3 -> url += ".png"
                    4 -> url += ".bmp"
                    else -> {
                    }
                }
                return url
            }
        }
        return null
    }

    /**
     * Same lookup as getImageUrl, but it returns the TIMImage itself so its width and height can
     * be read.
     */
    private fun getTIMImage(e: TIMImageElem, type: TIMImageType): TIMImage? {
        for (timImage in e.imageList) {
            if (timImage.type == type)
                return timImage
        }
        return null
    }

    /**
     * Index 0 holds the thumbnail URL and index 1 the original URL. Either stays null when that
     * type is absent from the image list.
     */
    fun getImageDetail(): Array<String?> {
        val detail = arrayOfNulls<String>(2)
        val e = message.getElement(0) as TIMImageElem

        for (timImage in e.imageList) {
            if (timImage.type == TIMImageType.Thumb) {
                detail[0] = getImageUrl(e, TIMImageType.Thumb)
            } else if (timImage.type == TIMImageType.Original) {
                detail[1] = getImageUrl(e, TIMImageType.Original)
            }
        }
        return detail
    }

    /**
     * A revoke summary, when present, takes precedence over the generic image summary string.
     */
    override fun getSummary(): String {
        val revokeSummary = getRevokeSummary()
        return revokeSummary ?: MyApplication.getContext().getString(R.string.summary_image)
    }

    /**
     * Downloads the original URL and toasts whatever result string the downloader returns, whether
     * it succeeded or failed.
     */
    override fun save(context: Context) {
        val elem = message.getElement(0) as TIMImageElem
        val url = getImageUrl(elem, TIMImageType.Original)
        NetImageUtil.download(url) { isSuccess, result -> ZZToast.showInfo(result) }
    }

    /**
     * Uploads the image as a sticker, together with the Original entry's width and height. The
     * loading dialog is shown first. Without an Original entry, it is cancelled at once.
     */
    fun addToEmoji(context: Context) {
        LoadingDialogUtil.show(context)
        val elem = message.getElement(0) as TIMImageElem
        val url = getImageUrl(elem, TIMImageType.Original)
        val imageBean = getTIMImage(elem, TIMImageType.Original)
        if (imageBean != null) {
            // If the URL string names an existing file, it is uploaded directly. Otherwise the
            // image is downloaded and the resulting file is uploaded.
            if (FileUtils.isFileExists(File(url))) {
                val file = File(url)
                val list = ArrayList<MultipartBody.Part>()
                list.add(MultipartBodyUtil.toRequestBodyOfImage("file", file))
                list.add(MultipartBodyUtil.toRequestBodyOfText("width", imageBean!!.width.toString()))
                list.add(MultipartBodyUtil.toRequestBodyOfText("height", imageBean!!.height.toString()))
                HttpMethods.getInstance().uploadFaceFile(list,object : HttpObserver<FaceEntity>() {
                    override fun onNext(faceEntity: FaceEntity) {
                        ZZToast.showOk("已添加到表情")
                        // Posting FaceEvent lets EventBus subscribers know the sticker set has
                        // changed.
                        EventBus.getDefault().post(FaceEvent())
                    }
                })
            } else {
                NetImageUtil.download(url, object : NetImageUtil.DownloadListener {
                    override fun download(result: String, isSuccess: String){
                        val file = File(result)
                        if (!file.exists()) { // the download failed: result is the url
                            LoadingDialogUtil.cancel()
                            ZZToast.showError(isSuccess)
                            return
                        }
                        val list = ArrayList<MultipartBody.Part>()
                        list.add(MultipartBodyUtil.toRequestBodyOfImage("file", file))
                        list.add(MultipartBodyUtil.toRequestBodyOfText("width", imageBean!!.width.toString()))
                        list.add(MultipartBodyUtil.toRequestBodyOfText("height", imageBean!!.height.toString()))
                        HttpMethods.getInstance().uploadFaceFile(list,object : HttpObserver<FaceEntity>() {
                            override fun onNext(faceEntity: FaceEntity) {
                                ZZToast.showOk("已添加到表情")
                                EventBus.getDefault().post(FaceEvent())
                            }
                        })
                    }
                })
            }
        } else {
            LoadingDialogUtil.cancel()
        }
    }

    /**
     * Asks the server whether this msgId is already collected. The answer is the literal string
     * "true" or "false", and any other value does nothing.
     */
    override fun collect(context: Activity) {
        val msgId = message.msgId
        val list = ArrayList<MultipartBody.Part>()
        list.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgId))
        HttpMethods.getInstance().checkIsUpLoad(list,object : HttpObserver<String>() {
            override fun onNext(t: String) {
                if (t == "true") {
                    ZZToast.showInfo("该图片已经收藏过了")
                } else if (t == "false") {
                    getImageData(context)
                }
            }
        })
    }

    /**
     * Shows the loading dialog and collects the original image URL.
     */
    private fun getImageData(context: Activity) {
        LoadingDialogUtil.show(context)
        val element = message.getElement(0) as TIMImageElem
        collectImage(getImageUrl(element, TIMImageType.Original))
    }

    /**
     * Sends the collect request. The URL goes in content, and linkId is the last "_" separated
     * part of the sender. For example, a sender of "abc_123" gives "123", and a sender with no
     * underscore is used whole. The current user's id replaces it for own messages.
     */
    private fun collectImage(imagePath: String?) {
        val msgId = message.msgId
        val split = message.sender.split("_").toTypedArray()
        var userId: String? = split[split.size - 1]
        if (isSelf)
            userId = UserManager.getInstance().getUserId()
        val list = ArrayList<MultipartBody.Part>()
        list.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgId))
        list.add(MultipartBodyUtil.toRequestBodyOfText("type", "1"))
        list.add(MultipartBodyUtil.toRequestBodyOfText("content", imagePath))
        list.add(MultipartBodyUtil.toRequestBodyOfText("linkId", userId))
        list.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"))
        HttpMethods.getInstance().collectMsg(list,object : HttpObserver<CollectMsgBean>() {
            override fun onNext(entity: CollectMsgBean) {
                ZZToast.showOk("收藏成功")
                LoadingDialogUtil.cancel()
            }

            override fun onError(e: Throwable) {
                Utils.showErrorMessage(e)
            }
        })
    }

    /**
     * Clamps the layout size and attaches the picture view to the bubble. A null layout param
     * skips clamping. The play icon and upload overlay are always hidden here.
     */
    private fun showThumb(viewHolder: ChatAdapter.ViewHolder, filename: String?, context: FragmentActivity,
                          imageLp: RelativeLayout.LayoutParams?, showProgress: Boolean) {
        if (null != imageLp) {
            //宽高最大不能超过期望值
            imageLp!!.height = Math.min(imageLp!!.height, MAX_HEIGHT)
            // Short images are scaled up to height MAX_WIDTH, and the width is capped at
            // MAX_HEIGHT. For example, 270x135 gives a width of 270*270/135=540, capped to 480,
            // which results in 480x270.
            if (imageLp!!.height < MAX_WIDTH) {//图片变窄
                try {
                    // A height of 1 or less falls back to width MAX_HEIGHT instead of dividing by
                    // a tiny or zero height.
                    if (imageLp!!.height > 1) {
                        imageLp!!.width = MAX_WIDTH * imageLp!!.width / imageLp!!.height
                    } else {
                        imageLp!!.width = MAX_HEIGHT
                    }
                } catch (e: Exception) {
                    imageLp!!.width = MAX_HEIGHT
                }

                imageLp!!.height = MAX_WIDTH
                imageLp!!.width = Math.min(imageLp!!.width, MAX_HEIGHT)
            }
        }
        val view = View.inflate(context, R.layout.chat_pic_message, null)
        val imageView = view.findViewById<ImageView>(R.id.item_image)
        val playView = view.findViewById<ImageView>(R.id.item_play)
        val progressBar = view.findViewById<ProgressBar>(R.id.chose_progress_bar)
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        playView.visibility = View.GONE
        imageView.layoutParams = imageLp
        val uploadProgress = view.findViewById<View>(R.id.upload_progress)
        uploadProgress.visibility = View.GONE
        // A destroyed activity returns before the image load starts and before the view is added
        // to the bubble.
        if (context.isDestroyed() )return
        NetImageUtil.loadGifAndImage(imageView, filename, imageView.getDrawable())
        getBubbleView(viewHolder).addView(view)
    }

    /**
     * Opens ScanImageActivity with the conversation peer and this message's timestamp, seq, rand
     * and isSelf, rather than an image URL.
     */
    private fun navToImageView(context: Context) {
        val intent = Intent(context, ScanImageActivity::class.java)
        intent.putExtra("identify", message.getConversation().peer)
        intent.putExtra("timestamp", message.timestamp())
        intent.putExtra("seq", message.seq)
        intent.putExtra("rand", message.rand)
        intent.putExtra("isSelf", message.isSelf)
        Utils.startActivity(context,intent)
    }


    /**
     * Both limits are computed once, from the screen size at the time the companion is first
     * accessed.
     */
    companion object {
        val MAX_HEIGHT = ScreenUtils.getScreenHeight() / 4
        val MAX_WIDTH = ScreenUtils.getScreenWidth() / 4
    }
}
