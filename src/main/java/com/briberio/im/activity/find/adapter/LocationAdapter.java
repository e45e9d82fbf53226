/*
 * Binds a list of Baidu PoiInfo places to rows showing the name, an optional address and a check
 * mark on one selected index. The adapter owns that index: it starts from the constructor value
 * and changes only on a tap. Each tap redraws every row and then tells the listener the tapped
 * position.
 */
package com.briberio.im.activity.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.briberio.im.R;
import com.briberio.im.databinding.ItemLocationBinding;

import java.util.List;

/**
 * Nearby places; the selected row shows a check mark. A tap selects the row and reports it.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {

    public interface OnClickListener {
        void onClick(int position);
    }

    private final Context context;
    private final List<PoiInfo> dataList;
    /**
     * Index of the checked row. Any value outside 0..size-1, such as -1, leaves every row
     * unchecked.
     */
    private int selected;
    private OnClickListener listener;

    public LocationAdapter(Context context, List<PoiInfo> dataList, int selected) {
        this.context = context;
        this.dataList = dataList;
        this.selected = selected;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLocationBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_location, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiInfo info = dataList.get(position);
        holder.binding.itemName.setText(info.getName());
        // The "111" placeholder row (no location) has no address line.
        String address = info.getAddress();
        boolean hasAddress = address != null && !address.isEmpty() && !"111".equals(address);
        holder.binding.itemAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        holder.binding.itemAddress.setText(hasAddress ? address : "");
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout is the same
        // whether it is checked or not.
        holder.binding.itemCheck.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The current adapter position is read at tap time because the position captured at
            // bind can be stale after inserts or removals. NO_POSITION means the row is no longer
            // in the data.
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) return;
            selected = p;
            // A full refresh is used so that both the previously checked row and the newly checked
            // row are rebound.
            notifyDataSetChanged();
            if (listener != null) listener.onClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLocationBinding binding;

        Holder(ItemLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
