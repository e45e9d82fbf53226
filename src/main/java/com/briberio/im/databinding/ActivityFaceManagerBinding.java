/*
 * Exposes three views of the activity_face_manager layout as typed fields: a TextView, a
 * RecyclerView, and a SmartRefreshLayout from the scwang smartrefresh library. The subclass
 * constructor supplies the views and this constructor stores them. Static inflate and bind
 * factories name R.layout.activity_face_manager. The non-deprecated factories fill in
 * DataBindingUtil's default component and defer to the deprecated ones that take it explicitly.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityFaceManagerBinding extends ViewDataBinding {
  /**
   * Found by id delete_textView in the layout, as the subclass's id table shows.
   */
  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout type comes from the scwang library; the cast in the subclass fails if
   * the layout uses another class for this id.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Parameter order is field-name order; the subclass must pass its array slots in this order.
   */
  protected ActivityFaceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTextView,
      RecyclerView recyclerView,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTextView = deleteTextView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityFaceManagerBinding>inflateInternal(inflater, R.layout.activity_face_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityFaceManagerBinding>inflateInternal(inflater, R.layout.activity_face_manager, null, false, component);
  }

  public static ActivityFaceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_face_manager.
    return (ActivityFaceManagerBinding)bind(component, view, R.layout.activity_face_manager);
  }
}
