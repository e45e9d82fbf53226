/*
 * Holds typed references to the views of the activity_wallet_in layout. These are not all text
 * views: an image view, a radio group, a linear layout and an edit text sit alongside three text
 * views. Callers obtain the binding by inflating through one of the static overloads or by binding
 * an existing view. Every path without a component falls back to the default component and reaches
 * inflateInternal or the library bind with the activity_wallet_in layout id.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWalletInBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView outLogo;

  @NonNull
  public final RadioGroup platformGroup;

  @NonNull
  public final LinearLayout toCard;

  @NonNull
  public final EditText walletOut;

  @NonNull
  public final TextView walletSure;

  /**
   * The parameters are in alphabetical order of field name, and the implementation passes its
   * array slots in this order.
   */
  protected ActivityWalletInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName,
      TextView left,
      ImageView outLogo,
      RadioGroup platformGroup,
      LinearLayout toCard,
      EditText walletOut,
      TextView walletSure) {
    // The superclass stores the root and observable field count before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.left = left;
    this.outLogo = outLogo;
    this.platformGroup = platformGroup;
    this.toCard = toCard;
    this.walletOut = walletOut;
    this.walletSure = walletSure;
  }

  @NonNull
  public static ActivityWalletInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletInBinding>inflateInternal(inflater, R.layout.activity_wallet_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leads to a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityWalletInBinding>inflateInternal(inflater, R.layout.activity_wallet_in, null, false, component);
  }

  public static ActivityWalletInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library constructs the binding registered for activity_wallet_in over this view, which
    // is what makes this cast hold.
    return (ActivityWalletInBinding)bind(component, view, R.layout.activity_wallet_in);
  }
}
