/*
 * Shows blocked-list entries in a ZZAdapter list with an optional multi-select mode. The adapter
 * registers itself as its own item click handler, so a tap either toggles a selection or opens the
 * friend detail screen, depending on showSelect. The click handler, the bulk select methods and
 * BlackHolder all share selectList, and BlackHolder reads it to set each checkbox. Callers read
 * the selection through getSelectList and hear about tap-driven changes through OnChangeListener.
 */
package com.briberio.im.activity.friends.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.friends.entity.BlackEntity;
import com.briberio.im.activity.friends.fragment.OnChangeListener;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BlackAdapter extends ZZAdapter<BlackEntity> implements OnItemClickListener {

    /**
     * When true, rows show a checkbox and taps change the selection instead of navigating.
     */
    private boolean showSelect;
    /**
     * Membership is tested with contains and remove, so it follows BlackEntity's equals.
     */
    private List<BlackEntity> selectList = new ArrayList<>();
    private OnChangeListener onChangeListener;

    public BlackAdapter() {
        // Routes item taps to onItemClick below.
        setMOnItemClickListener(this);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_friends;
    }

    @Override
    protected ZZViewHolder getViewHolderByViewType(View itemView, int viewType) {
        return new BlackHolder(itemView);
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        // Redraws every row so each holder shows or hides its checkbox.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ZZAdapter adapter, View itemView, int position) {
        BlackEntity data = getItem(position);
        if (showSelect) {
            // Toggle: a second tap on the same entry removes it again.
            if (selectList.contains(data)) {
                selectList.remove(data);
            } else {
                selectList.add(data);
            }
            if (onChangeListener != null) {
                onChangeListener.onSelectChange(selectList.size());
                // Reports whether every row is selected, e.g. 3 selected out of 3 rows gives true
                // and 2 of 3 gives false.
                onChangeListener.onSelectAll(selectList.size() == getCount());
            }
            // Only the tapped row is rebound to update its checkbox.
            notifyItemChanged(position);
        } else {
            BlackEntity entity = (BlackEntity) adapter.getItem(position);
            Context context = itemView.getContext();
            Intent intent = new Intent(context, FriendsNewDetailActivity.class);
            // The detail screen receives way 6 and the entity's friends_id as linkId.
            intent.putExtra("way", 6);
            intent.putExtra("linkId", entity.getFriends_id());
            context.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(ZZAdapter adapter, View itemView, int position) {

    }

    public void cancelSelect() {
        // Leaves select mode, then empties the selection so the next select mode starts with
        // nothing checked.
        setShowSelect(false);
        selectList.clear();
    }

    public List<BlackEntity> getSelectList() {
        // Returns the live list, so a caller that changes it also changes which rows show as
        // checked.
        return selectList;
    }

    public void selectAll() {
        selectList.clear();
        // Throws NullPointerException when the adapter has no list; onChangeListener is not called
        // here, only the rows are redrawn.
        selectList.addAll(Objects.requireNonNull(getList()));
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        selectList.clear();
        notifyDataSetChanged();
    }

    class BlackHolder extends ZZViewHolder<BlackEntity> {
        ImageView avatar;
        TextView name;
        ImageView more;
        CheckBox deleteCheck;

        BlackHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            avatar = itemView.findViewById(R.id.item_photo);
            name = itemView.findViewById(R.id.item_name);
            more = itemView.findViewById(R.id.item_more);
            // The arrow and divider of the shared item layout are hidden for these rows.
            more.setVisibility(View.GONE);
            itemView.findViewById(R.id.item_line).setVisibility(View.GONE);
            deleteCheck = itemView.findViewById(R.id.delete_check);
        }

        @Override
        public void updateView(int position, BlackEntity data) {
            NetImageUtil.loadImage(avatar, data.getFriends_image(), R.drawable.head_wdl);
            name.setText(data.getFriends_name());
            deleteCheck.setVisibility(showSelect ? View.VISIBLE : View.GONE);
            // The checked state is rebuilt from selectList on every bind, so a recycled view does
            // not keep an old tick.
            deleteCheck.setChecked(selectList.contains(data));
        }

    }
}
