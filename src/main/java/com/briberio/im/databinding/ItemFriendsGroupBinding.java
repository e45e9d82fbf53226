/*
 * Gives typed access to the eleven views of the item_friends_group layout, and creates an instance
 * either by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with R.layout.item_friends_group. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass locates the views and hands
 * them to the protected constructor, which sets each final field once per instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendsGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupCategory;

  @NonNull
  public final ImageView itemCheckFalse;

  @NonNull
  public final ImageView itemCheckTrue;

  @NonNull
  public final ImageView itemDisturb;

  @NonNull
  public final ImageView itemHide;

  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final TextView itemLine;

  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTotal;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding unchanged, and each view
   * argument lands in the field of the same name. Swapping two arguments of the same type would
   * leave fields pointing at the wrong widgets, and nothing would fail until those widgets are
   * used.
   */
  protected ItemFriendsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupCategory, ImageView itemCheckFalse, ImageView itemCheckTrue,
      ImageView itemDisturb, ImageView itemHide, CircleImageView itemImage, TextView itemLine,
      LinearLayout itemLinear, TextView itemName, TextView itemNumber, TextView itemTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCategory = groupCategory;
    this.itemCheckFalse = itemCheckFalse;
    this.itemCheckTrue = itemCheckTrue;
    this.itemDisturb = itemDisturb;
    this.itemHide = itemHide;
    this.itemImage = itemImage;
    this.itemLine = itemLine;
    this.itemLinear = itemLinear;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemTotal = itemTotal;
  }

  /**
   * The parent supplies layout parameters to the inflated row, and when attachToRoot is true the
   * row is also added to it. The default component is supplied here.
   */
  @NonNull
  public static ItemFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared target of the three-argument overload. The layout id is fixed, so this can only produce
   * item_friends_group views.
   */
  @Deprecated
  @NonNull
  public static ItemFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsGroupBinding>inflateInternal(inflater, R.layout.item_friends_group, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the result is detached, and no parent layout parameters are applied (see
   * the null and false arguments in the overload below).
   */
  @NonNull
  public static ItemFriendsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsGroupBinding>inflateInternal(inflater, R.layout.item_friends_group, null, false, component);
  }

  /**
   * For a view that was already inflated from item_friends_group. The default component is
   * supplied here.
   */
  public static ItemFriendsGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendsGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding resolved for this layout id, and the cast narrows it
    // to this type.
    return (ItemFriendsGroupBinding)bind(component, view, R.layout.item_friends_group);
  }
}
