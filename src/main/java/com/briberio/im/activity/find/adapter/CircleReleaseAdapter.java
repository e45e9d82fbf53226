/*
 * Shows the media picked for a new post as a grid of LocalMedia thumbnails, plus one "add" tile
 * that is marked by the mime type "-91". Tapping the add tile asks the listener for more picks,
 * and each delete button reports its row so the caller can remove that item. For each real item,
 * the shown thumbnail is the compressed file if there is one, otherwise the cropped file,
 * otherwise the original. setListener must be called before any tile is tapped.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.briberio.im.R;
import com.briberio.im.databinding.ItemReleaseImageBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

/**
 * 发布朋友圈图片适配器
 */
public class CircleReleaseAdapter extends RecyclerView.Adapter<CircleReleaseAdapter.BindViewHolder> {

    private Context context;
    /**
     * Shared by reference with the caller, which adds, removes and holds the "-91" add entry
     * itself.
     */
    public List<LocalMedia> dataList;

    public CircleReleaseAdapter(Context context, List<LocalMedia> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReleaseImageBinding binding = ItemReleaseImageBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.item_release_image, parent, false));

        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemReleaseImageBinding binding = (ItemReleaseImageBinding) holder.getBinding();
        LocalMedia entity = dataList.get(position);

        // Every item must have a non-null mime type, since equals is called on it directly.
        String mimeType = entity.getMimeType();

        // 新增点击事件
        binding.getRoot().setOnClickListener(v -> {
            // The count passed on is 0 when the add tile is the first row and 2 otherwise.
            int headsUp = position == 0 ? 0 : 2;
            if (mimeType.equals("-91")) {
                listener.onItemAdd(headsUp);
            }
        });

        // 新增按钮
        if (mimeType.equals("-91")) {
            binding.itemDelete.setVisibility(View.GONE);
            binding.itemPlay.setVisibility(View.GONE);
            binding.itemImage.setImageResource(R.drawable.icon_add_pic);
            return;
        }

        // The play badge is reset first, so a recycled holder does not keep it from an earlier
        // video row.
        binding.itemPlay.setVisibility(View.GONE);
        if (entity.getMimeType().equalsIgnoreCase("video/mp4")) {
            binding.itemPlay.setVisibility(View.VISIBLE);
        }

        binding.itemDelete.setVisibility(View.VISIBLE);

        String path = "";
        // A cropped but uncompressed item uses the crop path, and any compressed item uses the
        // compressed path, whether or not it was cropped.
        if (entity.isCut() && !entity.isCompressed()) {
            // 裁剪过
            path = entity.getCutPath();
        } else if (entity.isCompressed() || (entity.isCut() && entity.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = entity.getCompressPath();
        } else {
            // 原图
            path = entity.getPath();
        }

        NetImageUtil.loadImage(binding.itemImage, path);
        binding.itemDelete.setOnClickListener(v -> {
            binding.itemPlay.setVisibility(View.GONE);
            // position is captured at bind time, so the caller should refresh the list after
            // removing an item to keep the later indexes right.
            listener.onItemDelete(position);
        });
    }

    @Override
    public long getItemId(int position) {
        // The ID is the row index, so it shifts when items are deleted.
        return position;
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives 0 or 2 from the add tile's click handler.
         */
        void onItemAdd(int maxSelectNum);

        void onItemDelete(int parentPosition);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
