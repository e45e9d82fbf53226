/*
 * Exposes the twelve views of the activity_login layout as final typed fields. They are phone and
 * password inputs, several text views, two image views and a ClickSpanTextView from the app's
 * widget package. Only the constructor sets the fields, and ActivityLoginBindingImpl calls it
 * after locating each view. Callers reach an instance through the inflate overloads, which create
 * the tree from activity_login, or through bind, which attaches to a tree that is already
 * inflated.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.briberio.im.widget.ClickSpanTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView frozenAccount;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final ImageView loginSee;

  @NonNull
  public final TextView loginSwitch;

  /**
   * Typed as the app's own ClickSpanTextView, so the view at this id must be that class or a
   * subclass. Otherwise the cast in the subclass constructor fails.
   */
  @NonNull
  public final ClickSpanTextView privacyPolicy;

  @NonNull
  public final TextView unfrozenAccount;

  /**
   * Parameters are in alphabetical field order. loginPassword and loginPhone are both EditText, so
   * mixing them up compiles silently.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      TextView codeButton,
      TextView frozenAccount,
      TextView loginButton,
      TextView loginForget,
      EditText loginPassword,
      EditText loginPhone,
      TextView loginRegister,
      ImageView loginSee,
      TextView loginSwitch,
      ClickSpanTextView privacyPolicy,
      TextView unfrozenAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.codeButton = codeButton;
    this.frozenAccount = frozenAccount;
    this.loginButton = loginButton;
    this.loginForget = loginForget;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.loginRegister = loginRegister;
    this.loginSee = loginSee;
    this.loginSwitch = loginSwitch;
    this.privacyPolicy = privacyPolicy;
    this.unfrozenAccount = unfrozenAccount;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view belongs to activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
