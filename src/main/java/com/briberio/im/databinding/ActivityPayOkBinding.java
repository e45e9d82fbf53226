/*
 * Abstract binding for R.layout.activity_pay_ok with four TextView fields: complete,
 * receiveContent, receiveMoney and receiveName. The static inflate and bind methods are the entry
 * points. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which ask ViewDataBinding to inflate the layout or find the binding of
 * an existing view.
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

public abstract class ActivityPayOkBinding extends ViewDataBinding {
  /**
   * Final and non-null, so once built it always refers to the same TextView from the inflated
   * layout.
   */
  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView receiveContent;

  @NonNull
  public final TextView receiveMoney;

  @NonNull
  public final TextView receiveName;

  /**
   * The views are given in alphabetical field order, and a subclass must pass them in that order.
   */
  protected ActivityPayOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complete,
      TextView receiveContent,
      TextView receiveMoney,
      TextView receiveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.receiveContent = receiveContent;
    this.receiveMoney = receiveMoney;
    this.receiveName = receiveName;
  }

  @NonNull
  public static ActivityPayOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOkBinding>inflateInternal(inflater, R.layout.activity_pay_ok, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root view has no parent yet.
    return ViewDataBinding.<ActivityPayOkBinding>inflateInternal(inflater, R.layout.activity_pay_ok, null, false, component);
  }

  public static ActivityPayOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOkBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_pay_ok and casts the binding found for it to this
    // type.
    return (ActivityPayOkBinding)bind(component, view, R.layout.activity_pay_ok);
  }
}
