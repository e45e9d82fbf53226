/*
 * Exposes the item_phone_friends layout's add and added labels, avatar image, divider, name and
 * nickname views as typed fields. The inflate overloads all reach inflateInternal with that layout
 * id, and the bind overloads cast the binding for an inflated view. The overloads marked
 * deprecated accept a component, and the rest supply DataBindingUtil's default one.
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

public abstract class ItemPhoneFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAdd;

  @NonNull
  public final TextView itemAdded;

  @NonNull
  public final ImageView itemImage;

  /**
   * This is a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View itemLine0;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNickName;

  /**
   * The subclass relies on this exact parameter order. Both add fields and the name fields are
   * TextViews, so a swapped argument would not be caught by a cast.
   */
  protected ItemPhoneFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAdd,
      TextView itemAdded,
      ImageView itemImage,
      View itemLine0,
      TextView itemName,
      TextView itemNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdd = itemAdd;
    this.itemAdded = itemAdded;
    this.itemImage = itemImage;
    this.itemLine0 = itemLine0;
    this.itemName = itemName;
    this.itemNickName = itemNickName;
  }

  @NonNull
  public static ItemPhoneFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneFriendsBinding>inflateInternal(inflater, R.layout.item_phone_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<ItemPhoneFriendsBinding>inflateInternal(inflater, R.layout.item_phone_friends, null, false, component);
  }

  public static ItemPhoneFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_phone_friends.
    return (ItemPhoneFriendsBinding)bind(component, view, R.layout.item_phone_friends);
  }
}
