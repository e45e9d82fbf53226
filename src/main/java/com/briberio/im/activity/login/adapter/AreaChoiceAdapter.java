/*
 * Shows country calling codes as rows of the country_zw name and the code prefixed with "+". A row
 * tap reports the holder's current adapter position to OnItemClickListener, and the caller uses
 * that position to pick the entry from its own list. The list is kept by reference, so the caller
 * changes it and then notifies the adapter.
 */
package com.briberio.im.activity.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.activity.login.entity.AreaCodeEntity;
import com.briberio.im.databinding.ItemAreaChoiceBinding;

import java.util.List;

/**
 * Country / area calling codes; a tap reports the row position.
 */
public class AreaChoiceAdapter extends RecyclerView.Adapter<AreaChoiceAdapter.AreaHolder> {

    private final Context context;
    private final List<AreaCodeEntity> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is stored as given, not copied; a null list is allowed and shows no rows.
     */
    public AreaChoiceAdapter(Context context, List<AreaCodeEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters but with attachToRoot false, as
        // RecyclerView attaches the row itself.
        return new AreaHolder(ItemAreaChoiceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        AreaCodeEntity area = list.get(position);
        holder.binding.areaName.setText(area.getCountry_zw());
        // Builds the shown text by prefixing the code: a code of "86" is shown as "+86".
        holder.binding.areaCode.setText("+" + area.getCode());
        holder.itemView.setOnClickListener(v -> {
            // Uses getAdapterPosition at tap time rather than the bound position, so the reported
            // index follows later inserts or removals; it is RecyclerView.NO_POSITION (-1) when
            // the row has just been removed.
            if (onItemClickListener != null) onItemClickListener.click(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class AreaHolder extends RecyclerView.ViewHolder {
        final ItemAreaChoiceBinding binding;

        AreaHolder(ItemAreaChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void click(int position);
    }
}
