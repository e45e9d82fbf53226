/*
 * Binds muted-member entries, each with an avatar and a user name, into RecyclerView rows through
 * data binding. Callers assign dataList directly and pick a state in the constructor. Row taps
 * reach the OnItemClickListener only when that state is -1; in any other state the list is
 * display-only.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.ForbidMemberEntity;
import com.briberio.im.databinding.ItemGroupAdministratorsBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class ForbidListAdapter extends RecyclerView.Adapter<ForbidListAdapter.BindViewHolder> {

    /**
     * Public and assigned by callers; null counts as an empty list.
     */
    public List<ForbidMemberEntity> dataList;
    private OnItemClickListener listener;
    private Context context;
    private int state = 0;


    public ForbidListAdapter(Context context, int state) {
        this.context = context;
        this.state = state;
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ForbidListAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView adds the
        // view itself.
        ItemGroupAdministratorsBinding binding = ItemGroupAdministratorsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_group_administrators, parent, false));
        return new ForbidListAdapter.BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ForbidListAdapter.BindViewHolder holder, int position) {
        ItemGroupAdministratorsBinding binding = (ItemGroupAdministratorsBinding) holder.getBinding();
        ForbidMemberEntity item = dataList.get(position);
        NetImageUtil.loadImage(binding.itemImage, item.getAvatar());
        binding.itemName.setText(item.getUserName());
        // The lambda captures the position at bind time, and that index is what the listener
        // receives.
        binding.content.setOnClickListener(view -> {
            if (state == -1) {
                listener.onClick(position);
            }
        });
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so an id shifts with its row when items are inserted or
        // removed.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's index into dataList.
         */
        void onClick(int position);
    }
}
