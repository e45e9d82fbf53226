/*
 * Gives typed access to the item_friends layout: one CheckBox, three TextViews, two ImageViews and
 * two plain Views, each stored once in a public final field by the subclass. The static inflate
 * and bind methods all pass R.layout.item_friends to the library, either creating a new tree or
 * wrapping an existing one.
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

public abstract class ItemFriendsBinding extends ViewDataBinding {
  /**
   * The checked state is held by the CheckBox itself, and this binding never sets it.
   */
  @NonNull
  public final CheckBox deleteCheck;

  @NonNull
  public final TextView headTitle;

  /**
   * itemLine and itemSpace are typed as plain View, so any view class in the layout fits here.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView msgFriends;

  /**
   * Parameter order is alphabetical by field. headTitle, itemName and msgFriends are all TextView,
   * so a swap among them compiles yet wires the wrong view.
   */
  protected ItemFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox deleteCheck,
      TextView headTitle,
      View itemLine,
      ImageView itemMore,
      TextView itemName,
      ImageView itemPhoto,
      View itemSpace,
      TextView msgFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCheck = deleteCheck;
    this.headTitle = headTitle;
    this.itemLine = itemLine;
    this.itemMore = itemMore;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemSpace = itemSpace;
    this.msgFriends = msgFriends;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the tree gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, null, false, component);
  }

  public static ItemFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_friends.
    return (ItemFriendsBinding)bind(component, view, R.layout.item_friends);
  }
}
