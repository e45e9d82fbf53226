/*
 * Exposes the two TextViews of the dialog_set_pay_pwd layout, cancel and sure, as final fields set
 * once by the constructor. Instances come either from inflate, which builds the view tree from
 * R.layout.dialog_set_pay_pwd, or from bind, which wraps a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the overloads that take one.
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

public abstract class DialogSetPayPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  /**
   * The subclass passes cancel first, then sure; both are TextViews, so swapping them would
   * compile and run unnoticed.
   */
  protected DialogSetPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel,
      TextView dialogSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
  }

  @NonNull
  public static DialogSetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is looked up on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetPayPwdBinding>inflateInternal(inflater, R.layout.dialog_set_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root for the caller to place.
    return ViewDataBinding.<DialogSetPayPwdBinding>inflateInternal(inflater, R.layout.dialog_set_pay_pwd, null, false, component);
  }

  public static DialogSetPayPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetPayPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for the view, and this cast narrows
    // the result to that type.
    return (DialogSetPayPwdBinding)bind(component, view, R.layout.dialog_set_pay_pwd);
  }
}
