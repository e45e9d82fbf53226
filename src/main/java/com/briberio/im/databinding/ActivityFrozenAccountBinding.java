/*
 * Gives typed, final access to the two views of activity_frozen_account, an EditText and a
 * TextView, along with static factories that inflate that layout or bind an existing tree. All
 * factories end in ViewDataBinding calls with this layout id. Those without a component use
 * DataBindingUtil's default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFrozenAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final TextView nextTextView;

  /**
   * Called by the implementing subclass with both views already resolved, and each is stored once.
   */
  protected ActivityFrozenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText,
      TextView nextTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
    this.nextTextView = nextTextView;
  }

  @NonNull
  public static ActivityFrozenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_frozen_account through inflateInternal with the given component;
    // attachToRoot decides whether the tree joins root.
    return ViewDataBinding.<ActivityFrozenAccountBinding>inflateInternal(inflater, R.layout.activity_frozen_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrozenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is detached inflation with no parent and no attach, so the caller places getRoot()
    // itself.
    return ViewDataBinding.<ActivityFrozenAccountBinding>inflateInternal(inflater, R.layout.activity_frozen_account, null, false, component);
  }

  public static ActivityFrozenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrozenAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ActivityFrozenAccountBinding)bind(component, view, R.layout.activity_frozen_account);
  }
}
