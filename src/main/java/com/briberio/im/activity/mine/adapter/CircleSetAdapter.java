/*
 * Shows a list of friends as rows a user can pick, with section header rows and two kinds of entry
 * rows, and keeps the picks in a list of user IDs that it shares with its creator. The constructor
 * stores the caller's ID list as is. Every bind reads that list, and every tap on a normal row
 * changes it in place, so the caller sees the current selection in that same object. A tap on a
 * normal row updates the list in single- or multi-choice mode, reports it through the listener and
 * redraws every row. A tap on an entry row only reports its custom type.
 */
package com.briberio.im.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.databinding.ItemFriendsChoiceBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;

public class CircleSetAdapter extends RecyclerView.Adapter<CircleSetAdapter.BindViewHolder> {
    /**
     * Rows in display order. A row whose identify is "is_head_title" also shows its username as a
     * section title above it.
     */
    public List<FriendMemberInfo> dataList;
    private Context context;
    /**
     * Selected IDs, in the form returned by Utils.getServiceUserId for each row's identify. This
     * is the caller's own list object, not a copy.
     */
    private List<String> idList;
    /**
     * Name colour for unselected rows and for entry rows; timeColor is the name colour of selected
     * rows.
     */
    private int titleColor;
    private int timeColor;
    /**
     * True by default: a tap then replaces the whole selection with one ID instead of toggling it.
     */
    private boolean singleChoice = true;

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public CircleSetAdapter(Context context, List<FriendMemberInfo> dataList, List<String> idList) {
        this.context = context;
        this.dataList = dataList;
        this.idList = idList;
        this.titleColor = context.getResources().getColor(R.color.color_title);
        this.timeColor = context.getResources().getColor(R.color.color_time);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so it changes whenever rows are inserted or removed above a
        // row.
        return position;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemFriendsChoiceBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends_choice,
                parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        ItemFriendsChoiceBinding binding = (ItemFriendsChoiceBinding) holder.getBinding();
        FriendMemberInfo info = dataList.get(position);
        // Both dividers are hidden first because holders are reused; only the one this row needs
        // is shown again.
        binding.itemLine.setVisibility(View.GONE);
        binding.itemLineA.setVisibility(View.GONE);
        if (info.getIdentify().equalsIgnoreCase("is_head_title")) {
            binding.itemLineA.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.itemTitle.setText(info.getUsername());

        } else {
            binding.scrollView.setVisibility(View.GONE);
            // Normal rows show the bottom divider except on the last row; in a list of 5 rows,
            // position 4 hides it.
            binding.itemLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        }

        binding.itemCheckFalse.setVisibility(View.GONE);
        binding.itemCheckTrue.setVisibility(View.GONE);
        // Custom types -11 and -12 mark entry rows, so both check marks stay hidden for them.
        if (info.getCustomType() == -11 || info.getCustomType() == -12) {
            // entry items have no check box
        } else {
            if (idList.contains(Utils.getServiceUserId(info.getIdentify()))) {
                binding.itemCheckTrue.setVisibility(View.VISIBLE);
                binding.itemName.setTextColor(timeColor);
            } else {
                binding.itemCheckFalse.setVisibility(View.VISIBLE);
                binding.itemName.setTextColor(titleColor);
            }
        }


        // Entry rows set titleColor again because a reused holder may still carry timeColor from a
        // selected row.
        switch (info.getCustomType()) {
            case -12:
                binding.itemName.setTextColor(titleColor);
                NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_meeting_fill);
                break;
            case -11:
                binding.itemName.setTextColor(titleColor);
                NetImageUtil.loadImage(binding.itemPhoto, R.drawable.icon_xdhy);
                break;
            default:
                NetImageUtil.loadImage(binding.itemPhoto, info.getAvatar(),R.drawable.head_wdl);
                break;
        }
        binding.itemName.setText(MemberManager.getFriendName(info));

        // The click handler uses the info captured at bind time. Entry rows only call onJump;
        // other rows change idList and then redraw.
        binding.content.setOnClickListener(view -> {
            if (info.getCustomType() == -12 || info.getCustomType() == -11) {
                listener.onJump(info.getCustomType());
            } else {
                String userId = Utils.getServiceUserId(info.getIdentify());
                // In single choice, clear plus add leaves exactly this one ID, even if it was
                // already selected. In multi choice a tap toggles: it removes a selected ID and
                // adds it back on the next tap.
                if (singleChoice) {
                    idList.clear();
                    idList.add(userId);
                } else {
                    if (idList.contains(userId)) {
                        idList.remove(userId);
                    } else {
                        idList.add(userId);
                    }
                }
                if (listener != null) {
                    // The listener receives the same idList object, not a snapshot, so later taps
                    // change what it holds.
                    listener.onClick(idList);
                }
                // Rebinds all rows so that every check mark and name colour matches the new
                // idList, including the row that lost its selection in single-choice mode.
                notifyDataSetChanged();
            }
        });
    }


    public interface OnChoiceListener {
        void onClick(List<String> list);

        void onJump(int type);
    }

    private OnChoiceListener listener;

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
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
