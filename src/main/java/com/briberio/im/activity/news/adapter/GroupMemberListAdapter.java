/*
 * Multi-select list of group members with section header rows. A row whose identify equals
 * "is_head_title", ignoring case, shows its username as a section title and ignores taps. For any
 * other row, a tap toggles its identify in idList, a list the caller passes in and that this
 * adapter changes in place. After each toggle the whole list goes to the listener and every row is
 * rebound, so checkmarks and name colours always follow idList.
 */
package com.briberio.im.activity.news.adapter;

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

import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.BindViewHolder> {
  private Context context;
  public List<GroupMemberInfo> dataList;
  /**
   * Selected identifiers, shared with whoever created the adapter, so changes are visible to the
   * caller even without the callback. contains and remove use String.equals, so these matches are
   * case-sensitive, unlike the header check.
   */
  private List<String> idList;
  /**
   * Both colours are resolved once in the constructor rather than on each bind. The time colour is
   * used for selected names and the title colour for unselected ones.
   */
  private int titleColor = 0;
  private int timeColor = 0;

  public GroupMemberListAdapter(Context context, List<GroupMemberInfo> dataList, List<String> idList) {
    this.context = context;
    this.dataList = dataList;
    this.idList = idList;
    titleColor = context.getResources().getColor(R.color.color_title);
    timeColor = context.getResources().getColor(R.color.color_time);
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @NonNull
  @Override
  public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_friends_choice, parent, false);
    ItemFriendsChoiceBinding binding = ItemFriendsChoiceBinding.bind(inflate);
    return new BindViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull GroupMemberListAdapter.BindViewHolder holder, int position) {
    final ItemFriendsChoiceBinding itemBinding = (ItemFriendsChoiceBinding) holder.getBinding();
    final GroupMemberInfo info = dataList.get(position);
    // Both dividers are hidden first because holders are recycled; each branch then shows only the
    // one it needs.
    itemBinding.itemLine.setVisibility(View.GONE);
    itemBinding.itemLineA.setVisibility(View.GONE);
    if (info.getIdentify().equalsIgnoreCase("is_head_title")) {
      itemBinding.itemLineA.setVisibility(View.VISIBLE);
      itemBinding.scrollView.setVisibility(View.VISIBLE);
      itemBinding.itemTitle.setText(info.getUsername());
    } else {
      itemBinding.scrollView.setVisibility(View.GONE);
      // The last row gets no divider. For example, with 5 rows, position 4 hides itemLine and
      // positions 0 to 3 show it.
      itemBinding.itemLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    }
    itemBinding.itemCheckFalse.setVisibility(View.GONE);
    itemBinding.itemCheckTrue.setVisibility(View.GONE);
    // Check state is derived only from idList on each bind, which is why notifyDataSetChanged
    // after a toggle is enough to refresh every checkmark.
    if (idList.contains(info.getIdentify())) {
      itemBinding.itemCheckTrue.setVisibility(View.VISIBLE);
      itemBinding.itemName.setTextColor(timeColor);
    } else {
      itemBinding.itemCheckFalse.setVisibility(View.VISIBLE);
      itemBinding.itemName.setTextColor(titleColor);
    }
    itemBinding.itemName.setText(info.getUsername());
    NetImageUtil.loadRoundAvatar(itemBinding.itemPhoto, Utils.getStringValue(info.getAvatar()));
    itemBinding.content.setOnClickListener(v -> {
      // Header rows return before any change, so the marker identify never enters idList.
      if (info.getIdentify().equalsIgnoreCase("is_head_title")) {
        return;
      }
      if (idList.contains(info.getIdentify())) {
        // remove(Object) drops the first equal string. The contains test means add runs only for
        // an identify not yet present, so the list never gets a duplicate from taps.
        idList.remove(info.getIdentify());
      } else {
        idList.add(info.getIdentify());
      }
      if (listener != null) {
        // The listener receives the same list instance the adapter mutates, not a copy.
        listener.onClick(idList);
      }
      notifyDataSetChanged();
    });
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  private OnChoiceListener listener =null;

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

  public void setOnChoiceListener(OnChoiceListener l) {
    listener = l;
  }

  public interface OnChoiceListener {
    void onClick(List<String> idList);
  }
}
