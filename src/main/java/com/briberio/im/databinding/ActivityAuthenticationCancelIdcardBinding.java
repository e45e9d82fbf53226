/*
 * Exposes the two text inputs and the confirm control of the cancel-by-ID-card layout as public
 * fields, along with static factories for inflating R.layout.activity_authentication_cancel_idcard
 * or binding an existing view of it. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated variants, which do the inflating or binding through the
 * base class.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityAuthenticationCancelIdcardBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView sure;

  /**
   * A subclass supplies the views after locating them; each field is fixed once assigned.
   */
  protected ActivityAuthenticationCancelIdcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardName,
      EditText cardNumber,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.sure = sure;
  }

  @NonNull
  public static ActivityAuthenticationCancelIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout becomes a child of root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelIdcardBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_idcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationCancelIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller decides where to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelIdcardBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_idcard, null, false, component);
  }

  public static ActivityAuthenticationCancelIdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationCancelIdcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the base creates for the view, and the result is cast to
    // this type.
    return (ActivityAuthenticationCancelIdcardBinding)bind(component, view, R.layout.activity_authentication_cancel_idcard);
  }
}
