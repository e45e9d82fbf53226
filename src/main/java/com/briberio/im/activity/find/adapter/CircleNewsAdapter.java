/*
 * Fills a RecyclerView list with PraiseEntity rows using the item_circle_news data-binding layout.
 * Each row shows an avatar, an optional image, a name, content and a publish time. The holder
 * keeps the generic binding, and onBindViewHolder casts it back to ItemCircleNewsBinding. Rows
 * read the public dataList directly, so a caller that changes it must notify the adapter.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.find.entity.PraiseEntity;
import com.briberio.im.databinding.ItemCircleNewsBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

/**
 * 朋友圈消息适配器
 */
public class CircleNewsAdapter extends RecyclerView.Adapter<CircleNewsAdapter.BindViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    public List<PraiseEntity> dataList;

    public CircleNewsAdapter(Context context, List<PraiseEntity> dataList) {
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
        // Inflated against the parent without attaching, so RecyclerView can attach the row itself
        // with the parent's layout params.
        ItemCircleNewsBinding binding = ItemCircleNewsBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.item_circle_news, parent, false));

        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds holders from
        // ItemCircleNewsBinding.
        ItemCircleNewsBinding binding = (ItemCircleNewsBinding) holder.getBinding();
        PraiseEntity entity = dataList.get(position);

        // 第一条数据不显示分割线
        binding.itemLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // 设置头像
        NetImageUtil.loadImage(binding.itemPhoto, entity.getAvatar());

        // 设置图片
        String resourceUrl = entity.getResourceUrl();
        // TextUtils.isEmpty treats both null and "" as no image, hiding the view so a recycled row
        // does not show an earlier row's picture.
        if (TextUtils.isEmpty(resourceUrl)) {
            binding.itemImage.setVisibility(View.GONE);
        } else {
            binding.itemImage.setVisibility(View.VISIBLE);
            NetImageUtil.loadImage(binding.itemImage, resourceUrl);
        }

        // 昵称
        binding.itemName.setText(entity.getUserName());
        // 内容
        binding.itemContent.setText(entity.getContent());
        // 时间
        binding.itemTime.setText(entity.getPublishTime());

        binding.getRoot().setOnClickListener(v -> {

        });
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the row index, so it changes whenever rows are inserted or removed above
        // it.
        return position;
    }

    /**
     * Stores the binding so onBindViewHolder can reach the row's views without findViewById.
     */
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
}
