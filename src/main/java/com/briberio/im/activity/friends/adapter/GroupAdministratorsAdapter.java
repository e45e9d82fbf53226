/*
 * Lays out group administrators between a fixed header row and a footer row: position 0 is the
 * header, the last position is the footer, and each position between maps to dataList at position
 * minus one. The header shows the user returned by UserManager.getInstance() as owner plus the
 * admin count out of 20; the footer's add button calls onAdd. Header and footer bindings are
 * inflated once and kept in fields, and binding writes to those fields rather than through the
 * holder. setSelect turns on a selection mode where row taps toggle members and report whether any
 * are selected; otherwise a tap opens the member's detail.
 */
package com.briberio.im.activity.friends.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ItemGroupAdministratorsBinding;
import com.briberio.im.databinding.ItemManagerFooterBinding;
import com.briberio.im.databinding.ItemManagerHeaderBinding;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 群聊 - 群管理员
 */
public class GroupAdministratorsAdapter extends RecyclerView.Adapter {

    private List<GroupMemberInfo> dataList;
    private OnSelectChangeListener selectChangeListener;
    private boolean isSelect;
    /**
     * Tracks selected members by object; emptied every time setSelect is called.
     */
    private List<GroupMemberInfo> selectList = new ArrayList<>();

    private ItemManagerHeaderBinding headerBinding;
    private ItemManagerFooterBinding footerBinding;


    public List<GroupMemberInfo> getSelectList() {
        return selectList;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * Switching mode either way discards the current selection before all rows refresh.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes a data index, not an adapter position; adapter position p maps to getItem(p - 1).
     */
    public GroupMemberInfo getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Counts only administrators, unlike getItemCount, e.g. 3 admins give 3 here and 5 there; a
     * null list counts as 0.
     */
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setList(List<GroupMemberInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public List<GroupMemberInfo> getList() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header and -2 the footer; with no data there are 2 rows, header at 0 and
        // footer at 1.
        if (position == 0) return -1;
        if (position == getItemCount() - 1) return -2;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // The header binding is inflated on first use and reused for every later header holder
            // this adapter creates.
            if (headerBinding == null)
                headerBinding = ItemManagerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NoDoViewHolder(headerBinding.getRoot());
        } else if (viewType == -2) {
            if (footerBinding == null)
                footerBinding = ItemManagerFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NoDoViewHolder(footerBinding.getRoot());
        }
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_administrators, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            UserInfoEntity userInfo = UserManager.getInstance();
            if (userInfo != null) {
                headerBinding.owner.itemName.setText(userInfo.getName());
                NetImageUtil.loadImage(headerBinding.owner.itemImage, userInfo.getAvatar(), R.drawable.head_wdl);
            }
            // Shows the data row count over 20, e.g. 3 admins give (3/20).
            headerBinding.managerTextView.setText(String.format("管理员（%d/20）",getCount()));
        } else if (position == getItemCount() - 1) {
            // The listener is read at tap time, so one set after binding still receives onAdd.
            footerBinding.addManagerTextView.setOnClickListener(view -> {
                if (selectChangeListener != null)
                    selectChangeListener.onAdd();
            });
        } else {
            BindViewHolder bindViewHolder = (BindViewHolder) holder;
            // Subtracting one skips the header row.
            bindViewHolder.updateView(position, dataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, present even when the list is null.
        return 2 + (dataList == null ? 0 : dataList.size());
    }

    /**
     * Wraps the header or footer view; all of their binding happens through the cached binding
     * fields.
     */
    class NoDoViewHolder extends RecyclerView.ViewHolder {

        NoDoViewHolder(View view) {
            super(view);
        }
    }

    class BindViewHolder extends RecyclerView.ViewHolder {
        private ItemGroupAdministratorsBinding binding;

        BindViewHolder(View view) {
            super(view);
            binding = ItemGroupAdministratorsBinding.bind(view);
        }

        public void updateView(int position, GroupMemberInfo entity) {
            NetImageUtil.loadImage(binding.itemImage, entity.getAvatar(), R.drawable.head_wdl);
            binding.itemName.setText(entity.getUsername());
            binding.deleteCheck.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            // A selected member gets a checked box and grey name; the else branch resets both
            // because rows are recycled.
            if (selectList.contains(entity)) {
                binding.deleteCheck.setChecked(true);
                binding.itemName.setTextColor(Color.parseColor("#999999"));
            } else {
                binding.itemName.setTextColor(Color.parseColor("#333333"));
                binding.deleteCheck.setChecked(false);
            }
            binding.getRoot().setOnClickListener(view -> {
                // In selection mode a tap toggles this member, redraws the row and reports whether
                // the selection is non-empty, skipping navigation.
                if (isSelect) {
                    if (selectList.contains(entity)) {
                        selectList.remove(entity);
                    } else {
                        selectList.add(entity);
                    }
                    notifyItemChanged(position);
                    if (selectChangeListener != null)
                        selectChangeListener.onChange(!selectList.isEmpty());
                    return;
                }
                // Outside selection mode opens the member's detail using its group id and member
                // id.
                GroupMemberDetailUtil.navToDetail(view.getContext(),
                        TIMConversationType.Group,
                        entity.getGroupId(),
                        entity.getIdentify());
            });
        }
    }

    /**
     * onChange reports whether any member is selected after a toggle; onAdd fires from the
     * footer's add button.
     */
    public interface OnSelectChangeListener {
        void onChange(boolean hasSelected);

        void onAdd();
    }

}
