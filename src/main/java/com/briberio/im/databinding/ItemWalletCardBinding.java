/*
 * Gives typed access to six views of the item_wallet_card layout: a LinearLayout, an ImageView and
 * four TextViews. The overloads without a component argument pass DataBindingUtil's default
 * component on, and the overloads that take one inflate or wrap the tree through ViewDataBinding
 * with item_wallet_card. ItemWalletCardBindingImpl supplies every view through the protected
 * constructor, and the fields are final.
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

public abstract class ItemWalletCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView right;

  /**
   * The constructor's parameters are in alphabetical field order, which differs from the order of
   * the ids in ItemWalletCardBindingImpl's table.
   */
  protected ItemWalletCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView itemImage,
      TextView itemName,
      TextView itemNumber,
      TextView itemStatus,
      TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemStatus = itemStatus;
    this.right = right;
  }

  @NonNull
  public static ItemWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false only uses root for layout parameters,
    // and root may then be null.
    return ViewDataBinding.<ItemWalletCardBinding>inflateInternal(inflater, R.layout.item_wallet_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemWalletCardBinding>inflateInternal(inflater, R.layout.item_wallet_card, null, false, component);
  }

  public static ItemWalletCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of an inflated item_wallet_card layout.
    return (ItemWalletCardBinding)bind(component, view, R.layout.item_wallet_card);
  }
}
