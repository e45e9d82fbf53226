/*
 * Wraps the item_gift_pic layout, exposing an image, a name text, a RelativeLayout and the root
 * LinearLayout as final fields. The inflate and bind overloads all resolve against
 * R.layout.item_gift_pic through ViewDataBinding, filling in DataBindingUtil.getDefaultComponent()
 * when no component is given. The subclass locates the four views and passes them to the protected
 * constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGiftPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout linear;

  /**
   * The layout's root view itself. The parent ViewGroup parameters of the static inflate methods
   * are separate and unrelated to this field.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Stores the located views, and passes _localFieldCount through unchanged. Only subclasses call
   * it.
   */
  protected ItemGiftPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemName, RelativeLayout linear, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.linear = linear;
    this.root = root;
  }

  /**
   * The default component is supplied. The parent gives layout parameters and receives the row
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemGiftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftPicBinding>inflateInternal(inflater, R.layout.item_gift_pic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemGiftPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftPicBinding>inflateInternal(inflater, R.layout.item_gift_pic, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_gift_pic, with the default component.
   */
  public static ItemGiftPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding resolved for R.layout.item_gift_pic.
    return (ItemGiftPicBinding)bind(component, view, R.layout.item_gift_pic);
  }
}
