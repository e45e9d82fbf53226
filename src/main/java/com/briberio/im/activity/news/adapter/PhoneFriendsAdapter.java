/*
 * Lists phone contacts as rows with avatar, title, a labelled name and an add-or-added state. Each
 * bind sets the views from one PhoneFriendEntity and installs two click handlers. The add button
 * opens ChangeStrActivity, and the row itself opens FriendsNewDetailActivity. Both pass the
 * contact's user id as "linkId", and the detail screen's extras depend on whether the contact is
 * already a friend.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.ChangeStrActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.entity.PhoneFriendEntity;
import com.briberio.im.databinding.ItemPhoneFriendsBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;

public class PhoneFriendsAdapter extends RecyclerView.Adapter<PhoneFriendsAdapter.BindViewHolder> {

    /**
     * The list is held by reference, so the caller must notify after changing it.
     */
    public List<PhoneFriendEntity> dataList ;
    private Context context;

    public PhoneFriendsAdapter(Context context, List<PhoneFriendEntity> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it is not stable across inserts or removals.
        return position;
    }


    @NonNull
    @Override
    public PhoneFriendsAdapter.BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhoneFriendsBinding binding = ItemPhoneFriendsBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_phone_friends, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneFriendsAdapter.BindViewHolder holder, int position) {

        ItemPhoneFriendsBinding binding = (ItemPhoneFriendsBinding) holder.getBinding();
        PhoneFriendEntity data = dataList.get(position);

        // Only the first row shows the top divider. Other rows hide it explicitly, because holders
        // are reused.
        binding.itemLine0.setVisibility(position == 0? View.VISIBLE: View.GONE);

        NetImageUtil.loadRoundAvatar(binding.itemImage, data.getAvatar());
        binding.itemName.setText(data.getTitle());
        binding.itemNickName.setText("九足猫名称：" + data.getName());
        // Exactly one of the add button and the added label is visible, chosen from the friend
        // flag. Example: a friend shows the added label and hides the button.
        if(data.isIsFriend()){
            binding.itemAdd.setVisibility(View.GONE);
            binding.itemAdded.setVisibility(View.VISIBLE);
        }else{
            binding.itemAdd.setVisibility(View.VISIBLE);
            binding.itemAdded.setVisibility(View.GONE);
        }

        binding.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChangeStrActivity with only "linkId" set to this contact's user id.
                Intent intent = new Intent(context, ChangeStrActivity.class);
                intent.putExtra("linkId",data.getUserId());
                Utils.startActivity(context, intent);
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A friend gets status 3. A non-friend gets status 1 plus way 0, and both get
                // linkId. The flag is read at tap time from the captured entity.
                Intent intent = new Intent(context, FriendsNewDetailActivity.class);
                if(data.isIsFriend()){
                    intent.putExtra("status",3);//好友
                }else{
                    intent.putExtra("status",1);//非好友
                    intent.putExtra("way",0);
                }
                intent.putExtra("linkId",data.getUserId());
                Utils.startActivity(context, intent);
            }
        });

    }

    class BindViewHolder extends RecyclerView.ViewHolder{
        private ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Returns the general binding type, which onBindViewHolder casts to
         * ItemPhoneFriendsBinding.
         */
        public ViewDataBinding getBinding() {
            return binding;
        }

    }

}
