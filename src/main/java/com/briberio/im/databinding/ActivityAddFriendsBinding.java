/*
 * Gives typed access to the activity_add_friends layout: five final fields hold its views that
 * have ids, and static inflate and bind factories create the binding. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on. Each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_add_friends, which returns the
 * concrete subclass that fills the fields.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityAddFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mySqrCodeImageView;

  @NonNull
  public final View searchStr;

  /**
   * searchStr, toPhone and toScan are typed as plain View, so anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View toPhone;

  @NonNull
  public final View toScan;

  @NonNull
  public final TextView userIdTextView;

  /**
   * Protected, so only a subclass calls it, and it must pass the views in exactly this parameter
   * order.
   */
  protected ActivityAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mySqrCodeImageView,
      View searchStr,
      View toPhone,
      View toScan,
      TextView userIdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySqrCodeImageView = mySqrCodeImageView;
    this.searchStr = searchStr;
    this.toPhone = toPhone;
    this.toScan = toScan;
    this.userIdTextView = userIdTextView;
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendsBinding>inflateInternal(inflater, R.layout.activity_add_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityAddFriendsBinding>inflateInternal(inflater, R.layout.activity_add_friends, null, false, component);
  }

  public static ActivityAddFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_friends.
    return (ActivityAddFriendsBinding)bind(component, view, R.layout.activity_add_friends);
  }
}
