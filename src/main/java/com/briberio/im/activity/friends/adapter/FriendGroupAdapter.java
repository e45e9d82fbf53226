/*
 * Lists group chats in sections for created, managed and joined groups, and either opens a chat or
 * acts as a group picker. stateChoice is fixed at construction and picks the mode. In choice mode
 * each row shows a checked or unchecked mark taken from idList, and each tap updates idList and
 * passes it to OnChoiceListener. Otherwise rows show the member count and a tap starts
 * ChatActivity. A header appears wherever a row's type differs from the row before, so entries of
 * one type must be adjacent to share a single header.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.find.entity.GroupListEntity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.databinding.ItemFriendsGroupBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FriendGroupAdapter extends RecyclerView.Adapter<FriendGroupAdapter.BindViewHolder> {


    public List<GroupListEntity.GroupsBean> dataList;

    private OnChoiceListener listener;
    private Context context;
    /**
     * Inserted as is into the footer text, e.g. "12" gives 共12个群聊.
     */
    private String groupNum = "";
    /**
     * Group ids of the selected rows, compared against getGroupId.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * With true, a tap replaces the whole selection; with false, each tap toggles that group in or
     * out.
     */
    private boolean singleChoice = true;//默认单选
    /**
     * Choice-mode flag; it has no setter, so the mode is fixed for each adapter.
     */
    private boolean stateChoice;

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }


    public FriendGroupAdapter(Context context, boolean state) {
        this.context = context;
        dataList = new ArrayList<>();
        this.stateChoice = state;
    }

    private GroupListEntity.GroupsBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public FriendGroupAdapter.BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendsGroupBinding binding = ItemFriendsGroupBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends_group, parent, false));
        return new FriendGroupAdapter.BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FriendGroupAdapter.BindViewHolder holder, int position) {
        ItemFriendsGroupBinding binding = (ItemFriendsGroupBinding) holder.getBinding();
        // The total footer appears only on the last row.
        binding.itemTotal.setVisibility(position != dataList.size() - 1 ? View.GONE : View.VISIBLE);
        GroupListEntity.GroupsBean item = dataList.get(position);

        NetImageUtil.loadImage(binding.itemImage, item.getAvatar(), R.drawable.head_wdl);
        binding.itemName.setText(item.getGroupName());
        binding.itemNumber.setText(item.getMemberNum() + "人");
        binding.itemTotal.setText("共" + groupNum + "个群聊");
        // A header starts each run of one type, e.g. types OWNER, OWNER, MANAGE give headers on
        // rows 0 and 2; the position 0 test short-circuits, so getItem(-1) is never called.
        if (position == 0 || item.getType() != getItem(position - 1).getType()) {
            binding.groupCategory.setVisibility(View.VISIBLE);
            switch (item.getType()) {
                case OWNER:
                    binding.groupCategory.setText("创建的群聊");
                    break;
                case MANAGE:
                    binding.groupCategory.setText("管理的群聊");
                    break;
                case ADD_OTHER:
                    binding.groupCategory.setText("加入的群聊");
                    break;
            }
        } else {
            binding.groupCategory.setVisibility(View.GONE);
        }
        // All three views are reset first because holders are recycled, and then the mode turns
        // the right one back on.
        binding.itemCheckFalse.setVisibility(View.GONE);
        binding.itemCheckTrue.setVisibility(View.GONE);
        binding.itemNumber.setVisibility(View.GONE);
        if (stateChoice) {
            if (idList.contains(item.getGroupId())) {
                binding.itemCheckTrue.setVisibility(View.VISIBLE);
            } else {
                binding.itemCheckFalse.setVisibility(View.VISIBLE);
            }
        } else {
            binding.itemNumber.setVisibility(View.VISIBLE);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (stateChoice) {
                if (singleChoice) {
                    // In single choice the list ends up holding only this id, even if it was
                    // already selected.
                    idList.clear();
                    idList.add(item.getGroupId());
                } else if (idList.contains(item.getGroupId())) {
                    idList.remove(item.getGroupId());
                } else {
                    idList.add(item.getGroupId());
                }
                // The listener receives the adapter's own idList, not a copy.
                listener.onClick(idList);
                // A full rebind is needed because in single choice the previously checked row must
                // also lose its mark.
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(context, ChatActivity.class);
                // The chat screen gets the member count as a string, the IM group id as identify,
                // and the Group conversation type.
                intent.putExtra("numGroup", item.getMemberNum() + "");
                intent.putExtra("identify", item.getImGroupId());
                intent.putExtra("name", item.getGroupName());
                intent.putExtra("photo", item.getAvatar());
                intent.putExtra("type", TIMConversationType.Group);
                Utils.startActivity(context, intent);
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

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }


    @Override
    public long getItemId(int position) {
        // Row ids equal positions.
        return position;
    }

    public interface OnChoiceListener {
        /**
         * Receives the ids of the currently selected groups.
         */
        void onClick(List<String> list);
    }
}
