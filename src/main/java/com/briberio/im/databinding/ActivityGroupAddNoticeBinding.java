/*
 * Gives typed access to the title and content editors, recycler view, back icon, title text and
 * send text view of the activity_group_add_notice layout, plus factories that inflate it or bind
 * to an existing view. Overloads without a component obtain DataBindingUtil's default one and
 * delegate. Only the three deprecated overloads name the layout resource and call into
 * ViewDataBinding, so changing the layout reference means editing those three.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGroupAddNoticeBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleSend;

  /**
   * Each reference is final, so it must be supplied here; the concrete subclass passes the cast
   * views in field order.
   */
  protected ActivityGroupAddNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content,
      RecyclerView recyclerView,
      EditText title,
      ImageView titleBack,
      TextView titleName,
      TextView titleSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.titleSend = titleSend;
  }

  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) builds the tree with the parent's layout
    // parameters but leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupAddNoticeBinding>inflateInternal(inflater, R.layout.activity_group_add_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupAddNoticeBinding>inflateInternal(inflater, R.layout.activity_group_add_notice, null, false, component);
  }

  public static ActivityGroupAddNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupAddNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_group_add_notice, since the
    // layout id passed here selects the binding type.
    return (ActivityGroupAddNoticeBinding)bind(component, view, R.layout.activity_group_add_notice);
  }
}
