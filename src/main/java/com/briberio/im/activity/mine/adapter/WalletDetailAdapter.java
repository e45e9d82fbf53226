/*
 * Shows wallet detail entries in a RecyclerView through data binding, one row per entry with a
 * title, a time and a signed amount. The amount has two decimals and a color that depend on the
 * entry's use type. The adapter reads the public dataList directly on every count and bind, so
 * whoever edits or replaces that list must notify the adapter for rows to update.
 */
package com.briberio.im.activity.mine.adapter;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.databinding.ItemWalletDetailBinding;

import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.BindViewHolder> {
    private Context context;
    /**
     * Read live by getItemCount and onBindViewHolder, so it must not be null and changes only show
     * after a notify call.
     */
    public List<WalletEntity.DetailBean> dataList;

    public WalletDetailAdapter(Context context, List<WalletEntity.DetailBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, viewGroup, false);
        // The row is inflated first and then wrapped; bind attaches the generated binding to that
        // existing view, whose root becomes the holder's item view.
        ItemWalletDetailBinding binding = ItemWalletDetailBinding.bind(view);
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder bindViewHolder, int i) {
        ItemWalletDetailBinding binding = (ItemWalletDetailBinding) bindViewHolder.getBinding();
        // The divider is hidden only on the first row, so rows 0, 1, 2 show hidden, visible,
        // visible and the list never starts with a separator.
        binding.itemLine.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        WalletEntity.DetailBean bean = dataList.get(i);
        binding.itemTitle.setText(bean.getTitle());
        binding.itemTime.setText(bean.getCreateTime());
        // Use type 0 shows "+" in red and type 1 shows "-" in the title color, so amount "12.5"
        // with type 1 reads "-12.50". Double.valueOf throws NumberFormatException on a non-numeric
        // amount, and other use types leave the number view untouched.
        switch (bean.getUseType()) {
            case 0:
                binding.itemNumber.setText("+" + String.format("%.2f", Double.valueOf(bean.getAmount())));
                binding.itemNumber.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            case 1:
                binding.itemNumber.setText("-" + String.format("%.2f", Double.valueOf(bean.getAmount())));
                binding.itemNumber.setTextColor(context.getResources().getColor(R.color.color_title));
                break;
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes whenever rows shift.
        return i;
    }

    /**
     * Keeps the binding as the generic type, which onBindViewHolder casts back to the row's
     * binding class.
     */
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
