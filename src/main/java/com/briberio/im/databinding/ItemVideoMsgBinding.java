/*
 * Gives typed access to the views of the item_video_msg layout: two LinearLayouts, an ImageView
 * and two TextViews. The overloads without a component argument forward DataBindingUtil's default
 * component, and the overloads that take a component create or wrap the view tree through
 * ViewDataBinding using item_video_msg. ItemVideoMsgBindingImpl supplies the views through the
 * protected constructor, and the fields are final, so they hold the same views for the binding's
 * whole life.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemVideoMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Each view argument is stored as is; ItemVideoMsgBindingImpl casts them from its mapped slots
   * before calling this.
   */
  protected ItemVideoMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView ivImage,
      LinearLayout moreLayout,
      TextView tvTime,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivImage = ivImage;
    this.moreLayout = moreLayout;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root at once; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemVideoMsgBinding>inflateInternal(inflater, R.layout.item_video_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view has no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<ItemVideoMsgBinding>inflateInternal(inflater, R.layout.item_video_msg, null, false, component);
  }

  public static ItemVideoMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_video_msg layout, as the returned binding is cast to
    // this type.
    return (ItemVideoMsgBinding)bind(component, view, R.layout.item_video_msg);
  }
}
