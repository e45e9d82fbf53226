/*
 * Declares the complaint-notice screen's two text views as final fields, plus the static helpers
 * that create a binding for the activity_complain_notice layout. The inflate variants route
 * through inflateInternal and supply DataBindingUtil's default component when the caller gives
 * none. bind wraps an existing view. The protected constructor is the only place the fields are
 * set.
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

public abstract class ActivityComplainNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  protected ActivityComplainNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView,
      TextView titleTextView) {
    // Forwards the component, root and local field count to ViewDataBinding before storing the two
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainNoticeBinding>inflateInternal(inflater, R.layout.activity_complain_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, and the root is not attached.
    return ViewDataBinding.<ActivityComplainNoticeBinding>inflateInternal(inflater, R.layout.activity_complain_notice, null, false, component);
  }

  public static ActivityComplainNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding through the base class using this layout's id, then narrows its type.
    return (ActivityComplainNoticeBinding)bind(component, view, R.layout.activity_complain_notice);
  }
}
