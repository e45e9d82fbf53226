package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView toAuthentication;

  @NonNull
  public final TextView toCard;

  @NonNull
  public final TextView toSecret;

  @NonNull
  public final TextView toTradeRecord;

  @NonNull
  public final TextView walletIn;

  @NonNull
  public final TextView walletMoney;

  @NonNull
  public final TextView walletOut;

  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toAuthentication,
      TextView toCard,
      TextView toSecret,
      TextView toTradeRecord,
      TextView walletIn,
      TextView walletMoney,
      TextView walletOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toAuthentication = toAuthentication;
    this.toCard = toCard;
    this.toSecret = toSecret;
    this.toTradeRecord = toTradeRecord;
    this.walletIn = walletIn;
    this.walletMoney = walletMoney;
    this.walletOut = walletOut;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
