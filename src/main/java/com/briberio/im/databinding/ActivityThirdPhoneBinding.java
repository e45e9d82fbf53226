/*
 * Holds typed references to the four views of the activity_third_phone layout, two TextViews and
 * two EditTexts, with static factories for the binding. Inflation goes through
 * ViewDataBinding.inflateInternal with the activity_third_phone constant. Binding an existing view
 * goes through ViewDataBinding.bind and a cast. The protected constructor is where a subclass
 * stores the located views, once.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityThirdPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCode;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final EditText thirdCode;

  @NonNull
  public final EditText thirdPhone;

  /**
   * Subclasses pass the four views by position, in alphabetical order of field name. The TextView
   * pair and the EditText pair can each be swapped without a compile error.
   */
  protected ActivityThirdPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCode,
      TextView buttonNext,
      EditText thirdCode,
      EditText thirdPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCode = buttonCode;
    this.buttonNext = buttonNext;
    this.thirdCode = thirdCode;
    this.thirdPhone = thirdPhone;
  }

  @NonNull
  public static ActivityThirdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether the inflated view is added to root
    // or only uses its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component. The three-argument form calls it with the
    // default.
    return ViewDataBinding.<ActivityThirdPhoneBinding>inflateInternal(inflater, R.layout.activity_third_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityThirdPhoneBinding>inflateInternal(inflater, R.layout.activity_third_phone, null, false, component);
  }

  public static ActivityThirdPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding ViewDataBinding.bind returns for the view belongs to
    // activity_third_phone.
    return (ActivityThirdPhoneBinding)bind(component, view, R.layout.activity_third_phone);
  }
}
