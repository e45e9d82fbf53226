/*
 * Exposes the name and content text views of the item_circle_reply layout as public final fields,
 * and provides static factories bound to that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_circle_reply, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCircleReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  /**
   * Stores both views as passed, so the subclass must give the content view before the name view.
   */
  protected ItemCircleReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemCircleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root supplies layout params, and the view is added to root only
    // if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only inflate call that honors a parent; the shorter overloads either reach it or use the
    // parentless form.
    return ViewDataBinding.<ItemCircleReplyBinding>inflateInternal(inflater, R.layout.item_circle_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCircleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root where it is needed.
    return ViewDataBinding.<ItemCircleReplyBinding>inflateInternal(inflater, R.layout.item_circle_reply, null, false, component);
  }

  public static ItemCircleReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of item_circle_reply, because the cast relies on the library's
    // binding for that layout.
    return (ItemCircleReplyBinding)bind(component, view, R.layout.item_circle_reply);
  }
}
