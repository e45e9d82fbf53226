/*
 * Gives typed entry points to the diaolg_logout layout. The inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and forward to
 * ViewDataBinding.inflateInternal with R.layout.diaolg_logout. The bind overloads wrap a view that
 * was inflated earlier. The layout exposes no named child views, so the class holds nothing beyond
 * the base binding state.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class DiaolgLogoutBinding extends ViewDataBinding {
  protected DiaolgLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiaolgLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaolgLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DiaolgLogoutBinding>inflateInternal(inflater, R.layout.diaolg_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DiaolgLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaolgLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiaolgLogoutBinding>inflateInternal(inflater, R.layout.diaolg_logout, null, false, component);
  }

  public static DiaolgLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaolgLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards to the base class's lookup for R.layout.diaolg_logout and casts the result to this
    // type.
    return (DiaolgLogoutBinding)bind(component, view, R.layout.diaolg_logout);
  }
}
