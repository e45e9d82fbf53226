/*
 * Gives typed access to the activity_add_group_confirm layout: six final fields hold the group
 * avatar, name, count, description, enter button text and a RecyclerView. Static inflate and bind
 * factories create the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and each path ends in inflateInternal or bind with
 * R.layout.activity_add_group_confirm, which returns the subclass that fills the fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityAddGroupConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final TextView groupDescribe;

  @NonNull
  public final TextView groupEnter;

  @NonNull
  public final TextView groupName;

  /**
   * Nothing here sets an adapter or layout manager, and a RecyclerView shows no rows until both
   * are supplied.
   */
  @NonNull
  public final RecyclerView managerRecycler;

  /**
   * Protected, so only a subclass calls it, passing the views in exactly this order.
   */
  protected ActivityAddGroupConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groupAvatar,
      TextView groupCount,
      TextView groupDescribe,
      TextView groupEnter,
      TextView groupName,
      RecyclerView managerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAvatar = groupAvatar;
    this.groupCount = groupCount;
    this.groupDescribe = groupDescribe;
    this.groupEnter = groupEnter;
    this.groupName = groupName;
    this.managerRecycler = managerRecycler;
  }

  @NonNull
  public static ActivityAddGroupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupConfirmBinding>inflateInternal(inflater, R.layout.activity_add_group_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes wait until the caller adds the
    // view to a parent.
    return ViewDataBinding.<ActivityAddGroupConfirmBinding>inflateInternal(inflater, R.layout.activity_add_group_confirm, null, false, component);
  }

  public static ActivityAddGroupConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_add_group_confirm.
    return (ActivityAddGroupConfirmBinding)bind(component, view, R.layout.activity_add_group_confirm);
  }
}
