/*
 * Typed handle for the fragment_gift_record layout. It exposes an avatar ImageView, three
 * TextViews and refresh, a nested LayoutNormalListBinding for an included layout. The inflate
 * overloads default the component through DataBindingUtil and end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_gift_record. The constructor stores the
 * views and then registers refresh as a contained binding, so the nested binding is linked to this
 * one before any rebind runs.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class FragmentGiftRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView nameAndCount;

  /**
   * Unlike the other fields, this is a whole binding for the included layout, not a single view.
   */
  @NonNull
  public final LayoutNormalListBinding refresh;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView yearTextView;

  /**
   * Parameters follow alphabetical field order: amountTextView, nameAndCount, refresh, userAvatar,
   * yearTextView. The subclass must pass its slots in this order.
   */
  protected FragmentGiftRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView,
      TextView nameAndCount,
      LayoutNormalListBinding refresh,
      ImageView userAvatar,
      TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.nameAndCount = nameAndCount;
    this.refresh = refresh;
    this.userAvatar = userAvatar;
    this.yearTextView = yearTextView;
    // Links the nested binding to this one, so rebinding requests from refresh go through this
    // binding. It must come after refresh is assigned.
    setContainedBinding(this.refresh);
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftRecordBinding>inflateInternal(inflater, R.layout.fragment_gift_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentGiftRecordBinding>inflateInternal(inflater, R.layout.fragment_gift_record, null, false, component);
  }

  public static FragmentGiftRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGiftRecordBinding)bind(component, view, R.layout.fragment_gift_record);
  }
}
