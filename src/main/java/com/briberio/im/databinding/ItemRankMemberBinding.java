/*
 * Gives typed access to four child views of the item_rank_member layout (two text labels, an image
 * and a check box) and provides the static ways to create or attach that access. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_rank_member. Every bind
 * overload ends in the base-class bind for the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and are filled
 * once, by a subclass constructor that has already located the views in the inflated tree.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemRankMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemIdentity;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final CheckBox updateCheck;

  protected ItemRankMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemIdentity,
      TextView itemName,
      ImageView itemPhoto,
      CheckBox updateCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIdentity = itemIdentity;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.updateCheck = updateCheck;
  }

  @NonNull
  public static ItemRankMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated row is added to root. When it
    // is false, root only supplies layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankMemberBinding>inflateInternal(inflater, R.layout.item_rank_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<ItemRankMemberBinding>inflateInternal(inflater, R.layout.item_rank_member, null, false, component);
  }

  public static ItemRankMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_rank_member, because the lookup is made
    // with that layout id.
    return (ItemRankMemberBinding)bind(component, view, R.layout.item_rank_member);
  }
}
