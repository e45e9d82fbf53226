/*
 * Declares typed handles to the eleven views of the activity_wallet_out layout: an image, an
 * editable amount field, a clickable card row and several text views. Static inflate and bind
 * methods create or attach a binding to that layout. Each of them goes through ViewDataBinding,
 * which builds the concrete subclass and fills these final fields through the protected
 * constructor. Overloads without a component argument use the default one from DataBindingUtil.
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

public abstract class ActivityWalletOutBinding extends ViewDataBinding {
  /**
   * The fields are non-null views of the layout, assigned once by the constructor.
   */
  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout toCard;

  @NonNull
  public final TextView walletMoney;

  /**
   * walletOut is an EditText, unlike the TextView walletMoney. Code that reads the typed amount
   * uses this field.
   */
  @NonNull
  public final EditText walletOut;

  @NonNull
  public final TextView walletSure;

  @NonNull
  public final TextView withdrawAllTextView;

  /**
   * Parameters are alphabetical by field name. A subclass passes its views in this order, so
   * reordering the fields here also changes the order subclasses must use.
   */
  protected ActivityWalletOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fee,
      TextView leftCount,
      TextView leftMoney,
      ImageView logoImageView,
      TextView nameTextView,
      TextView rate,
      LinearLayout toCard,
      TextView walletMoney,
      EditText walletOut,
      TextView walletSure,
      TextView withdrawAllTextView) {
    // Passes the component, root and observable field count up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fee = fee;
    this.leftCount = leftCount;
    this.leftMoney = leftMoney;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.rate = rate;
    this.toCard = toCard;
    this.walletMoney = walletMoney;
    this.walletOut = walletOut;
    this.walletSure = walletSure;
    this.withdrawAllTextView = withdrawAllTextView;
  }

  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params, and it may be null.
    return ViewDataBinding.<ActivityWalletOutBinding>inflateInternal(inflater, R.layout.activity_wallet_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityWalletOutBinding>inflateInternal(inflater, R.layout.activity_wallet_out, null, false, component);
  }

  public static ActivityWalletOutBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletOutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_wallet_out tree. The cast takes whatever binding
    // ViewDataBinding finds or creates for that layout id.
    return (ActivityWalletOutBinding)bind(component, view, R.layout.activity_wallet_out);
  }
}
