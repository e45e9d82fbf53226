/*
 * Holds a typed reference to the one id-bearing TextView of the activity_delete_agreement layout,
 * and offers the static ways to get such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_delete_agreement. Every bind overload
 * ends in ViewDataBinding.bind. Callers get a concrete subclass and reach the view through
 * agreementContent.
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

public abstract class ActivityDeleteAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementContent;

  /**
   * Stores the view that the subclass picks out of its bindings array. _localFieldCount goes to
   * the base class, which sizes its observed-field tracking from it.
   */
  protected ActivityDeleteAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementContent = agreementContent;
  }

  @NonNull
  public static ActivityDeleteAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityDeleteAgreementBinding>inflateInternal(inflater, R.layout.activity_delete_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view stands alone until the caller adds
    // it, for example through setContentView.
    return ViewDataBinding.<ActivityDeleteAgreementBinding>inflateInternal(inflater, R.layout.activity_delete_agreement, null, false, component);
  }

  public static ActivityDeleteAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_delete_agreement layout; the base bind
    // is told that layout id and returns the binding made for it.
    return (ActivityDeleteAgreementBinding)bind(component, view, R.layout.activity_delete_agreement);
  }
}
