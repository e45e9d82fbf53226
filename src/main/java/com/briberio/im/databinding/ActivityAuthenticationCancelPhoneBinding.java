/*
 * Carries the two inputs, the code button and the confirm control of the cancel-by-phone layout as
 * public fields, together with static factories that inflate
 * R.layout.activity_authentication_cancel_phone or bind an existing view of it. Factories without
 * a component pass DataBindingUtil's default component to the deprecated variants, which do the
 * inflating or binding through the base class.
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

public abstract class ActivityAuthenticationCancelPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardName;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView sure;

  /**
   * The four views are handed in by a subclass and stored once each, in parameter order.
   */
  protected ActivityAuthenticationCancelPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardName,
      EditText cardNumber,
      TextView codeButton,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.codeButton = codeButton;
    this.sure = sure;
  }

  @NonNull
  public static ActivityAuthenticationCancelPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelPhoneBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationCancelPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is produced without a parent or layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationCancelPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationCancelPhoneBinding>inflateInternal(inflater, R.layout.activity_authentication_cancel_phone, null, false, component);
  }

  public static ActivityAuthenticationCancelPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationCancelPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the base creates for the view, and the result is cast to
    // this type.
    return (ActivityAuthenticationCancelPhoneBinding)bind(component, view, R.layout.activity_authentication_cancel_phone);
  }
}
