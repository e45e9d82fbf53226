/*
 * Declares the binding contract for the item_group_member_new layout: a divider view, a name text
 * view, a RoundImageView photo and a user-id text view. Callers obtain instances through static
 * inflate and bind. The convenience forms add DataBindingUtil.getDefaultComponent() and delegate
 * to forms that pass R.layout.item_group_member_new to ViewDataBinding. The subclass hands the
 * four views to the protected constructor, which fixes them in public final fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.briberio.im.widget.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGroupMemberNewBinding extends ViewDataBinding {
  /**
   * A plain View reference, so any view type in the matching slot satisfies the cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as RoundImageView, so the subclass slot for item_photo must hold that widget, or its
   * cast fails.
   */
  @NonNull
  public final RoundImageView itemPhoto;

  @NonNull
  public final TextView tvUserid;

  /**
   * Expected order is divider, itemName, itemPhoto, tvUserid. The two TextViews can be swapped
   * without a compile error.
   */
  protected ItemGroupMemberNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      TextView itemName,
      RoundImageView itemPhoto,
      TextView tvUserid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.tvUserid = tvUserid;
  }

  @NonNull
  public static ItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemGroupMemberNewBinding>inflateInternal(inflater, R.layout.item_group_member_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemGroupMemberNewBinding>inflateInternal(inflater, R.layout.item_group_member_new, null, false, component);
  }

  public static ItemGroupMemberNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMemberNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an inflated item_group_member_new.
    return (ItemGroupMemberNewBinding)bind(component, view, R.layout.item_group_member_new);
  }
}
