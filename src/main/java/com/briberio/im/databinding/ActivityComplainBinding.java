/*
 * Declares the complaint screen's views as public final fields: a radio group, an edit text and
 * three text views, filled by a subclass through the protected constructor. Callers get a binding
 * from the static inflate methods, which pass the activity_complain layout to inflateInternal.
 * They can also call bind on a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil's default one.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTextView;

  @NonNull
  public final RadioGroup complainReason;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final TextView numberTextView;

  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitTextView,
      RadioGroup complainReason,
      EditText contentEditText,
      TextView noticeTextView,
      TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTextView = commitTextView;
    this.complainReason = complainReason;
    this.contentEditText = contentEditText;
    this.noticeTextView = noticeTextView;
    this.numberTextView = numberTextView;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so the three-argument and component-taking forms end at the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the layout resource id, and the cast narrows its result to
    // this type.
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
