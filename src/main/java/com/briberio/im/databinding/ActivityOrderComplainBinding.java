/*
 * Abstract binding for R.layout.activity_order_complain that holds four views: a content EditText,
 * a count TextView, a RecyclerView and a commit TextView. Callers obtain it through the static
 * inflate and bind methods. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the deprecated overload. That overload asks ViewDataBinding to inflate
 * the layout or find the binding of a view, then returns it as this type.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityOrderComplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive in alphabetical field order (commit, content, count, recycler), not layout
   * order. The subclass picks each one from its bindings slot to match.
   */
  protected ActivityOrderComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitTextView,
      EditText contentEditText,
      TextView countTextView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.contentEditText = contentEditText;
    this.countTextView = countTextView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityOrderComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityOrderComplainBinding>inflateInternal(inflater, R.layout.activity_order_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityOrderComplainBinding>inflateInternal(inflater, R.layout.activity_order_complain, null, false, component);
  }

  public static ActivityOrderComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderComplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_complain and casts the binding found for it to
    // this type.
    return (ActivityOrderComplainBinding)bind(component, view, R.layout.activity_order_complain);
  }
}
