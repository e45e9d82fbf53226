/*
 * Shows a list of FriendMemberInfo entries as group-member rows with avatar, number and username.
 * Each bind sets all three fields on the reused binding and installs a click handler that hands
 * the tapped member to the registered listener. Taps are ignored while no listener is set.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ItemGroupMemberNew2Binding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class MemberAdapter2 extends RecyclerView.Adapter<MemberAdapter2.BindViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so later changes need a notify call to show.
     */
    public List<FriendMemberInfo> dataList ;
    public int showDelete = 0;
    private String identify = "";

    public MemberAdapter2(Context context, List<FriendMemberInfo> dataList, int showDelete, String identify) {
        this.context = context;
        this.dataList = dataList;
        this.showDelete = showDelete;
        this.identify = identify;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes if members move.
        return position;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is created from the inflated view and stored in the holder, and
        // onBindViewHolder casts it back to the concrete type.
        ItemGroupMemberNew2Binding binding = ItemGroupMemberNew2Binding.bind(LayoutInflater.from(context).inflate(R.layout.item_group_member_new2, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberAdapter2.BindViewHolder holder, int position) {
        ItemGroupMemberNew2Binding binding = (ItemGroupMemberNew2Binding) holder.getBinding();
        FriendMemberInfo timUserProfile = dataList.get(position);

        // The photo view is forced visible on each bind, so a reused holder always shows the
        // avatar.
        binding.itemPhoto.setVisibility(View.VISIBLE);
        binding.tvUserid.setText(timUserProfile.getYxNum());
        binding.itemName.setText(timUserProfile.getUsername());
        NetImageUtil.loadImage(binding.itemPhoto, timUserProfile.getAvatar(),  R.drawable.head_wdl);

        // A new handler is set on every bind, capturing the member for this position, so a reused
        // holder reports its current member.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClickItem(timUserProfile);
                }
            }
        });
    }

    class BindViewHolder extends RecyclerView.ViewHolder{
        public ViewDataBinding getBinding() {
            return binding;
        }

        /**
         * Kept as the general ViewDataBinding type, so callers cast it to
         * ItemGroupMemberNew2Binding.
         */
        private ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickItem(FriendMemberInfo timUserProfile);
    }

    /**
     * Can be set or replaced at any time, since the listener is read only when a row is tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
