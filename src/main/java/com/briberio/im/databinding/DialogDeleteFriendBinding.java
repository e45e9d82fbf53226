/*
 * Holds the two TextViews of the dialog_delete_friend layout, popCancel and popDelete, as final
 * fields. Static factories create the binding in two ways. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_delete_friend. The bind overloads reach
 * ViewDataBinding's bind with that same id and cast the result. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() in its place.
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

/**
 * Callers get a concrete subclass that the library creates for the dialog_delete_friend layout.
 */
public abstract class DialogDeleteFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popDelete;

  /**
   * Subclasses pass the views in this parameter order, and each is stored once and never replaced.
   */
  protected DialogDeleteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popCancel,
      TextView popDelete) {
    // The field count goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.popCancel = popCancel;
    this.popDelete = popDelete;
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is attached to root only if attachToRoot is true and root is not null.
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // This path always inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means nothing is attached and no container layout params apply.
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, null, false, component);
  }

  public static DialogDeleteFriendBinding bind(@NonNull View view) {
    // Wraps an existing view tree built from dialog_delete_friend.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the cast narrows it to this type.
    return (DialogDeleteFriendBinding)bind(component, view, R.layout.dialog_delete_friend);
  }
}
