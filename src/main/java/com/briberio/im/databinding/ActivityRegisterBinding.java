/*
 * Holds typed references to the ten views of the activity_register layout and offers static
 * factories that return a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_register constant, and each bind overload ends
 * in ViewDataBinding.bind, so callers receive a concrete subclass instance without naming it. The
 * fields are final and are set once by the protected constructor, which a subclass calls after it
 * has located the views.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, so a subclass must supply a real view for each of the
   * ten at construction time, since none can be reassigned later.
   */
  @NonNull
  public final TextView agreeStr;

  @NonNull
  public final ImageView agreement;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final EditText registerPas;

  @NonNull
  public final EditText registerPhone;

  /**
   * Subclasses pass the views by position. Reordering these parameters would silently swap fields
   * of the same type, such as the four EditText ones.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeStr,
      ImageView agreement,
      ImageView close,
      TextView codeButton,
      TextView login,
      TextView registerButton,
      EditText registerCode,
      EditText registerName,
      EditText registerPas,
      EditText registerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeStr = agreeStr;
    this.agreement = agreement;
    this.close = close;
    this.codeButton = codeButton;
    this.login = login;
    this.registerButton = registerButton;
    this.registerCode = registerCode;
    this.registerName = registerName;
    this.registerPas = registerPas;
    this.registerPhone = registerPhone;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no container layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_register. The object's class
    // is chosen inside ViewDataBinding.bind.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
