/*
 * Exposes the name and address text views and a check image of the item_location layout, with
 * static factories that inflate R.layout.item_location or bind a view tree that already holds it.
 * The factories that take no component supply DataBindingUtil's default and delegate to the
 * deprecated overloads. A subclass finds the three views and passes them to the protected
 * constructor; after that the final fields stay the same for the life of the binding.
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

public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAddress;

  /**
   * An ImageView, unlike the two text fields; a subclass fills it from slot 3.
   */
  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final TextView itemName;

  /**
   * Arguments come in name order (address, check, name), which a subclass must align with its own
   * slot numbers.
   */
  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAddress,
      ImageView itemCheck,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddress = itemAddress;
    this.itemCheck = itemCheck;
    this.itemName = itemName;
  }

  /**
   * Default-component shortcut; whether the view joins root depends on attachToRoot.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the result detached.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_location.
   */
  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
