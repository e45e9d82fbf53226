/*
 * Binds the activity_group_member layout, exposing its search container and search text field
 * alongside a nested LayoutDeleteListBinding for an included layout. The factories use
 * DataBindingUtil's default component unless one is given and pass the layout id to
 * ViewDataBinding. The protected constructor stores the three references and links the included
 * binding to this one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGroupMemberBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: it holds the included tree's views and its own refresh
   * state.
   */
  @NonNull
  public final LayoutDeleteListBinding layout;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchStr;

  protected ActivityGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDeleteListBinding layout,
      LinearLayout searchLinear,
      EditText searchStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.searchLinear = searchLinear;
    this.searchStr = searchStr;
    // Registers layout as contained in this binding, so its rebind requests are routed through
    // this one instead of being scheduled separately. This must follow the assignment above, since
    // it reads the field.
    setContainedBinding(this.layout);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.activity_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.activity_group_member, null, false, component);
  }

  public static ActivityGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupMemberBinding)bind(component, view, R.layout.activity_group_member);
  }
}
