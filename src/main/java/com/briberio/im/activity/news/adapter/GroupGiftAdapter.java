/*
 * Shows gift cover images as a single-choice list. Each row loads its cover from the entity and
 * shows a fixed caption. A row gets the theme green background when its position equals
 * choicePosition, and every other row gets white. Tapping a row moves the selection there, reports
 * the new index to the optional listener, and rebinds every row so the old highlight is cleared.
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
import com.briberio.im.activity.news.entity.GiftCoverEntity;
import com.briberio.im.databinding.ItemGiftPicBinding;
import com.briberio.im.utils.NetImageUtil;

import java.util.List;

public class GroupGiftAdapter extends RecyclerView.Adapter<GroupGiftAdapter.BindViewHolder> {
  private Context context;
  private List<GiftCoverEntity> dataList;
  /**
   * Index of the highlighted row. It starts at 0, so the first cover is selected before any tap,
   * and it is never checked against the list size.
   */
  private int choicePosition = 0;

  public GroupGiftAdapter(Context context, List<GiftCoverEntity> dataList) {
    this.context = context;
    this.dataList = dataList;
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @NonNull
  @Override
  public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_gift_pic, parent, false);
    ItemGiftPicBinding binding = ItemGiftPicBinding.bind(inflate);
    return new BindViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull GroupGiftAdapter.BindViewHolder holder, int position) {
    final ItemGiftPicBinding itemBinding = (ItemGiftPicBinding) holder.getBinding();
    GiftCoverEntity entity = dataList.get(position);
    NetImageUtil.loadImage(itemBinding.itemImage, entity.getCover(), R.mipmap.icon_default_pic);
    itemBinding.itemName.setText("恭喜发财");
    // Both branches set the background on every bind, so a recycled holder never keeps a stale
    // highlight and only one row is green at a time.
    if (position == choicePosition) {
      itemBinding.linear.setBackgroundColor(context.getResources().getColor(R.color.color_theme_green));
    } else {
      itemBinding.linear.setBackgroundColor(context.getResources().getColor(R.color.color_white));
    }
    itemBinding.getRoot().setOnClickListener(v -> {
      // Reads the holder's current adapter position instead of the position captured at bind time,
      // so the index stays correct if rows have shifted since this bind.
      choicePosition = holder.getAdapterPosition();
      if (listener != null) {
        listener.onClick(choicePosition);
      }
      // A full refresh is needed because the previously selected row must lose its green
      // background. For example, with the selection at 0, tapping row 3 rebinds both row 0 and row
      // 3.
      notifyDataSetChanged();
    });
  }

  @Override
  public long getItemId(int position) {
    // Ids are simply positions, so they stay stable only while the list is not reordered.
    return position;
  }

  private OnItemClickListener listener =null;

  /**
   * Stores the generic binding. onBindViewHolder casts it back to ItemGiftPicBinding, which works
   * because onCreateViewHolder always builds that type.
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

  public interface OnItemClickListener {
    void onClick(int position);
  }
}
