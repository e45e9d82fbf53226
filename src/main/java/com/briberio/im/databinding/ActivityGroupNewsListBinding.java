/*
 * Binds the activity_group_news_list layout, which combines a title bar (back ImageView and right
 * TextView), a clickable LinearLayout row with its TextView, and an included layout whose own
 * binding is held as the list field. The constructor registers that child binding so the framework
 * updates it together with this one. The inflate and bind factories resolve
 * R.layout.activity_group_news_list, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views and the child binding.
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

public abstract class ActivityGroupNewsListBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout_normal_list layout, not a plain view. Its own fields
   * give access to the inner views.
   */
  @NonNull
  public final LayoutNormalListBinding list;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final LinearLayout toXuzhi;

  @NonNull
  public final TextView xzName;

  /**
   * The list parameter must already be the binding built for the included layout, because it is
   * registered as a child below.
   */
  protected ActivityGroupNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNormalListBinding list,
      ImageView titleBack,
      TextView titleRight,
      LinearLayout toXuzhi,
      TextView xzName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
    this.toXuzhi = toXuzhi;
    this.xzName = xzName;
    // Registers list as a contained binding of this one, so lifecycle and rebinds can reach the
    // included layout. Without this, the child would not be linked to this binding.
    setContainedBinding(this.list);
  }

  @NonNull
  public static ActivityGroupNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group_news_list, optionally attaching it to root.
    return ViewDataBinding.<ActivityGroupNewsListBinding>inflateInternal(inflater, R.layout.activity_group_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityGroupNewsListBinding>inflateInternal(inflater, R.layout.activity_group_news_list, null, false, component);
  }

  public static ActivityGroupNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that the base class resolves for this layout id.
    return (ActivityGroupNewsListBinding)bind(component, view, R.layout.activity_group_news_list);
  }
}
