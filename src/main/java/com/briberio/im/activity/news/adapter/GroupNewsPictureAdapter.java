/*
 * Shows an announcement's image URLs in a grid, reusing the release-image cell with its delete
 * button hidden. Tapping any cell opens ShowImageActivity with the whole URL array as a string
 * list plus the tapped index.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.activity.find.ShowImageActivity;
import com.briberio.im.activity.find.adapter.CircleReleaseAdapter;
import com.briberio.im.databinding.ItemReleaseImageBinding;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupNewsPictureAdapter extends RecyclerView.Adapter<GroupNewsPictureAdapter.BindViewHolder> {
  private Context context;
  /**
   * One cell per entry. getItemCount returns its length, so the array must not be null.
   */
  public String[] dataList;

  public GroupNewsPictureAdapter(Context context, String[] dataList) {
    this.context = context;
    this.dataList = dataList;
  }

  @Override
  public int getItemCount() {
    return dataList.length;
  }

  @NonNull
  @Override
  public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_release_image, parent, false);
    ItemReleaseImageBinding binding = ItemReleaseImageBinding.bind(inflate);
    return new BindViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull GroupNewsPictureAdapter.BindViewHolder holder, int position) {
    final ItemReleaseImageBinding itemBinding = (ItemReleaseImageBinding) holder.getBinding();
    String item = dataList[position];
    NetImageUtil.loadImage(itemBinding.itemImage, item, R.drawable.pic_big);
    // The delete button in the shared cell layout is hidden on every bind because these images are
    // only viewed here, not edited.
    itemBinding.itemDelete.setVisibility(View.GONE);
    itemBinding.getRoot().setOnClickListener(v -> {
      Intent intent = new Intent(context, ShowImageActivity.class);
      // The array is copied into a new ArrayList on each tap because putStringArrayListExtra
      // requires an ArrayList<String>. For example, with 3 URLs, tapping the second cell sends all
      // 3 URLs with position 1.
      intent.putStringArrayListExtra("ShowImageActivity", new ArrayList<>(Arrays.asList(dataList)));
      // Uses the position captured when the cell was bound, not the holder's current adapter
      // position.
      intent.putExtra("position", position);
      Utils.startActivity(context, intent);
    });
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  private CircleReleaseAdapter.OnItemClickListener listener =null;

  /**
   * Keeps the generic binding, which onBindViewHolder casts back to ItemReleaseImageBinding, the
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

  public void setListener(CircleReleaseAdapter.OnItemClickListener l) {
    listener = l;
  }
}
