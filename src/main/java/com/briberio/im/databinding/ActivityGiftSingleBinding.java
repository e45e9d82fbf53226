/*
 * Exposes the two edit fields, two text views, back icon and right-hand title of the
 * activity_gift_single layout as public final fields, and provides static ways to obtain a binding
 * for it. The three-argument inflate, the single-argument inflate and the single-argument bind
 * each look up DataBindingUtil's default component and call the matching overload marked
 * deprecated. That overload passes R.layout.activity_gift_single to ViewDataBinding, and the
 * subclass it creates assigns the six views through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGiftSingleBinding extends ViewDataBinding {
  @NonNull
  public final EditText giftContent;

  @NonNull
  public final EditText giftMoneyEdit;

  @NonNull
  public final TextView giftMoneyStr;

  @NonNull
  public final TextView giftSure;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleRight;

  /**
   * The six views are assigned in the order the fields are declared, so a caller must pass them in
   * that order.
   */
  protected ActivityGiftSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText giftContent,
      EditText giftMoneyEdit,
      TextView giftMoneyStr,
      TextView giftSure,
      ImageView titleBack,
      TextView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftContent = giftContent;
    this.giftMoneyEdit = giftMoneyEdit;
    this.giftMoneyStr = giftMoneyStr;
    this.giftSure = giftSure;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
  }

  @NonNull
  public static ActivityGiftSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated tree is not added to root, so the caller must add
    // getRoot() itself.
    return ViewDataBinding.<ActivityGiftSingleBinding>inflateInternal(inflater, R.layout.activity_gift_single, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's own root parameters are not resolved against any
    // container until the tree is added somewhere.
    return ViewDataBinding.<ActivityGiftSingleBinding>inflateInternal(inflater, R.layout.activity_gift_single, null, false, component);
  }

  public static ActivityGiftSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftSingleBinding)bind(component, view, R.layout.activity_gift_single);
  }
}
