/*
 * Exposes the three text views of the activity_frozen_way layout as typed fields, along with
 * static factories for creating the binding. The inflate overloads build the tree from
 * R.layout.activity_frozen_way through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a tree that already exists. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityFrozenWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView wayBankCard;

  @NonNull
  public final TextView wayIdCard;

  @NonNull
  public final TextView wayPhone;

  /**
   * The three views must be passed already looked up and in this order, which the subclass matches
   * to its slot array.
   */
  protected ActivityFrozenWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wayBankCard,
      TextView wayIdCard,
      TextView wayPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wayBankCard = wayBankCard;
    this.wayIdCard = wayIdCard;
    this.wayPhone = wayPhone;
  }

  @NonNull
  public static ActivityFrozenWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ActivityFrozenWayBinding>inflateInternal(inflater, R.layout.activity_frozen_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrozenWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrozenWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityFrozenWayBinding>inflateInternal(inflater, R.layout.activity_frozen_way, null, false, component);
  }

  public static ActivityFrozenWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrozenWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_frozen_way.
    return (ActivityFrozenWayBinding)bind(component, view, R.layout.activity_frozen_way);
  }
}
