/*
 * Shows one face: the add icon for the placeholder entry, otherwise the face's url loaded through
 * NetImageUtil with a placeholder drawable.
 */
package com.briberio.im.widget.emoj

import android.view.View
import android.widget.ImageView
import com.briberio.im.R
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.adapter.ZZViewHolder

class FaceImageHolder(itemView: View) : ZZViewHolder<FaceEntity>(itemView) {
    private lateinit var iconImage: ImageView

    override fun initView(view: View) {
        iconImage = view.findViewById(R.id.face_image)
    }

    override fun updateView(position: Int, t: FaceEntity?) {
        // Type -1 marks the add entry FaceLayout puts first; a null item goes to the else branch
        // with a null url.
        if (t?.type == -1) {
            iconImage.setImageResource(R.mipmap.icon_face_add)
        } else {
            try {
                NetImageUtil.loadGifAndImage(
                    iconImage, t?.url, R.drawable
                        .picture_image_placeholder
                )
            } catch (ignore: Exception) {
            }
        }

    }
}
