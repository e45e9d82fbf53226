/*
 * Exposes the single ImageView of gift_friend_list as a final field, with static factories to
 * create the binding. They either inflate that layout or attach to a view already inflated from
 * it. The short overloads look up DataBindingUtil's default component and hand it to the
 * deprecated overloads, which create the binding through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class GiftFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  /**
   * Only the concrete subclass calls this, passing the image view found at its mapped slot.
   */
  protected GiftFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static GiftFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gift_friend_list; attachToRoot decides whether the tree is added to root or only
    // takes its layout params.
    return ViewDataBinding.<GiftFriendListBinding>inflateInternal(inflater, R.layout.gift_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static GiftFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is unattached and its root layout params are not
    // resolved.
    return ViewDataBinding.<GiftFriendListBinding>inflateInternal(inflater, R.layout.gift_friend_list, null, false, component);
  }

  public static GiftFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast assumes the view really came from
    // gift_friend_list.
    return (GiftFriendListBinding)bind(component, view, R.layout.gift_friend_list);
  }
}
