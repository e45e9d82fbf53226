/*
 * Binds friend requests and group invitations into rows showing avatar, name, message, source,
 * status and a date header whenever the day differs from the row above. An incoming friend request
 * still waiting (state 0, not self) gets agree and refuse buttons that pass its apply id to
 * OnOperationClickListener. setShowSelect switches into a selection mode where a row tap toggles
 * the entity in selectList and reports the count and an all-selected flag to OnChangeListener.
 * Outside that mode a tap opens the group confirm screen for type 1 or the friend detail screen
 * otherwise.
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
import com.briberio.im.activity.friends.AddGroupConfirmActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.entity.AddWayModel;
import com.briberio.im.activity.friends.entity.StrangeEntity;
import com.briberio.im.activity.friends.fragment.OnChangeListener;
import com.briberio.im.databinding.ItemFriendsNewBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZDate;

import java.util.ArrayList;
import java.util.List;

/*
 * 新的好友
 */
public class FriendsNewAdapter extends RecyclerView.Adapter<FriendsNewAdapter.BindViewHolder> {
    private Context context;
    /**
     * The constructor stores the caller's list itself, so the caller's later changes show up after
     * a notify call.
     */
    public List<StrangeEntity> dataList;
    private OnOperationClickListener clickListener;
    /**
     * When true, rows show a checkbox and a tap toggles selection instead of opening a screen.
     */
    private boolean showSelect;
    /**
     * Holds selected entities, not positions; contains and remove match through StrangeEntity
     * equality. It outlives mode changes and is emptied only by cancelSelect, selectAll and
     * unSelectAll.
     */
    private List<StrangeEntity> selectList;
    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Does not touch selectList; the full refresh shows or hides every row's checkbox.
     */
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        notifyDataSetChanged();
    }

    public FriendsNewAdapter(Context context, List<StrangeEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        selectList = new ArrayList<>();
    }

    public void setClickListener(OnOperationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_friends_new, parent, false);
        ItemFriendsNewBinding binding = ItemFriendsNewBinding.bind(convertView);
        return new BindViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder from
        // ItemFriendsNewBinding.
        ItemFriendsNewBinding binding = (ItemFriendsNewBinding) holder.getBinding();
        StrangeEntity strangeEntity = dataList.get(position);
        NetImageUtil.loadImage(binding.itemPhoto, strangeEntity.getAvatar(), R.drawable.head_wdl);
        // Type 0 shows the reason, or with an empty reason the outgoing-request text when
        // selfApply is "1" and the incoming-request text otherwise; any other type shows the
        // reason followed by the group-invite text.
        binding.itemContent.setText(strangeEntity.getType() == 0 ?
                TextUtils.isEmpty(strangeEntity.getReason()) ? ("1".equals(strangeEntity.getSelfApply()) ? "您请求添加对方为好友" : "对方请求添加您为好友") : strangeEntity.getReason() :
                strangeEntity.getReason() + "邀请你加入群聊");
        binding.itemName.setText(strangeEntity.getUserName());
        // The source line is hidden for non-friend types but its text is still filled.
        binding.fromWay.setVisibility(strangeEntity.getType() == 0 ? View.VISIBLE : View.GONE);
        binding.fromWay.setText(String.format("来源：%s", AddWayModel.getAddWayText(strangeEntity.getWay())));

        // Rows are recycled, so the default status layout is restored before the switch; otherwise
        // a reused row could keep a previous row's agree and refuse buttons.
        binding.itemStatus.setVisibility(View.VISIBLE);
        binding.itemAgree.setVisibility(View.GONE);
        binding.itemRefuse.setVisibility(View.GONE);
        binding.deleteCheck.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        binding.deleteCheck.setChecked(selectList.contains(strangeEntity));
        // States 0 waiting, 1 added, 2 refused, 3 expired; any other value sets no status text.
        switch (strangeEntity.getState()) {
            case 0: //等待验证
                // A request sent by this side only shows the waiting label; one from the other
                // side gets the action buttons.
                if (strangeEntity.isSelf()) {
                    binding.itemStatus.setText("等待验证");
                } else {
                    binding.itemStatus.setVisibility(View.GONE);
                    binding.itemAgree.setVisibility(View.VISIBLE);
                    binding.itemRefuse.setVisibility(View.VISIBLE);
                    // The position captured here is the one at bind time.
                    binding.itemAgree.setOnClickListener(v -> {
                        if (clickListener != null)
                            clickListener.onAgree(position, strangeEntity.getApplyId());
                    });
                    binding.itemRefuse.setOnClickListener(v -> {
                        if (clickListener != null)
                            clickListener.onRefuse(position, strangeEntity.getApplyId());
                    });
                }
                break;
            case 1: //已添加
                binding.itemStatus.setText("已添加");
                break;
            case 2: //已拒绝
                binding.itemStatus.setText("已拒绝");
                break;
            case 3:
                binding.itemStatus.setText("已过时");
                break;
        }

        //显示时间
        if (position == 0) {
            // The first row always gets a date header; a later row gets one only when its update
            // time falls on a different day from the row above, e.g. rows 3 and 4 on one day leave
            // row 4 without a header.
            binding.timeTextView.setVisibility(View.VISIBLE);
            binding.timeTextView.setText(ZZDate.getYearMonDay(strangeEntity.getUpdateTime()));
        } else {
            StrangeEntity lastEntity = dataList.get(position - 1);
            boolean sameDay = ZZDate.isSameDay(strangeEntity.getUpdateTime(), lastEntity.getUpdateTime());
            if (!sameDay) {
                binding.timeTextView.setVisibility(View.VISIBLE);
                binding.timeTextView.setText(ZZDate.getYearMonDay(strangeEntity.getUpdateTime()));
            } else {
                binding.timeTextView.setVisibility(View.GONE);
            }
        }

        binding.getRoot().setOnClickListener(view -> {
            if (showSelect) {
                // Each tap flips membership, so tapping a row twice leaves the selection as it
                // was.
                if (selectList.contains(strangeEntity)) {
                    selectList.remove(strangeEntity);
                } else {
                    selectList.add(strangeEntity);
                }
                if (onChangeListener != null) {
                    onChangeListener.onSelectChange(selectList.size());
                    // True only when every row is selected, e.g. 5 rows with 5 selected; 4 of 5
                    // gives false.
                    onChangeListener.onSelectAll(selectList.size() == getItemCount());
                }
                // Only this row is redrawn, so its checkbox picks up the new state.
                notifyItemChanged(position);
                return;
            }
            Intent intent;
            // For type 1 the reason field carries the inviter's name, sent as inviterName.
            if (strangeEntity.getType() == 1) {//group
                intent = new Intent(context, AddGroupConfirmActivity.class);
                intent.putExtra("inviterName", strangeEntity.getReason());
                intent.putExtra("groupId", strangeEntity.getGroupId());
            } else {
                intent = new Intent(context, FriendsNewDetailActivity.class);
                // A request from someone else that still waits opens with status 2 (accept / refuse).
                intent.putExtra("status", strangeEntity.getState() == 0 && !strangeEntity.isSelf() ? 2 : 1);
                intent.putExtra("linkId", strangeEntity.getUserId());
                intent.putExtra("applyId", strangeEntity.getApplyId());
            }
            Utils.startActivity(context, intent);
        });

    }

    /**
     * Leaves selection mode and discards the whole selection.
     */
    public void cancelSelect() {
        setShowSelect(false);
        selectList.clear();
    }

    /**
     * Returns the live list, so changes made through it change what the rows show as checked.
     */
    public List<StrangeEntity> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the selection with every entity in dataList without calling onChangeListener.
     */
    public void selectAll() {
        selectList.clear();
        selectList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Callbacks from the agree and refuse buttons of a waiting incoming request, each with the row
     * position and the request's apply id.
     */
    public interface OnOperationClickListener {
        /**
         * 同意
         */
        void onAgree(int position, String applyId);

        /**
         * 拒绝
         */
        void onRefuse(int position, String applyId);

    }

    /**
     * Keeps the binding built in onCreateViewHolder so onBindViewHolder can reach the row's views
     * without looking them up again.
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
