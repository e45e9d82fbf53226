/*
 * Holds a typed reference to the single RecyclerView of the activity_search_image layout and
 * provides static factories for the binding. Inflation goes through
 * ViewDataBinding.inflateInternal with the activity_search_image constant. Binding an existing
 * view goes through ViewDataBinding.bind. The protected constructor is how a subclass stores the
 * located RecyclerView once.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivitySearchImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes exactly one view, which must already be a RecyclerView, since the field is
   * final and non-null.
   */
  protected ActivitySearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the result is added to root. Otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchImageBinding>inflateInternal(inflater, R.layout.activity_search_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent: the root argument is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySearchImageBinding>inflateInternal(inflater, R.layout.activity_search_image, null, false, component);
  }

  public static ActivitySearchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the subclass instance chosen by ViewDataBinding.bind, cast to this type. A view from
    // another layout makes the cast fail.
    return (ActivitySearchImageBinding)bind(component, view, R.layout.activity_search_image);
  }
}
