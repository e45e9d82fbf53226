/*
 * Exposes the group name and number text views, group photo and sure text view of the
 * activity_group_info layout as public final fields, and provides static inflate and bind
 * factories. Every non-deprecated factory adds DataBindingUtil's default component and forwards to
 * a deprecated overload. That overload passes the layout id to ViewDataBinding to build the
 * concrete binding.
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

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final ImageView groupPhoto;

  @NonNull
  public final TextView sure;

  /**
   * The protected constructor is only for subclasses; the _localFieldCount of 0 passed by the
   * concrete subclass means no observable fields are tracked.
   */
  protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName,
      TextView groupNum,
      ImageView groupPhoto,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.groupNum = groupNum;
    this.groupPhoto = groupPhoto;
    this.sure = sure;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the tree is created detached, and its root's layout parameters are not
    // generated from any container.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view already inflated from activity_group_info instead of inflating
    // again.
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
  }
}
