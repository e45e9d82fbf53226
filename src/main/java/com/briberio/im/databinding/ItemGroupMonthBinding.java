/*
 * Gives typed handles to the five id-carrying views of the item_group_month layout, and static
 * factories that either inflate that layout or attach to a view tree that already holds it. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind, always with
 * R.layout.item_group_month, so the object returned is the concrete subclass that knows how to
 * find each view. The view references are set once in the constructor and are final, so they never
 * change for the life of the binding.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ItemGroupMonthBinding extends ViewDataBinding {
  /**
   * Non-null for any binding built from this layout; a subclass fills it from the mapped view
   * whose id is group_title.
   */
  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final TextView titleLine;

  @NonNull
  public final LinearLayout titleLinear;

  /**
   * Takes the views already located by a subclass, in parameter order sorted by field name rather
   * than by position in the layout, so a subclass must pass each argument from its own matching
   * slot.
   */
  protected ItemGroupMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupTitle,
      RecyclerView recyclerViewDay,
      RecyclerView recyclerViewTitle,
      TextView titleLine,
      LinearLayout titleLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTitle = groupTitle;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewTitle = recyclerViewTitle;
    this.titleLine = titleLine;
    this.titleLinear = titleLinear;
  }

  /**
   * Non-deprecated entry point: it supplies the default binding component so callers never handle
   * one. With attachToRoot false, the parent only guides layout parameters and the new view is not
   * added to it.
   */
  @NonNull
  public static ItemGroupMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls that pass a component are marked deprecated and all of them delegate to inflateInternal
   * with this layout's resource id.
   */
  @Deprecated
  @NonNull
  public static ItemGroupMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMonthBinding>inflateInternal(inflater, R.layout.item_group_month, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stands alone until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemGroupMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupMonthBinding>inflateInternal(inflater, R.layout.item_group_month, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout instead of inflating a new copy; the cast
   * assumes the view was inflated from item_group_month.
   */
  public static ItemGroupMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupMonthBinding)bind(component, view, R.layout.item_group_month);
  }
}
