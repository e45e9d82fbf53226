/*
 * Shows a list of FriendEntity rows whose appearance and behaviour depend on each entity's
 * statusHer value. On every bind, each optional view is first set back to a default state, and
 * then the status switch turns on only what that row needs. Clicks change the shared public
 * dataList or the entity itself, then call notifyDataSetChanged so every visible row is rebound
 * from the updated data. Both text colors are resolved once in the constructor and reused on every
 * bind.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberio.im.R;
import com.briberio.im.activity.mine.entity.FriendEntity;
import com.briberio.im.databinding.ItemFriendsChoiceBinding;

import java.util.List;

public class GroupChoiceAdapter extends RecyclerView.Adapter<GroupChoiceAdapter.BindViewHolder> {

    private Context context;
    public List<FriendEntity> dataList;
    /**
     * Holds the resolved color value, not the resource id; set in the constructor so binds do no
     * resource lookups.
     */
    private int titleColor = 0;
    private int timeColor = 0;

    public GroupChoiceAdapter(Context context, List<FriendEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        titleColor = context.getResources().getColor(R.color.color_title);
        timeColor = context.getResources().getColor(R.color.color_time);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemFriendsChoiceBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_friends_choice, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        final ItemFriendsChoiceBinding itemBinding = (ItemFriendsChoiceBinding) holder.getBinding();
        // The divider is hidden only on the last row, e.g. with 5 items position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        itemBinding.itemLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        final FriendEntity entity = dataList.get(position);
        // Every toggled view is reset here because holders are recycled, and a row bound with
        // status 1 would otherwise keep its unchecked marker when reused for a status 0 row.
        itemBinding.itemCheckFalse.setVisibility(View.GONE);
        itemBinding.itemCheckTrue.setVisibility(View.GONE);
        itemBinding.scrollView.setVisibility(View.GONE);
        itemBinding.itemLineA.setVisibility(View.GONE);
        itemBinding.es.setVisibility(View.VISIBLE);
        // Status 0 gets the time color and no check markers, 1 shows the unchecked marker, 2 shows
        // the checked marker, and any other value switches to the alternative layout below.
        switch (entity.getStatusHer()) {
            case 0:
                itemBinding.itemName.setTextColor(timeColor);
                itemBinding.es.setCanLeftSwipe(true);
                itemBinding.es.setCanRightSwipe(false);
                break;

            case 1:
                itemBinding.es.setCanLeftSwipe(false);
                itemBinding.es.setCanRightSwipe(false);
                itemBinding.itemCheckFalse.setVisibility(View.VISIBLE);
                itemBinding.itemName.setTextColor(titleColor);
                break;

            case 2:
                itemBinding.es.setCanLeftSwipe(false);
                itemBinding.es.setCanRightSwipe(false);
                itemBinding.itemCheckTrue.setVisibility(View.VISIBLE);
                itemBinding.itemName.setTextColor(titleColor);
                break;

            // Any status outside 0 to 2 lands here: the scroll view and itemLineA replace the
            // normal content and divider, overriding the last-row rule applied above.
            default:
                itemBinding.scrollView.setVisibility(View.VISIBLE);
                itemBinding.es.setVisibility(View.GONE);
                itemBinding.itemLine.setVisibility(View.GONE);
                itemBinding.itemLineA.setVisibility(View.VISIBLE);
                break;
        }
        itemBinding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound; notifyDataSetChanged rebinds
                // every row so each listener is re-created with the new positions after the list
                // shrinks.
                dataList.remove(position);
                notifyDataSetChanged();
            }
        });
        itemBinding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selectable rows toggle between unchecked (1) and checked (2)
                switch (entity.getStatusHer()) {
                    case 1:
                        entity.setStatusHer(2);
                        break;

                    case 2:
                        entity.setStatusHer(1);
                        break;

                    default:
                        return;
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Ids equal positions, so an entity's id changes whenever a row before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the binding as the generic type; onBindViewHolder casts it back, which holds because
     * onCreateViewHolder only ever creates ItemFriendsChoiceBinding.
     */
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
