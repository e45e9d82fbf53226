/*
 * Holds the seven views of the item_gift layout and provides inflate and bind factories keyed to
 * R.layout.item_gift. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the rest delegate to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The subclass chosen for the layout passes the located views to the
 * protected constructor, which assigns each final field once. itemImage is typed as the app's
 * RoundImageView, so the layout must declare that class for the cast to succeed.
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
import com.briberio.im.widget.RoundImageView;

public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemGiftPic;

  @NonNull
  public final TextView itemGiftStatu;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStr;

  @NonNull
  public final TextView itemTime;

  /**
   * Subclass-only constructor that forwards the first three arguments to ViewDataBinding and
   * stores each view under the matching field name.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent, ImageView itemGiftPic, TextView itemGiftStatu,
      RoundImageView itemImage, TextView itemName, TextView itemStr, TextView itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemGiftPic = itemGiftPic;
    this.itemGiftStatu = itemGiftStatu;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemStr = itemStr;
    this.itemTime = itemTime;
  }

  /**
   * Uses root for layout parameters, and adds the row to it only when attachToRoot is true. The
   * default component is filled in.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.item_gift, whatever the caller's intent.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  /**
   * Detached inflation: a null parent and attachToRoot false, passed on by the overload below.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_gift, with the default component.
   */
  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for R.layout.item_gift to this type.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
