/*
 * Sizes and loads a sticker image for a chat bubble. The box starts a quarter of the app screen
 * width wide, with its height following the face's aspect ratio. The ImageMessage limits then cap
 * the height and, for short boxes, raise the height while keeping the ratio, and the width is
 * capped last.
 */
package com.briberio.im.tencent.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.briberio.im.R
import com.briberio.im.tencent.model.ImageMessage
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.emoj.FaceEntity

object FaceMessageView {
    @JvmStatic
    fun showView(face: FaceEntity, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_chat_face, null)
        val itemImage = view.findViewById<ImageView>(R.id.item_image)
        val rootLayout = view.findViewById<RelativeLayout>(R.id.root_layout)
        var params = rootLayout.layoutParams
        val design = ScreenUtils.getAppScreenWidth() / 4
        // A null or zero width or height falls back to design, so a face with no size info becomes
        // a design × design square.
        val reqWidth = if ((face.width ?: 0) == 0) design else face.width!!
        val reqHeight = if ((face.height ?: 0) == 0) design else face.height!!
        // 计算出实际宽高和目标宽高的比率
        val targetHeight = design * reqHeight / reqWidth
        if (params == null) {
            params = RelativeLayout.LayoutParams(design, targetHeight)
        } else {
            params.width = design
            params.height = targetHeight
        }

        params.height = params.height.coerceAtMost(ImageMessage.MAX_HEIGHT)
        // A box shorter than MAX_WIDTH is rescaled so its height becomes MAX_WIDTH and its width
        // grows in proportion. The height > 1 check avoids dividing by zero.
        if (params.height < ImageMessage.MAX_WIDTH) {
            try {
                params.width = if (params.height > 1) params.width * ImageMessage.MAX_WIDTH / params.height else ImageMessage.MAX_HEIGHT
            } catch (e: Exception) {
                params.width = ImageMessage.MAX_HEIGHT
            }
            params.height = ImageMessage.MAX_WIDTH
            params.width = params.width.coerceAtMost(ImageMessage.MAX_HEIGHT)
        }
        rootLayout.layoutParams = params
        NetImageUtil.loadGifAndImage(itemImage, face.url, R.mipmap.icon_default_pic)
        return view
    }
}
