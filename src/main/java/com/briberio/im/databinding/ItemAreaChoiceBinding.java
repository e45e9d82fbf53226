/*
 * Exposes the two TextViews of the item_area_choice layout, areaCode and areaName, as final
 * fields. Static factories create the binding by inflating that layout or by binding a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding to build the
 * concrete binding.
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

public abstract class ItemAreaChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView areaName;

  /**
   * The subclass passes areaCode before areaName; both are TextViews, so swapping them would
   * compile and show text in the wrong view.
   */
  protected ItemAreaChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCode,
      TextView areaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.areaName = areaName;
  }

  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new tree to root only when attachToRoot is true; otherwise root only shapes its
    // layout params.
    return ViewDataBinding.<ItemAreaChoiceBinding>inflateInternal(inflater, R.layout.item_area_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attachment: the caller, such as a list adapter, attaches the returned root
    // itself.
    return ViewDataBinding.<ItemAreaChoiceBinding>inflateInternal(inflater, R.layout.item_area_choice, null, false, component);
  }

  public static ItemAreaChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAreaChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding, and the cast assumes the view was inflated from
    // item_area_choice.
    return (ItemAreaChoiceBinding)bind(component, view, R.layout.item_area_choice);
  }
}
