/*
 * Abstract binding for R.layout.activity_order_complain_result with one view field, backTextView.
 * The inflate overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. bind
 * does the same for a view that is already inflated.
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

public abstract class ActivityOrderComplainResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTextView;

  /**
   * The subclass passes 0 observed fields and the TextView taken from its bindings slot 1.
   */
  protected ActivityOrderComplainResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
  }

  @NonNull
  public static ActivityOrderComplainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComplainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderComplainResultBinding>inflateInternal(inflater, R.layout.activity_order_complain_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderComplainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComplainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must place the returned root view.
    return ViewDataBinding.<ActivityOrderComplainResultBinding>inflateInternal(inflater, R.layout.activity_order_complain_result, null, false, component);
  }

  public static ActivityOrderComplainResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderComplainResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_complain_result and casts the binding found for
    // it to this type.
    return (ActivityOrderComplainResultBinding)bind(component, view, R.layout.activity_order_complain_result);
  }
}
