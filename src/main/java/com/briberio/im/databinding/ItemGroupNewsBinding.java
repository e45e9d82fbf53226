/*
 * Exposes the three text views of the item_group_news layout and the static ways to obtain them,
 * either by inflating R.layout.item_group_news or by binding a view tree that already holds it.
 * Each factory without a component argument supplies DataBindingUtil's default component and then
 * delegates to its deprecated counterpart. The fields are final and non-null once a subclass has
 * passed in the located views.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGroupNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Parameter order follows field names (content, time, title), which is not the id order the
   * subclass uses for its slots.
   */
  protected ItemGroupNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      TextView itemTime,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  /**
   * Wraps inflateInternal for this layout; attachToRoot decides whether the new view is added to
   * root or only measured against it.
   */
  @NonNull
  public static ItemGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupNewsBinding>inflateInternal(inflater, R.layout.item_group_news, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the result is not attached to any ViewGroup.
   */
  @NonNull
  public static ItemGroupNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupNewsBinding>inflateInternal(inflater, R.layout.item_group_news, null, false, component);
  }

  /**
   * Reuses an existing view tree; use this when the layout was inflated elsewhere, for example by
   * a list adapter.
   */
  public static ItemGroupNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupNewsBinding)bind(component, view, R.layout.item_group_news);
  }
}
