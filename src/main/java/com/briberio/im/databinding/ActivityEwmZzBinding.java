/*
 * Gives typed access to eight id-bearing views of the activity_ewm_zz layout: two ImageViews, two
 * EditTexts, three TextViews and a LinearLayout. A subclass constructor passes the views in, this
 * constructor stores each in a final public field, and callers then read or fill them directly.
 * The static inflate and bind overloads differ only in whether they create the view tree or attach
 * to an existing one. They also differ in whether the default component is filled in.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityEwmZzBinding extends ViewDataBinding {
  /**
   * An ImageView rather than a CheckBox, so any checked state must be kept and drawn by the
   * caller.
   */
  @NonNull
  public final ImageView checkbox;

  /**
   * Editable field, separate from walletOut; both are read by whoever handles walletSure.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftPhoto;

  /**
   * The only container among the exposed views.
   */
  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final TextView moneyLeft;

  @NonNull
  public final EditText walletOut;

  @NonNull
  public final TextView walletSure;

  /**
   * Parameters come in field-name order, and the subclass must match that order when it picks
   * views from its bindings array; a swap between two views of the same type would compile but
   * wire the wrong view.
   */
  protected ActivityEwmZzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox,
      EditText content,
      TextView giftName,
      ImageView giftPhoto,
      LinearLayout liner1,
      TextView moneyLeft,
      EditText walletOut,
      TextView walletSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.content = content;
    this.giftName = giftName;
    this.giftPhoto = giftPhoto;
    this.liner1 = liner1;
    this.moneyLeft = moneyLeft;
    this.walletOut = walletOut;
    this.walletSure = walletSure;
  }

  @NonNull
  public static ActivityEwmZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEwmZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityEwmZzBinding>inflateInternal(inflater, R.layout.activity_ewm_zz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEwmZzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEwmZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityEwmZzBinding>inflateInternal(inflater, R.layout.activity_ewm_zz, null, false, component);
  }

  public static ActivityEwmZzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEwmZzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_ewm_zz.
    return (ActivityEwmZzBinding)bind(component, view, R.layout.activity_ewm_zz);
  }
}
