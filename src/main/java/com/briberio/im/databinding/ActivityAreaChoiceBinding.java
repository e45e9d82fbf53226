/*
 * Gives typed access to the activity_area_choice layout, whose single field with an id is a
 * RecyclerView. Static inflate and bind factories create the binding, passing
 * DataBindingUtil.getDefaultComponent() when no component is given, and end in inflateInternal or
 * bind with R.layout.activity_area_choice.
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

public abstract class ActivityAreaChoiceBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here, so the screen supplies both before any row appears.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityAreaChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaChoiceBinding>inflateInternal(inflater, R.layout.activity_area_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes are not applied until it is added to one.
    return ViewDataBinding.<ActivityAreaChoiceBinding>inflateInternal(inflater, R.layout.activity_area_choice, null, false, component);
  }

  public static ActivityAreaChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_area_choice.
    return (ActivityAreaChoiceBinding)bind(component, view, R.layout.activity_area_choice);
  }
}
