/*
 * Exposes the five views of the activity_zhuanzhang layout, one EditText, one ImageView and three
 * TextViews, as final public fields. Static factories inflate the layout or bind a view that is
 * already inflated. The factories differ only in whether a parent and a component are given. The
 * short forms supply DataBindingUtil's default component and delegate to the deprecated long
 * forms, which call the base class with the layout id.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityZhuanzhangBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftPhoto;

  @NonNull
  public final TextView toTips;

  @NonNull
  public final EditText walletOut;

  @NonNull
  public final TextView walletSure;

  /**
   * Subclasses must supply the views in this fixed parameter order, which is alphabetical by field
   * name rather than the slot order a subclass uses. Each field is assigned exactly once here.
   */
  protected ActivityZhuanzhangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftName,
      ImageView giftPhoto,
      TextView toTips,
      EditText walletOut,
      TextView walletSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftName = giftName;
    this.giftPhoto = giftPhoto;
    this.toTips = toTips;
    this.walletOut = walletOut;
    this.walletSure = walletSure;
  }

  @NonNull
  public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZhuanzhangBinding>inflateInternal(inflater, R.layout.activity_zhuanzhang, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhuanzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached, and the caller decides where to add it.
    return ViewDataBinding.<ActivityZhuanzhangBinding>inflateInternal(inflater, R.layout.activity_zhuanzhang, null, false, component);
  }

  public static ActivityZhuanzhangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZhuanzhangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the base class returns the binding type mapped to activity_zhuanzhang
    // for this view.
    return (ActivityZhuanzhangBinding)bind(component, view, R.layout.activity_zhuanzhang);
  }
}
