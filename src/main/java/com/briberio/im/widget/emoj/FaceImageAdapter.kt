/*
 * Supplies FaceEntity items to a list, using the item_face_image layout and a FaceImageHolder for
 * every view type.
 */
package com.briberio.im.widget.emoj

import android.view.View
import com.briberio.im.R
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class FaceImageAdapter : ZZAdapter<FaceEntity>() {
    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_face_image
    }

    override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FaceEntity> {
        return FaceImageHolder(view)
    }
}
