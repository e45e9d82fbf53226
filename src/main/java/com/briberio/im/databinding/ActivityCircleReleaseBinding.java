/*
 * Exposes five views of the activity_circle_release layout as final fields, assigned once by the
 * protected constructor that a subclass calls with the views it found. All the static inflate
 * overloads end in inflateInternal. The shorter ones supply DataBindingUtil's default component,
 * or a null parent with no attachment. bind attaches a binding to a view already inflated from
 * this layout.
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

public abstract class ActivityCircleReleaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleSend;

  protected ActivityCircleReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content,
      TextView itemLocation,
      RecyclerView recyclerView,
      ImageView titleBack,
      TextView titleSend) {
    // The base constructor receives the component, root and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemLocation = itemLocation;
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.titleSend = titleSend;
  }

  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form lets the caller choose a parent and whether the result is attached
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleReleaseBinding>inflateInternal(inflater, R.layout.activity_circle_release, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleReleaseBinding>inflateInternal(inflater, R.layout.activity_circle_release, null, false, component);
  }

  public static ActivityCircleReleaseBinding bind(@NonNull View view) {
    // Uses the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind for this layout's resource id.
    return (ActivityCircleReleaseBinding)bind(component, view, R.layout.activity_circle_release);
  }
}
