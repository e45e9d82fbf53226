/*
 * Holds typed references to the nine views of the activity_location_send layout: a map view, two
 * RecyclerViews, a search EditText and the title and background views. The static inflate
 * overloads build the tree from that layout, and bind wraps a tree that already exists. Both paths
 * end in ViewDataBinding, which creates the concrete subclass that fills these final fields in its
 * constructor. The deprecated overloads take an explicit component, while the others supply
 * DataBindingUtil's default.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityLocationSendBinding extends ViewDataBinding {
  @NonNull
  public final View backGray;

  @NonNull
  public final View backWhite;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final EditText searchStr;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleSend;

  /**
   * Arguments arrive in field-declaration order, so a subclass must pass them in exactly this
   * sequence. The two RecyclerView parameters share a type, so swapping them would still compile.
   */
  protected ActivityLocationSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backGray,
      View backWhite,
      MapView bmapView,
      ImageView mapLocation,
      RecyclerView recyclerView,
      RecyclerView recyclerView2,
      EditText searchStr,
      ImageView titleBack,
      TextView titleSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backGray = backGray;
    this.backWhite = backWhite;
    this.bmapView = bmapView;
    this.mapLocation = mapLocation;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.searchStr = searchStr;
    this.titleBack = titleBack;
    this.titleSend = titleSend;
  }

  @NonNull
  public static ActivityLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is only used to
    // build layout params.
    return ViewDataBinding.<ActivityLocationSendBinding>inflateInternal(inflater, R.layout.activity_location_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with no parent and no attachment.
    return ViewDataBinding.<ActivityLocationSendBinding>inflateInternal(inflater, R.layout.activity_location_send, null, false, component);
  }

  public static ActivityLocationSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against activity_location_send and casts the result, so the view must have
    // come from that layout.
    return (ActivityLocationSendBinding)bind(component, view, R.layout.activity_location_send);
  }
}
