/*
 * Holds typed references to the nine views of a title bar layout: three ImageViews, two TextViews,
 * two RelativeLayouts and two LinearLayouts. Static factories either inflate include_title or
 * attach to a view already built from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which create the
 * binding through ViewDataBinding.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class IncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final TextView newsNumber;

  @NonNull
  public final RelativeLayout newsTitle;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final LinearLayout titleRight;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Parameters come in field-name order, not layout order; the subclass must pass views in exactly
   * this sequence, or a field can silently receive another view of the same type.
   */
  protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsIcon,
      TextView newsNumber,
      RelativeLayout newsTitle,
      ImageView titleBack,
      LinearLayout titleLinear,
      TextView titleName,
      RelativeLayout titleRelative,
      LinearLayout titleRight,
      ImageView userPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsIcon = newsIcon;
    this.newsNumber = newsNumber;
    this.newsTitle = newsTitle;
    this.titleBack = titleBack;
    this.titleLinear = titleLinear;
    this.titleName = titleName;
    this.titleRelative = titleRelative;
    this.titleRight = titleRight;
    this.userPhoto = userPhoto;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise identical to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the title tree comes back
    // detached.
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
  }

  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_title, since that layout id picks the
    // binding.
    return (IncludeTitleBinding)bind(component, view, R.layout.include_title);
  }
}
