/*
 * Shows a row of group member avatars for a list of user ids, looking each id up in the member
 * cache of the group named by identify. Every row except the last uses gift_friend_list, and the
 * last uses gift_friend_list2. getItemViewType, onCreateViewHolder and onBindViewHolder must
 * therefore agree on the two type values 0 and 1.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briberio.im.R;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.GiftFriendList2Binding;
import com.briberio.im.databinding.GiftFriendListBinding;
import com.briberio.im.utils.Utils;

import io.realm.Realm;

import java.util.List;

/**
 * 显示群成员头像
 */
public class GiftChoiceFriendAdapter extends RecyclerView.Adapter<GiftChoiceFriendAdapter.BindViewHolder> {
    private Context context;
    public List<String> dataList;

    private Realm realm;
    /**
     * Group identifier passed to MemberManager for every avatar lookup.
     */
    private String identify;
    /**
     * Scratch value rewritten on each getItemViewType call; it carries nothing from one row to the
     * next.
     */
    private int current_type;

    public GiftChoiceFriendAdapter(Context context, List<String> dataList, Realm realm, String identify) {
        this.context = context;
        this.dataList = dataList;
        this.realm = realm;
        this.identify = identify;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Example: with three ids, positions 0 and 1 are type 0 and position 2 is type 1; with a
     * single id, that only row is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项使用单独的布局
        if ((position + 1) == dataList.size()) {
            current_type = 1;
        } else {
            current_type = 0;
        }
        return current_type;
    }

    @Override
    public GiftChoiceFriendAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BindViewHolder(GiftFriendListBinding.bind(LayoutInflater.from(context).inflate(R.layout.gift_friend_list, parent, false)));
        } else if(viewType == 1){
            return new BindViewHolder(GiftFriendList2Binding.bind(LayoutInflater.from(context).inflate(R.layout.gift_friend_list2, parent, false)));
        }
        // getItemViewType returns only 0 or 1, so this adapter's own types never reach this line.
        return null;
    }

    @Override
    public void onBindViewHolder(GiftChoiceFriendAdapter.BindViewHolder holder, int position) {
        // Ids are converted to the messaging-side form before the cache lookup; when no member is
        // found, the avatar stays an empty string.
        GroupMemberInfo receiveData = MemberManager.getGroupMember(identify, Utils.getTencentUserId(dataList.get(position)));
        String avatar = "";
        if(receiveData != null){
            avatar = receiveData.getAvatar();
        }
        // Both branches load the same avatar and differ only in the binding class they cast to,
        // which must match the layout created for that position.
        if (getItemViewType(position) == 0) {
            GiftFriendListBinding binding = (GiftFriendListBinding) holder.getBinding();

            Glide.with(context).load(Utils.getStringValue(avatar))
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.itemImage);
            binding.getRoot().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });
        }else{
            GiftFriendList2Binding binding = (GiftFriendList2Binding) holder.getBinding();
            Glide.with(context).load(Utils.getStringValue(avatar))
                    .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.head_wdl).error(R.drawable.head_wdl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.itemImage);
            binding.getRoot().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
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
