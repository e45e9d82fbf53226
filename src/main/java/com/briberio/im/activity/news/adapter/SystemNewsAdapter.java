/*
 * RecyclerView adapter over a list of system messages. It binds title, publish time and content
 * into a data-bound row. The list is a public field read on every bind and count, so whoever
 * changes it must also notify the adapter. Clicks pass the row's adapter position to an optional
 * listener.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.news.entity.SystemMsgEntity;
import com.briberio.im.databinding.ItemSystemNewsBinding;

import java.util.List;

/**
 * System messages (SystemNewsListActivity): title, time and content; a tap reports the position.
 */
public class SystemNewsAdapter extends RecyclerView.Adapter<SystemNewsAdapter.Holder> {
    private final Context context;
    public List<SystemMsgEntity> dataList;
    private OnItemClickListener listener;

    public SystemNewsAdapter(Context context, List<SystemMsgEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new Holder(ItemSystemNewsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SystemMsgEntity e = dataList.get(position);
        holder.binding.itemTitle.setText(e.getTitle());
        holder.binding.itemTime.setText(e.getPublishTime());
        holder.binding.itemContent.setText(e.getContent());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so it stays correct after inserts or
            // removals. It can be NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onClickItem(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSystemNewsBinding binding;

        Holder(ItemSystemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
