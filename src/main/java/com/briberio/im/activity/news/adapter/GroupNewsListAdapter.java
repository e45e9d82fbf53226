/*
 * Lists group announcements on top of ZZAdapter, which supplies items through getItem and builds
 * each row from the layout returned by getLayoutIdByViewType. Each row shows the title, content
 * and publish time. Tapping a row opens GroupNewsDetailActivity with those fields, the notice id,
 * and the manager value and group id given to the constructor.
 */
package com.briberio.im.activity.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.briberio.im.R;
import com.briberio.im.activity.group.GroupNewsDetailActivity;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.databinding.ItemGroupNewsBinding;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.adapter.ZZAdapter;
import com.briberio.im.widget.adapter.ZZViewHolder;

public class GroupNewsListAdapter extends ZZAdapter<GroupNewsEntity> {
  private Context context;
  public String content = "";
  /**
   * Not read here; it is passed unchanged to the detail screen as the "manager" extra.
   */
  private int manager = 0;
  private String groupId = "";

  public GroupNewsListAdapter(Context context,int manager,String groupId) {
    this.context = context;
    this.manager = manager;
    this.groupId = groupId;
  }

  @NonNull
  @Override
  protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
    return new BindViewHolder(view);
  }

  private OnItemClickListener listener =null;

  class BindViewHolder extends ZZViewHolder<GroupNewsEntity> {
    private ItemGroupNewsBinding binding;

    public BindViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void initView(View view) {
      binding = ItemGroupNewsBinding.bind(view);
    }

    @Override
    public void updateView(int position, GroupNewsEntity entry) {
      // Takes the item from getItem(position) rather than the entry parameter, and the click
      // handler captures that item.
      final GroupNewsEntity entity = getItem(position);
      binding.getRoot().setOnClickListener(v -> {
        Intent intent = new Intent(context, GroupNewsDetailActivity.class);
        intent.putExtra("title", "公告详情");
        intent.putExtra("title_name", entity.getTitle());
        intent.putExtra("user_name", entity.getUserName());
        intent.putExtra("content", entity.getContent());
        intent.putExtra("time", entity.getPublishTime());
        intent.putExtra("manager", manager);
        intent.putExtra("groupId", groupId);
        intent.putExtra("noticeId", entity.getNoticeId());
        // The images extra is added only when the string is non-empty, so for posts without images
        // the detail screen gets no "images" key at all.
        if (!TextUtils.isEmpty(entity.getImages())) {
          intent.putExtra("images", entity.getImages());
        }
        Utils.startActivity(context, intent);
      });
      binding.itemTitle.setText(entity.getTitle());
      binding.itemContent.setText(entity.getContent());
      binding.itemTime.setText(entity.getPublishTime());
    }
  }

  public void setOnItemClickListener(OnItemClickListener l) {
    listener = l;
  }

  public interface OnItemClickListener {
  }

  @Override
  protected int getLayoutIdByViewType(int viewType) {
    return R.layout.item_group_news;
  }
}
