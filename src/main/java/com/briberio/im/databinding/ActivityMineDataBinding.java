/*
 * Gives typed access to the views of the personal data screen: five LinearLayout rows, four
 * TextViews and one ImageView. Callers get it from inflate, which builds the views from
 * activity_mine_data, or from bind, which wraps an existing root. Either path ends with the
 * subclass filling the fields through the protected constructor. The fields are final and set
 * once, so references stay valid while the binding lives.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

/**
 * Abstract, so a subclass that knows the slot of each view must build it.
 */
public abstract class ActivityMineDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearArea;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPhoto;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final TextView userArea;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userIdTextView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Parameters come in field declaration order. Five are LinearLayout and four are TextView, so
   * swapping two of the same type still compiles but wires the wrong view.
   */
  protected ActivityMineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearArea,
      LinearLayout linearGender,
      LinearLayout linearName,
      LinearLayout linearPhoto,
      LinearLayout linearTag,
      TextView userArea,
      TextView userGender,
      TextView userIdTextView,
      TextView userName,
      ImageView userPhoto) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearArea = linearArea;
    this.linearGender = linearGender;
    this.linearName = linearName;
    this.linearPhoto = linearPhoto;
    this.linearTag = linearTag;
    this.userArea = userArea;
    this.userGender = userGender;
    this.userIdTextView = userIdTextView;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static ActivityMineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_mine_data with the default component; a non-null root supplies layout
    // parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overload is marked deprecated; inflateInternal inflates the resource and
    // returns its binding already typed.
    return ViewDataBinding.<ActivityMineDataBinding>inflateInternal(inflater, R.layout.activity_mine_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the root view has no layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityMineDataBinding>inflateInternal(inflater, R.layout.activity_mine_data, null, false, component);
  }

  public static ActivityMineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_mine_data, since the lookup is keyed by that layout
    // id; the cast narrows the inherited general return type.
    return (ActivityMineDataBinding)bind(component, view, R.layout.activity_mine_data);
  }
}
