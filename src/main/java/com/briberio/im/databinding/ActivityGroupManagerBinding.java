/*
 * Collects thirteen views of the activity_group_manager layout into public final fields: seven
 * text views, four image views, a LinearLayout, and a divider typed as a plain View. Static
 * inflate and bind factories obtain DataBindingUtil's default component when none is given. They
 * pass the layout id to ViewDataBinding, which builds the concrete subclass that assigns every
 * field through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmNum;

  /**
   * Declared as View rather than a widget subclass, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View copyDivider;

  @NonNull
  public final ImageView groupChat;

  @NonNull
  public final TextView groupConfirm;

  @NonNull
  public final TextView groupCopy;

  @NonNull
  public final TextView groupForbiddenWords;

  @NonNull
  public final ImageView groupInvest;

  @NonNull
  public final ImageView groupPower;

  @NonNull
  public final LinearLayout groupPowerLinear;

  @NonNull
  public final TextView groupSetManager;

  @NonNull
  public final ImageView groupTag;

  @NonNull
  public final TextView setRankTextView;

  @NonNull
  public final TextView setShowListTextView;

  /**
   * The thirteen view parameters map one to one onto the fields in declaration order. Adding a
   * view to the layout means adding a parameter here and a matching slot in the subclass.
   */
  protected ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmNum,
      View copyDivider,
      ImageView groupChat,
      TextView groupConfirm,
      TextView groupCopy,
      TextView groupForbiddenWords,
      ImageView groupInvest,
      ImageView groupPower,
      LinearLayout groupPowerLinear,
      TextView groupSetManager,
      ImageView groupTag,
      TextView setRankTextView,
      TextView setShowListTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNum = confirmNum;
    this.copyDivider = copyDivider;
    this.groupChat = groupChat;
    this.groupConfirm = groupConfirm;
    this.groupCopy = groupCopy;
    this.groupForbiddenWords = groupForbiddenWords;
    this.groupInvest = groupInvest;
    this.groupPower = groupPower;
    this.groupPowerLinear = groupPowerLinear;
    this.groupSetManager = groupSetManager;
    this.groupTag = groupTag;
    this.setRankTextView = setRankTextView;
    this.setShowListTextView = setShowListTextView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root during this call; with false it only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.activity_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller decides where the tree goes.
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.activity_group_manager, null, false, component);
  }

  public static ActivityGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_group_manager instead of creating new views.
    return (ActivityGroupManagerBinding)bind(component, view, R.layout.activity_group_manager);
  }
}
