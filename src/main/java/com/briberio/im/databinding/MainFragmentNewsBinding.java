/*
 * Base for the main_fragment_news binding: it declares no view fields, and its static factories
 * inflate main_fragment_news or bind an existing view to it. The overloads without a component
 * supply DataBindingUtil's default component and forward to the deprecated ones, which reach
 * inflateInternal or bind.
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

public abstract class MainFragmentNewsBinding extends ViewDataBinding {
  /**
   * Nothing beyond the base state is stored, because the binding exposes no views.
   */
  protected MainFragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<MainFragmentNewsBinding>inflateInternal(inflater, R.layout.main_fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentNewsBinding>inflateInternal(inflater, R.layout.main_fragment_news, null, false, component);
  }

  public static MainFragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // This yields the right type only if view came from main_fragment_news.
    return (MainFragmentNewsBinding)bind(component, view, R.layout.main_fragment_news);
  }
}
