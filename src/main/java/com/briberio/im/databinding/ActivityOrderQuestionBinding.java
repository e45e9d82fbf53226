/*
 * Abstract binding for R.layout.activity_order_question with three TextView fields named
 * typeTextView3 to typeTextView5. The static inflate overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with this layout id. bind works the same way for a view that is
 * already inflated and casts the result to this type.
 */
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

public abstract class ActivityOrderQuestionBinding extends ViewDataBinding {
  /**
   * The numeric suffixes are part of the view ids, type_textView3 to type_textView5, and do not
   * count anything.
   */
  @NonNull
  public final TextView typeTextView3;

  @NonNull
  public final TextView typeTextView4;

  @NonNull
  public final TextView typeTextView5;

  /**
   * The subclass passes 0 observed fields and the three TextViews from bindings slots 1, 2 and 3,
   * in that order.
   */
  protected ActivityOrderQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeTextView3,
      TextView typeTextView4,
      TextView typeTextView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeTextView3 = typeTextView3;
    this.typeTextView4 = typeTextView4;
    this.typeTextView5 = typeTextView5;
  }

  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderQuestionBinding>inflateInternal(inflater, R.layout.activity_order_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityOrderQuestionBinding>inflateInternal(inflater, R.layout.activity_order_question, null, false, component);
  }

  public static ActivityOrderQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_question.
    return (ActivityOrderQuestionBinding)bind(component, view, R.layout.activity_order_question);
  }
}
