/*
 * Renders group notices in a ZZAdapter list: avatar, group name, a reason text, and either a state
 * label or agree and refuse buttons. A select mode adds a checkbox to each row. The adapter keeps
 * the chosen entities in its own list, which selectAll, unSelectAll and cancelSelect rebuild, and
 * it reports each change made by a tap to the OnChangeListener. Outside select mode a tap opens
 * AddGroupConfirmActivity with the entity, while the buttons pass the row position and notice id
 * to the OnOperationClickListener.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.friends.AddGroupConfirmActivity;
import com.briberio.im.activity.friends.entity.GroupNewEntity;
import com.briberio.im.activity.friends.fragment.OnChangeListener;
import com.briberio.im.activity.friends.util.GroupNewsUtil;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.ItemFriendsNewBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Group notices (invitations, join requests, kicks...). Pending rows get agree/refuse buttons;
 * in select mode a tap toggles the row, otherwise it opens the invitation page.
 */
public class GroupNewAdapter extends ZZAdapter<GroupNewEntity> {

    private Context context;
    private OnOperationClickListener clickListener;
    private OnChangeListener onChangeListener;
    private boolean showSelect;
    /**
     * Holds the selected entities, not their positions, so membership is checked with the entity's
     * equals and is kept if the list is reordered.
     */
    private List<GroupNewEntity> selectList = new ArrayList<>();

    public GroupNewAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(OnOperationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection before leaving select mode, so entering it again starts with nothing
     * checked; setShowSelect then refreshes the rows.
     */
    public void cancelSelect() {
        selectList.clear();
        setShowSelect(false);
    }

    public List<GroupNewEntity> getSelectList() {
        return selectList;
    }

    /**
     * Copies every current item into the selection, and a null list leaves the selection empty.
     * Unlike a tap, this does not call the OnChangeListener.
     */
    public void selectAll() {
        selectList.clear();
        if (getList() != null) selectList.addAll(getList());
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        selectList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_friends_new;
    }

    @Override
    protected ZZViewHolder<GroupNewEntity> getViewHolderByViewType(View view, int viewType) {
        return new GroupNewHolder(view);
    }

    class GroupNewHolder extends ZZViewHolder<GroupNewEntity> {
        private ItemFriendsNewBinding binding;

        GroupNewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            binding = ItemFriendsNewBinding.bind(itemView);
        }

        @Override
        public void updateView(int position, GroupNewEntity entity) {
            NetImageUtil.loadImage(binding.itemPhoto, entity.getGroupAvatar(), R.drawable.head_wdl);
            binding.itemName.setText(entity.getGroupName());
            binding.itemContent.setText(GroupNewsUtil.getReasonByType(entity));
            binding.fromWay.setVisibility(View.GONE);
            binding.timeTextView.setVisibility(View.GONE);
            binding.deleteCheck.setVisibility(showSelect ? View.VISIBLE : View.GONE);
            binding.deleteCheck.setChecked(selectList.contains(entity));
            // A review waits for a manager: not for the applicant or the people it names.
            String me = UserManager.getUserId();
            // && binds tighter than ||, so the applicant and linked-user checks apply only to
            // GroupNewsUtil.待审核, and a GroupNewsUtil.待验证 row is pending for everyone. Example: a
            // 待审核 row whose userId equals the current user gives pending = false, so the state
            // label shows instead of the buttons.
            boolean pending = entity.getStatus() == GroupNewsUtil.待验证 || entity.getStatus() == GroupNewsUtil.待审核
                    && !me.equals(entity.getUserId()) && !me.equals(entity.getLinkId());
            binding.itemStatus.setVisibility(pending ? View.GONE : View.VISIBLE);
            binding.itemStatus.setText(GroupNewsUtil.getGroupStateText(entity));
            binding.itemAgree.setVisibility(pending ? View.VISIBLE : View.GONE);
            binding.itemRefuse.setVisibility(pending ? View.VISIBLE : View.GONE);
            binding.itemAgree.setText("同意");
            binding.itemRefuse.setText("拒绝");
            binding.itemAgree.setOnClickListener(v -> {
                // These listeners are attached again on every bind, so they see the entity and
                // position from the latest bind.
                if (clickListener != null) clickListener.onAgree(position, entity.getId());
            });
            binding.itemRefuse.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onRefuse(position, entity.getId());
            });
            binding.getRoot().setOnClickListener(v -> {
                if (showSelect) {
                    // remove returns false when the entity was not selected, so one call both
                    // tests and toggles. Example: with 5 rows and 4 selected, tapping the fifth
                    // adds it, reports 5 and then onSelectAll(true).
                    if (!selectList.remove(entity)) selectList.add(entity);
                    if (onChangeListener != null) {
                        onChangeListener.onSelectChange(selectList.size());
                        onChangeListener.onSelectAll(selectList.size() == getCount());
                    }
                    // Only the tapped row is rebound to flip its checkbox, and the return skips
                    // opening the detail page.
                    notifyItemChanged(position);
                    return;
                }
                Intent intent = new Intent(context, AddGroupConfirmActivity.class);
                intent.putExtra("groupNewEntity", entity);
                Utils.startActivity(context, intent);
            });
        }
    }

    public interface OnOperationClickListener {
        void onAgree(int position, String messageId);

        void onRefuse(int position, String messageId);
    }
}
