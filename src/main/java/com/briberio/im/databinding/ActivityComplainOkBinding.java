/*
 * Gives access to the two text views of the activity_complain_ok layout through final fields, and
 * offers static inflate and bind methods to obtain a binding. Every inflate path ends in
 * inflateInternal with this layout's id, and the non-deprecated ones add DataBindingUtil's default
 * component. A subclass supplies the views through the protected constructor.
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

public abstract class ActivityComplainOkBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView okTextView;

  protected ActivityComplainOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeTextView,
      TextView okTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTextView = closeTextView;
    this.okTextView = okTextView;
  }

  @NonNull
  public static ActivityComplainOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so a single call site
    // handles the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainOkBinding>inflateInternal(inflater, R.layout.activity_complain_ok, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainOkBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainOkBinding>inflateInternal(inflater, R.layout.activity_complain_ok, null, false, component);
  }

  public static ActivityComplainOkBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainOkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainOkBinding)bind(component, view, R.layout.activity_complain_ok);
  }
}
