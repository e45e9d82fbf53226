/*
 * Declares the binding type for R.layout.activity_authentication_info, holding three TextViews
 * that a subclass supplies once through the protected constructor. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload does the real work through ViewDataBinding's
 * inflateInternal or bind with this layout id. Callers get the binding typed as this class either
 * way.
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

public abstract class ActivityAuthenticationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView idTime;

  protected ActivityAuthenticationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardName,
      TextView idNumber,
      TextView idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.idNumber = idNumber;
    this.idTime = idTime;
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Without attachToRoot, root only supplies layout params; with it, the inflated tree is also
    // added to root.
    return ViewDataBinding.<ActivityAuthenticationInfoBinding>inflateInternal(inflater, R.layout.activity_authentication_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout root's layout_* attributes are not applied and the view comes
    // back unattached.
    return ViewDataBinding.<ActivityAuthenticationInfoBinding>inflateInternal(inflater, R.layout.activity_authentication_info, null, false, component);
  }

  public static ActivityAuthenticationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout and casts it to this class.
    return (ActivityAuthenticationInfoBinding)bind(component, view, R.layout.activity_authentication_info);
  }
}
