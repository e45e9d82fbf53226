/*
 * Shows group members as RecyclerView rows, each with the member's avatar and username from the
 * item_friends layout, and reports a tapped row to the registered listener by its position. The
 * adapter keeps the list it is given in the public dataList field, so callers change the rows by
 * editing that list and then notifying the adapter. setSingleChoice and setOnItemClickListener
 * only store state that onBindViewHolder reads at bind time, so they affect rows bound after the
 * call.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ItemFriendsBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class GroupSearchAdapter extends RecyclerView.Adapter<GroupSearchAdapter.BindViewHolder> {

    private Context context;
    public List<GroupMemberInfo> dataList;
    private OnItemClickListener listener;
    /**
     * Starts true; when false, every row bound afterwards shows its deleteCheck view.
     */
    private boolean singleChoice = true;

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public GroupSearchAdapter(Context context, List<GroupMemberInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so it takes its layout params from the
        // parent, and RecyclerView attaches it later.
        ItemFriendsBinding dataBinding= ItemFriendsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends,parent,false));
        return new BindViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        ItemFriendsBinding binding= (ItemFriendsBinding) holder.getBinding();
        GroupMemberInfo info=dataList.get(position);
        // The divider is hidden only on the last row; with 3 members, position 2 hides it and
        // positions 0 and 1 show it.
        binding.itemLine.setVisibility(position==dataList.size()-1?View.GONE:View.VISIBLE);
        binding.itemMore.setVisibility(View.GONE);
        NetImageUtil.loadImage(binding.itemPhoto,info.getAvatar(),R.drawable.head_wdl);
        binding.itemName.setText(info.getUsername());
        binding.getRoot().setOnClickListener(v -> {
            // The position is captured when the row is bound, and the listener must be set before
            // any row is tapped.
            listener.onClick(position);
        });
        if(!singleChoice){
            binding.deleteCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * The holder keeps the generic binding, and onBindViewHolder casts it back to
     * ItemFriendsBinding.
     */
    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
