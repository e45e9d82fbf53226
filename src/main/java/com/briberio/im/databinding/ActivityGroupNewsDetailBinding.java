/*
 * Exposes the views of the activity_group_news_detail layout as final fields: a title bar (back
 * ImageView plus two TextViews), the detail title, three item TextViews and a RecyclerView.
 * Instances come from the static factories. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads that take no
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that do. The
 * subclass resolves the eight views and hands them to the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityGroupNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleSend;

  /**
   * Parameters are in alphabetical order, not in layout order, so the subclass must pass each view
   * in the matching position. Two TextViews swapped here would compile but would wire the wrong
   * fields.
   */
  protected ActivityGroupNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTitle,
      TextView itemContent,
      TextView itemName,
      TextView itemTime,
      RecyclerView recyclerView,
      ImageView titleBack,
      TextView titleName,
      TextView titleSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTitle = detailTitle;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.recyclerView = recyclerView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.titleSend = titleSend;
  }

  @NonNull
  public static ActivityGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached overload below, both using
    // R.layout.activity_group_news_detail.
    return ViewDataBinding.<ActivityGroupNewsDetailBinding>inflateInternal(inflater, R.layout.activity_group_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree without adding it anywhere.
    return ViewDataBinding.<ActivityGroupNewsDetailBinding>inflateInternal(inflater, R.layout.activity_group_news_detail, null, false, component);
  }

  public static ActivityGroupNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class resolves for this layout id.
    return (ActivityGroupNewsDetailBinding)bind(component, view, R.layout.activity_group_news_detail);
  }
}
