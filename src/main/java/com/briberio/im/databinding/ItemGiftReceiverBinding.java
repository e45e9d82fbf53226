/*
 * Exposes the seven views of the item_gift_receiver layout, including a RoundImageView for the
 * picture. Static inflate and bind overloads produce instances through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with R.layout.item_gift_receiver. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates the views and passes them to the protected constructor, which fills each final field
 * once.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;
import com.briberio.im.widget.RoundImageView;

public abstract class ItemGiftReceiverBinding extends ViewDataBinding {
  @NonNull
  public final TextView itIsMe;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView luckyTextView;

  @NonNull
  public final TextView redRankTextView;

  /**
   * Subclass-only constructor. Each view is stored under the field of the same name, and the first
   * three arguments go to ViewDataBinding.
   */
  protected ItemGiftReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itIsMe, RoundImageView itemImage, TextView itemMoney, TextView itemName,
      TextView itemTime, TextView luckyTextView, TextView redRankTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itIsMe = itIsMe;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.luckyTextView = luckyTextView;
    this.redRankTextView = redRankTextView;
  }

  /**
   * Default component filled in. root supplies layout parameters, and receives the row only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_gift_receiver.
    return ViewDataBinding.<ItemGiftReceiverBinding>inflateInternal(inflater, R.layout.item_gift_receiver, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftReceiverBinding>inflateInternal(inflater, R.layout.item_gift_receiver, null, false, component);
  }

  /**
   * Attaches to an existing item_gift_receiver view using the default component.
   */
  public static ItemGiftReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this type.
    return (ItemGiftReceiverBinding)bind(component, view, R.layout.item_gift_receiver);
  }
}
