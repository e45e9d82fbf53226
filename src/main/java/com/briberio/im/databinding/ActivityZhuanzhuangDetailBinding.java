/*
 * Exposes the six views of the activity_zhuanzhuang_detail layout, two ImageViews and four
 * TextViews, as final public fields. Static factories inflate the layout or bind an existing view
 * tree. Each short factory supplies DataBindingUtil's default component and forwards to a
 * deprecated overload that takes a component. That overload hands the fixed layout id to the base
 * class.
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

public abstract class ActivityZhuanzhuangDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemStr;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final ImageView titleBack;

  /**
   * The parameters follow the field names in alphabetical order, so a subclass must pass each view
   * in this order whatever its slot. Each view is stored once in a final field.
   */
  protected ActivityZhuanzhuangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      TextView itemMoney,
      TextView itemState,
      TextView itemStr,
      TextView timeStart,
      ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.itemState = itemState;
    this.itemStr = itemStr;
    this.timeStart = timeStart;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityZhuanzhuangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhuanzhuangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZhuanzhuangDetailBinding>inflateInternal(inflater, R.layout.activity_zhuanzhuang_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZhuanzhuangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhuanzhuangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZhuanzhuangDetailBinding>inflateInternal(inflater, R.layout.activity_zhuanzhuang_detail, null, false, component);
  }

  public static ActivityZhuanzhuangDetailBinding bind(@NonNull View view) {
    // Expects a view whose tree was inflated from activity_zhuanzhuang_detail, and forwards it
    // with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZhuanzhuangDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZhuanzhuangDetailBinding)bind(component, view, R.layout.activity_zhuanzhuang_detail);
  }
}
