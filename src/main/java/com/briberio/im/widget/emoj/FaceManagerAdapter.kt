/*
 * Binds FaceEntity items into a grid of face images: the entry whose type is -1 shows a local add
 * icon, and every other entry loads its url as a gif or image. The showDelete flag switches on
 * per-item checkboxes, and selectList holds the checked entities, which each bind reads back.
 */
package com.briberio.im.widget.emoj

import android.view.View
import com.briberio.im.R
import com.briberio.im.databinding.ItemGridFaceBinding
import com.briberio.im.utils.NetImageUtil
import com.briberio.im.widget.adapter.ZZAdapter
import com.briberio.im.widget.adapter.ZZViewHolder

class FaceManagerAdapter : ZZAdapter<FaceEntity>() {

    /**
     * Setting this rebinds every item and empties selectList, so switching delete mode either way
     * drops any earlier selection.
     */
    var showDelete: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
            selectList.clear()
        }

    val selectList = mutableListOf<FaceEntity>()

    override fun getViewHolderByViewType(
        view: View,
        viewType: Int
    ): ZZViewHolder<FaceEntity> {
        return FaceManagerHolder(view)
    }

    override fun getLayoutIdByViewType(viewType: Int): Int {
        return R.layout.item_grid_face
    }

    inner class FaceManagerHolder(view: View) : ZZViewHolder<FaceEntity>(view) {

        private lateinit var binding: ItemGridFaceBinding

        override fun initView(view: View) {
            binding = ItemGridFaceBinding.bind(view)
        }

        override fun updateView(position: Int, t: FaceEntity?) {
            // An entry of type -1 is the "add" button rather than a face
            if (t != null && t.type == -1) {
                binding.faceImage.setImageResource(R.mipmap.icon_face_manager_add)
            } else {
                // A null entity loads an empty url, leaving the gray placeholder.
                NetImageUtil.loadGifAndImage(
                    binding.faceImage,
                    t?.url ?: "",
                    R.drawable.bg_default_gray
                )
            }
            // The checkbox appears only in delete mode and never on the add entry.
            binding.checkbox.visibility =
                if (showDelete && (t == null || t.type != -1)) View.VISIBLE else View.GONE
            // Checked state is set from selectList on every bind, so a recycled holder does not
            // keep a previous item's tick.
            binding.checkbox.isChecked = selectList.contains(t)
        }
    }
}
