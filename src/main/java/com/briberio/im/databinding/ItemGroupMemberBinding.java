/*
 * Declares the binding contract for the item_group_member layout, exposing a delete image, a name
 * text view and a photo image. The static inflate and bind methods form two pairs: the convenience
 * forms add DataBindingUtil.getDefaultComponent(), and the component forms call into
 * ViewDataBinding with R.layout.item_group_member. The subclass provides the three views through
 * the protected constructor. Once stored, they cannot be replaced.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGroupMemberBinding extends ViewDataBinding {
  /**
   * Both itemDelete and itemPhoto are ImageViews, so passing them in the wrong constructor order
   * would still compile.
   */
  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  /**
   * Order is itemDelete, itemName, itemPhoto. The subclass must match it exactly, because two of
   * the parameters share a type.
   */
  protected ItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDelete,
      TextView itemName,
      ImageView itemPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_group_member with the given parent. The parent is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent. The caller must add the returned root to a view group itself.
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, null, false, component);
  }

  public static ItemGroupMemberBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is narrowed to this type. This holds when view is the root of an inflated
    // item_group_member.
    return (ItemGroupMemberBinding)bind(component, view, R.layout.item_group_member);
  }
}
