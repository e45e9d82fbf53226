/*
 * Holds typed references to the six views of the chat_wallet_message layout: a state, amount and
 * result text view, a detail LinearLayout, and two RecyclerViews. It also offers the static
 * factories that build a binding for that layout. The inflate overloads without a component
 * argument add DataBindingUtil's default component and forward to an overload that calls
 * ViewDataBinding.inflateInternal with the layout id. bind maps an existing view with the same id.
 * The constructor just stores the views it is given.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ChatWalletMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionRecyclerView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView orderMoneyTextView;

  @NonNull
  public final TextView orderResultTextView;

  @NonNull
  public final TextView orderStateTextView;

  @NonNull
  public final RecyclerView tradeInfoRecyclerView;

  protected ChatWalletMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionRecyclerView,
      LinearLayout detailLayout,
      TextView orderMoneyTextView,
      TextView orderResultTextView,
      TextView orderStateTextView,
      RecyclerView tradeInfoRecyclerView) {
    // The final view fields are set after super returns, so they are not yet assigned while the
    // superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRecyclerView = actionRecyclerView;
    this.detailLayout = detailLayout;
    this.orderMoneyTextView = orderMoneyTextView;
    this.orderResultTextView = orderResultTextView;
    this.orderStateTextView = orderStateTextView;
    this.tradeInfoRecyclerView = tradeInfoRecyclerView;
  }

  @NonNull
  public static ChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers don't pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned tree
    // stays detached.
    return ViewDataBinding.<ChatWalletMessageBinding>inflateInternal(inflater, R.layout.chat_wallet_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatWalletMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree has no parent layout parameters and is not attached.
    return ViewDataBinding.<ChatWalletMessageBinding>inflateInternal(inflater, R.layout.chat_wallet_message, null, false, component);
  }

  public static ChatWalletMessageBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatWalletMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a chat_wallet_message tree for this cast to match the layout id
    // used.
    return (ChatWalletMessageBinding)bind(component, view, R.layout.chat_wallet_message);
  }
}
