/*
 * Binds discover-menu entries into item_find_home rows showing an icon, a title and an optional
 * dot. The icon depends on the row position: the first two rows use bundled images and every later
 * row loads the entry's cover url. Row taps pass the position to the listener.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.find.entity.FindHomeEntity;
import com.briberio.im.databinding.ItemFindHomeBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

/**
 * 发现数据适配器
 */
public class FindHomeAdapter extends RecyclerView.Adapter<FindHomeAdapter.BindViewHolder> {

    /**
     * setOnItemClickListener must be called before any row is tapped, because the click handler
     * calls this directly.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public List<FindHomeEntity> dataList;
    private Context context;

    public FindHomeAdapter(Context context, List<FindHomeEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder( ItemFindHomeBinding
                .bind(LayoutInflater.from(context).inflate(R.layout.item_find_home, parent, false))
        );
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        ItemFindHomeBinding binding = (ItemFindHomeBinding) holder.getBinding();
        FindHomeEntity entity = dataList.get(position);
        // The separator line is hidden only above the first row.
        binding.itemLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The icon is chosen by position, not by entity data. Position 0 gets the pyq icon, 1 gets
        // the cart icon, and 2 onward load getCover().
        switch (position) {
            case 1: //购物车使用图标
                NetImageUtil.loadImage(binding.itemImage, R.mipmap.ic_gouwuche);
                break;
            case 0: //朋友圈使用图标
                NetImageUtil.loadImage(binding.itemImage, R.drawable.icon_pyq);
                break;
            default: //其他使用接口返回的图片url
                NetImageUtil.loadImage(binding.itemImage, entity.getCover());
                break;
        }
        binding.itemName.setText(entity.getTitle());
        // The dot shows only when isDot() is true.
        binding.itemDot.setVisibility(entity.isDot() ? View.VISIBLE : View.GONE);

        binding.getRoot().setOnClickListener(view -> listener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
