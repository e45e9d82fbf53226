/*
 * Gives callers typed access to the item_manager_footer layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts the binding
 * obtained for a view that is already inflated. The overloads marked deprecated take an explicit
 * component, and the others pass DataBindingUtil's default component. The one view exposed, the
 * add-manager TextView, is fixed at construction.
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

public abstract class ItemManagerFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addManagerTextView;

  protected ItemManagerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addManagerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManagerTextView = addManagerTextView;
  }

  @NonNull
  public static ItemManagerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component. attachToRoot decides whether the inflated view is
    // added to root, or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result is only castable when item_manager_footer is what
    // gets inflated.
    return ViewDataBinding.<ItemManagerFooterBinding>inflateInternal(inflater, R.layout.item_manager_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManagerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManagerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemManagerFooterBinding>inflateInternal(inflater, R.layout.item_manager_footer, null, false, component);
  }

  public static ItemManagerFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from a different layout will not yield this binding type, so the cast
    // depends on the layout id matching.
    return (ItemManagerFooterBinding)bind(component, view, R.layout.item_manager_footer);
  }
}
