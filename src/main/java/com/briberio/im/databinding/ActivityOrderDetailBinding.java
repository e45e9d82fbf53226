/*
 * Abstract binding for R.layout.activity_order_detail with fourteen view fields: two
 * RecyclerViews, three ImageViews, two LinearLayouts and seven TextViews. The static inflate and
 * bind methods are the entry points. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding to inflate the
 * layout or find an existing binding. The fields are final and set once in the constructor, so
 * they refer to the same views for the binding's whole life.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionRecyclerView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final ImageView processImage;

  /**
   * A container view, so callers can show or hide the refund group as a whole rather than each
   * text field.
   */
  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView refundMoneyTextView;

  @NonNull
  public final TextView refundNameTextView;

  @NonNull
  public final TextView refundTimeTextView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Another container, which groups the trade-state views apart from the refund group.
   */
  @NonNull
  public final LinearLayout tradeStateLayout;

  @NonNull
  public final TextView typeTextView;

  /**
   * The fourteen views arrive in alphabetical field order, from actionRecyclerView to
   * typeTextView. The subclass must pass its bindings slots in exactly this order, or a view lands
   * in the wrong field.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionRecyclerView,
      RecyclerView detailRecyclerView,
      ImageView logoImageView,
      TextView moneyTextView,
      ImageView processImage,
      LinearLayout refundLayout,
      TextView refundMoneyTextView,
      TextView refundNameTextView,
      TextView refundTimeTextView,
      ImageView resultImage,
      TextView resultTextView,
      TextView titleTextView,
      LinearLayout tradeStateLayout,
      TextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRecyclerView = actionRecyclerView;
    this.detailRecyclerView = detailRecyclerView;
    this.logoImageView = logoImageView;
    this.moneyTextView = moneyTextView;
    this.processImage = processImage;
    this.refundLayout = refundLayout;
    this.refundMoneyTextView = refundMoneyTextView;
    this.refundNameTextView = refundNameTextView;
    this.refundTimeTextView = refundTimeTextView;
    this.resultImage = resultImage;
    this.resultTextView = resultTextView;
    this.titleTextView = titleTextView;
    this.tradeStateLayout = tradeStateLayout;
    this.typeTextView = typeTextView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_detail and casts the binding found for it to
    // this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
