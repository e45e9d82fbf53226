/*
 * Gives typed access to the single ImageView of the gift_friend_list2 layout, with static ways to
 * obtain a binding. A binding can come from inflating that layout, with or without a parent, or
 * from binding a view already inflated from it. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding.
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

public abstract class GiftFriendList2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  /**
   * Called only by the concrete subclass, which supplies the image view it located in the tree.
   */
  protected GiftFriendList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static GiftFriendList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftFriendList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root joins root only when attachToRoot is true; otherwise root only
    // shapes its layout params.
    return ViewDataBinding.<GiftFriendList2Binding>inflateInternal(inflater, R.layout.gift_friend_list2, root, attachToRoot, component);
  }

  @NonNull
  public static GiftFriendList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftFriendList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, so the root element's layout params are not resolved.
    return ViewDataBinding.<GiftFriendList2Binding>inflateInternal(inflater, R.layout.gift_friend_list2, null, false, component);
  }

  public static GiftFriendList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftFriendList2Binding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from gift_friend_list2, because that layout id decides which
    // binding is returned before the cast.
    return (GiftFriendList2Binding)bind(component, view, R.layout.gift_friend_list2);
  }
}
