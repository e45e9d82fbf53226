/*
 * Gives typed access to a TextView and an ImageView inside the item_select_member layout, plus
 * static methods to inflate that layout or bind to an existing instance. Every inflate overload
 * finishes in ViewDataBinding.inflateInternal with R.layout.item_select_member, and every bind
 * overload finishes in the base-class bind with that id. DataBindingUtil.getDefaultComponent()
 * fills in when no component is given. The fields are set once, by the constructor.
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

public abstract class ItemSelectMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  protected ItemSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName,
      ImageView itemPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root exists, the inflated row is added to root. Otherwise root
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectMemberBinding>inflateInternal(inflater, R.layout.item_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent until the caller adds it to one.
    return ViewDataBinding.<ItemSelectMemberBinding>inflateInternal(inflater, R.layout.item_select_member, null, false, component);
  }

  public static ItemSelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_member.
    return (ItemSelectMemberBinding)bind(component, view, R.layout.item_select_member);
  }
}
