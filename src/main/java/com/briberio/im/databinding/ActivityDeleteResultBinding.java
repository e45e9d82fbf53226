/*
 * Exposes the RecyclerView with id reason_recycler from the activity_delete_result layout as a
 * typed field, and supplies static factories for the binding. The two non-deprecated factories add
 * DataBindingUtil's default component and defer to the deprecated ones. Those name
 * R.layout.activity_delete_result, either to inflate a new tree or to bind an existing one.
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

public abstract class ActivityDeleteResultBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass supplies it from its bindings array.
   */
  @NonNull
  public final RecyclerView reasonRecycler;

  protected ActivityDeleteResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reasonRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonRecycler = reasonRecycler;
  }

  /**
   * Use this overload when a parent's layout params should apply to the inflated root.
   */
  @NonNull
  public static ActivityDeleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityDeleteResultBinding>inflateInternal(inflater, R.layout.activity_delete_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so LayoutInflater applies no parent layout
    // params to the root.
    return ViewDataBinding.<ActivityDeleteResultBinding>inflateInternal(inflater, R.layout.activity_delete_result, null, false, component);
  }

  public static ActivityDeleteResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_delete_result.
    return (ActivityDeleteResultBinding)bind(component, view, R.layout.activity_delete_result);
  }
}
