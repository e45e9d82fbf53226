/*
 * Exposes four TextViews from the activity_level layout as final fields, set once by the protected
 * constructor with views that the concrete subclass has resolved. The static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and the bind methods attach to an
 * already inflated view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so each public entry reaches one of two base calls.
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

public abstract class ActivityLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView levelStr1;

  @NonNull
  public final TextView levelStr2;

  @NonNull
  public final TextView levelStr3;

  @NonNull
  public final TextView levelStr4;

  /**
   * Numbered parameters match slots 1 to 4 in the subclass one for one, unlike the reordered
   * arguments in the other layouts.
   */
  protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView levelStr1,
      TextView levelStr2,
      TextView levelStr3,
      TextView levelStr4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelStr1 = levelStr1;
    this.levelStr2 = levelStr2;
    this.levelStr3 = levelStr3;
    this.levelStr4 = levelStr4;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_level and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree without attaching it.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false, component);
  }

  public static ActivityLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that the base class resolves for R.layout.activity_level.
    return (ActivityLevelBinding)bind(component, view, R.layout.activity_level);
  }
}
