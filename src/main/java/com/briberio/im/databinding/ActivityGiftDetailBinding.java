/*
 * Holds typed references to the eleven views of the activity_gift_detail layout: a back image and
 * two title text views, a photo, several gift text views, a LinearLayout and a RecyclerView.
 * Static factories produce the binding. The inflate overloads pass R.layout.activity_gift_detail
 * to ViewDataBinding.inflateInternal to build a new tree. The bind overloads wrap a tree that
 * already exists. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * Callers read and set the views through the public final fields, and nothing here pushes data
 * into them.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftMoney;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftPhoto;

  @NonNull
  public final TextView giftRemark;

  @NonNull
  public final LinearLayout giftSingle;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView reSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRight;

  /**
   * A subclass supplies every view already resolved, in this parameter order. _localFieldCount
   * tells the base class how many observable fields the layout watches.
   */
  protected ActivityGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftMoney,
      TextView giftName,
      ImageView giftPhoto,
      TextView giftRemark,
      LinearLayout giftSingle,
      TextView giftTitle,
      TextView reSend,
      RecyclerView recyclerView,
      ImageView titleBack,
      TextView titleName,
      TextView titleRight) {
    // The base constructor has to run before the fields are assigned, because the Java language
    // requires super to be called first.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftMoney = giftMoney;
    this.giftName = giftName;
    this.giftPhoto = giftPhoto;
    this.giftRemark = giftRemark;
    this.giftSingle = giftSingle;
    this.giftTitle = giftTitle;
    this.reSend = reSend;
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.titleRight = titleRight;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a single path performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only shapes the layout
    // params of the top view.
    return ViewDataBinding.<ActivityGiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere and the caller must
    // add the root view.
    return ViewDataBinding.<ActivityGiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, null, false, component);
  }

  public static ActivityGiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.activity_gift_detail, because the
    // base bind picks the binding class by that layout id.
    return (ActivityGiftDetailBinding)bind(component, view, R.layout.activity_gift_detail);
  }
}
