/*
 * Gives typed access to ten views of the item_wallet_detail layout: two LinearLayouts, a plain
 * View named itemLine, an ImageView and six TextViews. The overloads without a component argument
 * forward DataBindingUtil's default component, and the overloads that take one inflate or wrap the
 * tree through ViewDataBinding with item_wallet_detail. The fields are final and set only by the
 * protected constructor, which ItemWalletDetailBindingImpl calls with the views it has found, so
 * callers read them but cannot replace them.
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

public abstract class ItemWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout groupLayout;

  /**
   * Typed as View rather than a widget, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView moneyCountTextView;

  @NonNull
  public final TextView refundTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameters follow alphabetical field order; ItemWalletDetailBindingImpl maps its slots to this
   * order rather than to the order of its id table.
   */
  protected ItemWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      LinearLayout groupLayout,
      View itemLine,
      TextView itemNumber,
      TextView itemTime,
      TextView itemTitle,
      ImageView logoImageView,
      TextView moneyCountTextView,
      TextView refundTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.groupLayout = groupLayout;
    this.itemLine = itemLine;
    this.itemNumber = itemNumber;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.logoImageView = logoImageView;
    this.moneyCountTextView = moneyCountTextView;
    this.refundTextView = refundTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false uses root only for layout parameters,
    // and root may then be null.
    return ViewDataBinding.<ItemWalletDetailBinding>inflateInternal(inflater, R.layout.item_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemWalletDetailBinding>inflateInternal(inflater, R.layout.item_wallet_detail, null, false, component);
  }

  /**
   * Uses the default component and forwards to the two-argument bind below.
   */
  public static ItemWalletDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_wallet_detail layout, as the result is cast to
    // this type.
    return (ItemWalletDetailBinding)bind(component, view, R.layout.item_wallet_detail);
  }
}
