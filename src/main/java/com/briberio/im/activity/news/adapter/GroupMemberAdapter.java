/*
 * Renders a group's member grid in which each GroupMemberEntity is either a real member or a
 * control cell, decided by its manager value. A value of -1 shows an add icon, -2 a remove icon,
 * and any other value the member's name and round avatar. Taps follow the same split: control
 * cells call OnAdd or OnDelete on the listener set through setOnItemClickListener. Member cells
 * open the member detail screen for the group named by identify, using the Tencent form of the
 * member's user id.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.TIMConversationType;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.databinding.ItemGroupMemberBinding;
import com.briberio.im.tencent.util.GroupMemberDetailUtil;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.BindViewHolder> {
  private Context context;
  public List<GroupMemberEntity> dataList;
  /**
   * Group identifier passed to the member detail screen on every member tap.
   */
  private String identify;

  public GroupMemberAdapter(Context context, List<GroupMemberEntity> dataList,String identify) {
    this.context = context;
    this.dataList = dataList;
    this.identify = identify;
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @NonNull
  @Override
  public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
    ItemGroupMemberBinding binding = ItemGroupMemberBinding.bind(inflate);
    return new BindViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull GroupMemberAdapter.BindViewHolder holder, int position) {
    final ItemGroupMemberBinding itemBinding = (ItemGroupMemberBinding) holder.getBinding();
    final GroupMemberEntity entity = dataList.get(position);
    // Visibility is reset before the switch because holders are recycled, and a cell that last
    // showed an add or remove icon can be reused for a member.
    itemBinding.itemPhoto.setVisibility(View.VISIBLE);
    itemBinding.itemDelete.setVisibility(View.GONE);
    // Although default is written first, -1 and -2 still reach their own cases. Every other
    // manager value, such as 0 or 1, falls to default and is shown as a member.
    switch (entity.getManager()) {
      default:
        itemBinding.itemName.setText(entity.getUserName());
        NetImageUtil.loadRoundAvatar(itemBinding.itemPhoto, entity.getAvatar());
        break;
      case -1:
        itemBinding.itemName.setText("");
        itemBinding.itemPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_add));
        itemBinding.itemDelete.setVisibility(View.GONE);
        break;
      case -2:
        itemBinding.itemName.setText("");
        itemBinding.itemPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_reduce));
        itemBinding.itemDelete.setVisibility(View.GONE);
        break;
    }
    // The tap handler re-reads getManager() on the entity captured for this position when it was
    // bound, using the same three-way split as the display.
    itemBinding.getRoot().setOnClickListener(v -> {
      switch (entity.getManager()) {
        case -2:
          // The listener is called without a null check, so setOnItemClickListener has to be
          // called before a control cell is tapped.
          listener.OnDelete();
          break;
        case -1:
          listener.OnAdd();
          break;
        default:
          // Converts the stored user id with Utils.getTencentUserId before navigating, and opens
          // the detail as a group-conversation member.
          GroupMemberDetailUtil.navToDetail(context, TIMConversationType.Group, identify, Utils.getTencentUserId(entity.getUserId()));
          break;
      }
    });
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  private OnItemClickListener listener =null;

  /**
   * Keeps the generic binding, which onBindViewHolder casts back to ItemGroupMemberBinding, the
   * only type onCreateViewHolder creates.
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

  public void setOnItemClickListener(OnItemClickListener l) {
    listener = l;
  }

  /**
   * Callback for the two control cells only; member taps navigate directly and never reach it.
   */
  public interface OnItemClickListener {
    void OnAdd();
    void OnDelete();
  }
}
