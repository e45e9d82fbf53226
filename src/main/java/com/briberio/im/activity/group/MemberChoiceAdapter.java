/*
 * Shows a checkable list of group members and keeps the caller's idList as the live selection.
 * Rows whose identify is "is_head_title" also show a section header. Rows with manager -99 get a
 * greyed name and no checkbox. Rows with -11 or -12 get a fixed icon and report a jump when
 * tapped. Every other row toggles its service user id in idList. Each toggle changes idList in
 * place, passes it to OnChoiceListener.onClick and rebinds all rows, so check marks and name
 * colours follow the list.
 */
package com.briberio.im.activity.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.common.GroupMemberInfo;
import com.briberio.im.databinding.ItemFriendsChoiceBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;

import java.util.List;

public class MemberChoiceAdapter extends RecyclerView.Adapter<MemberChoiceAdapter.BindViewHolder> {
    private Context context;
    public List<GroupMemberInfo> dataList;
    /**
     * Selected service user ids. This is the list object the caller passed in, and the click
     * handler adds to and removes from it directly, so the caller sees every change.
     */
    private List<String> idList;
    private int titleColor = 0;
    private int timeColor = 0;
    /**
     * Upper limit on idList size, checked in the click handler. It defaults to 5 and can be
     * changed with setMaxChoiceCount before the user starts picking.
     */
    private int maxChoiceCount = 5;

    private OnChoiceListener listener;

    public MemberChoiceAdapter(Context context, List<GroupMemberInfo> dataList, List<String> idList) {
        this.context = context;
        this.dataList = dataList;
        this.idList = idList;
        // Both colours are resolved once here rather than on every bind. titleColor marks
        // unselected names, and timeColor marks selected names and -99 rows.
        titleColor = context.getResources().getColor(R.color.color_title);
        timeColor = context.getResources().getColor(R.color.color_time);
    }

    public void setMaxChoiceCount(int count) {
        this.maxChoiceCount = count;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        ItemFriendsChoiceBinding binding = ItemFriendsChoiceBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_friends_choice, parent, false));
        return new BindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindViewHolder holder, int position) {
        ItemFriendsChoiceBinding binding = (ItemFriendsChoiceBinding) holder.getBinding();
        GroupMemberInfo info = dataList.get(position);
        // Both dividers are reset first because holders are recycled. A header row then shows
        // itemLineA, and other rows show itemLine unless they are the last row in the list.
        binding.itemLine.setVisibility(View.GONE);
        binding.itemLineA.setVisibility(View.GONE);
        if (info.getIdentify().equalsIgnoreCase("is_head_title")) {
            binding.itemLineA.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.itemTitle.setText(info.getUsername());
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.itemLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        }
        // Both checkboxes start hidden, so -11, -12 and -99 rows show none. Every other row shows
        // exactly one of them, chosen by whether its converted id is in idList.
        binding.itemCheckFalse.setVisibility(View.GONE);
        binding.itemCheckTrue.setVisibility(View.GONE);
        if (info.getManager() == -99) {
            binding.itemName.setTextColor(timeColor);
        } else if (info.getManager() != -11 && info.getManager() != -12) {
            if (idList.contains(Utils.getServiceUserId(info.getIdentify()))) {
                binding.itemCheckTrue.setVisibility(View.VISIBLE);
                binding.itemName.setTextColor(timeColor);
            } else {
                binding.itemCheckFalse.setVisibility(View.VISIBLE);
                binding.itemName.setTextColor(titleColor);
            }
        }

        // -11 and -12 rows load a fixed local icon and force titleColor. -99 rows and all other
        // rows load the network avatar, with head_wdl as the fallback.
        switch (info.getManager()) {
            case -99:
                NetImageUtil.loadImage(binding.itemPhoto, info.getAvatar(), R.drawable.head_wdl);
                break;
            case -12:
                binding.itemName.setTextColor(titleColor);
                NetImageUtil.loadImage(binding.itemPhoto, R.mipmap.icon_meeting_fill);
                break;
            case -11:
                binding.itemName.setTextColor(titleColor);
                NetImageUtil.loadImage(binding.itemPhoto, R.drawable.icon_xdhy);
                break;
            default:
                NetImageUtil.loadImage(binding.itemPhoto, info.getAvatar(), R.drawable.head_wdl);
                break;
        }
        binding.itemName.setText(info.getUsername());
        binding.content.setOnClickListener(view -> {

            // Entry rows (-11 / -12) jump elsewhere instead of toggling a selection
            if (info.getManager() == -12 || info.getManager() == -11) {
                listener.onJump(info.getManager());
                return;
            }
            // The id is converted the same way as in onBindViewHolder, so the membership check and
            // the stored values use one form.
            String userId = Utils.getServiceUserId(info.getIdentify());

            if (idList.contains(userId)) {
                idList.remove(userId);
            } else {
                // Removing is always allowed, but adding stops once idList holds maxChoiceCount
                // ids. Example: with the default 5, a sixth pick shows the limit toast, leaves
                // idList unchanged and skips the listener.
                if (idList.size() == maxChoiceCount) {
                    ZZToast.showInfo(String.format("最多选择%d人", maxChoiceCount));
                    return;
                }
                idList.add(userId);
            }
            if (listener != null) {
                listener.onClick(idList);
            }
            // Rebinding every row redraws the tapped row's checkbox and name colour from the
            // updated idList.
            notifyDataSetChanged();
        });
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * onClick receives the live idList after each change, and onJump receives the manager value
     * (-11 or -12) of the tapped entry row.
     */
    public interface OnChoiceListener {
        void onClick(List<String> idList);

        void onJump(int type);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the binding as a generic ViewDataBinding. onBindViewHolder casts it back to
     * ItemFriendsChoiceBinding, which matches because onCreateViewHolder only creates that type.
     */
    class BindViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
