/*
 * Shows user search results as RecyclerView rows with name and avatar, and opens a profile screen
 * when a row is tapped. The user id for a tap comes from the entry's userId, or from its id when
 * userId is empty; an entry with neither ignores the tap. If the id matches the signed-in user's
 * id, ignoring case, MineDataActivity opens. Any other id opens FriendsNewDetailActivity, which
 * also receives the current searchWay, so setSearchWay has to be called before the tap for its
 * value to be passed on.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ItemFriendsBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;

public class StrangeAdapter extends RecyclerView.Adapter<StrangeAdapter.BindViewHolder> {

    private Context context;
    public List<FriendsSearchEntity> dataList;
    /**
     * Stays 0 until setSearchWay is called, and is read on each tap, not at bind time.
     */
    private int searchWay;

    public void setSearchWay(int searchWay) {
        this.searchWay = searchWay;
    }

    public StrangeAdapter(Context context, List<FriendsSearchEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendsBinding dataBinding= ItemFriendsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends,parent,false));
        return new BindViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        ItemFriendsBinding binding= (ItemFriendsBinding) holder.getBinding();
        FriendsSearchEntity entity=dataList.get(position);
        // Every result row hides the spacer and the more icon.
        binding.itemSpace.setVisibility(View.GONE);
        binding.itemMore.setVisibility(View.GONE);
        binding.itemName.setText(entity.getUserName());
        NetImageUtil.loadImage(binding.itemPhoto,entity.getAvatar());
        binding.getRoot().setOnClickListener(v -> {
            // The id is resolved at tap time, so changes to the entity after binding are seen.
            String userId=entity.getUserId();
            if(TextUtils.isEmpty(userId)){
                userId=entity.getId();
            }
            // With both ids null or empty, the tap does nothing.
            if(TextUtils.isEmpty(userId)){
                return;
            }
            Intent intent;
            // If UserManager returns null, equalsIgnoreCase gives false and the tap falls through
            // to the detail screen.
            if(userId.equalsIgnoreCase(UserManager.getUserId())){
                intent=new Intent(context, MineDataActivity.class);
                intent.putExtra("linkId", userId);
            }else{
                intent=new Intent(context, FriendsNewDetailActivity.class);
                intent.putExtra("linkId", userId);
                // Only the detail screen gets the way extra.
                intent.putExtra("way",this.searchWay);
            }
            Utils.startActivity(context,intent);
        });
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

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
