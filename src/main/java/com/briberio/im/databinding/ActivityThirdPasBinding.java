/*
 * Holds typed references to the three views of the activity_third_pas layout, a TextView and two
 * EditTexts, and offers static factories that produce the binding. Inflate calls end in
 * ViewDataBinding.inflateInternal with the activity_third_pas constant. Bind calls end in
 * ViewDataBinding.bind. A subclass sets the final fields once through the protected constructor.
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

public abstract class ActivityThirdPasBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final EditText thirdPas;

  @NonNull
  public final EditText thirdPasAgain;

  /**
   * Parameter order is buttonComplete, thirdPas, thirdPasAgain. Swapping the two EditText
   * parameters would compile and silently exchange the fields.
   */
  protected ActivityThirdPasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonComplete,
      EditText thirdPas,
      EditText thirdPasAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComplete = buttonComplete;
    this.thirdPas = thirdPas;
    this.thirdPasAgain = thirdPasAgain;
  }

  @NonNull
  public static ActivityThirdPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPasBinding>inflateInternal(inflater, R.layout.activity_third_pas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityThirdPasBinding>inflateInternal(inflater, R.layout.activity_third_pas, null, false, component);
  }

  public static ActivityThirdPasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding resolved for the view belongs to activity_third_pas.
    return (ActivityThirdPasBinding)bind(component, view, R.layout.activity_third_pas);
  }
}
