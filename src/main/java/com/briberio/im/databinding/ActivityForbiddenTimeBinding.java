/*
 * Exposes ten TextViews of the activity_forbidden_time layout as typed fields. Two are named
 * timeStart and timeEnd, seven are numbered itemTime1 to itemTime7, and one is dayChoiced. The
 * subclass constructor passes the views in and this constructor stores each in a final field. The
 * static inflate and bind overloads either create the tree from R.layout.activity_forbidden_time
 * or wrap an existing one. The non-deprecated forms fill in DataBindingUtil's default component.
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

public abstract class ActivityForbiddenTimeBinding extends ViewDataBinding {
  /**
   * Found by id day_choiced, mapped to the last slot, 10, in the subclass.
   */
  @NonNull
  public final TextView dayChoiced;

  /**
   * itemTime1 to itemTime7 map to slots 3 to 9 in the same numeric order.
   */
  @NonNull
  public final TextView itemTime1;

  @NonNull
  public final TextView itemTime2;

  @NonNull
  public final TextView itemTime3;

  @NonNull
  public final TextView itemTime4;

  @NonNull
  public final TextView itemTime5;

  @NonNull
  public final TextView itemTime6;

  @NonNull
  public final TextView itemTime7;

  /**
   * timeEnd is slot 2 and timeStart slot 1 in the subclass table.
   */
  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  /**
   * All ten parameters are TextViews in field-name order. The compiler cannot catch a swap between
   * two of them, so the subclass must keep this order exactly.
   */
  protected ActivityForbiddenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayChoiced,
      TextView itemTime1,
      TextView itemTime2,
      TextView itemTime3,
      TextView itemTime4,
      TextView itemTime5,
      TextView itemTime6,
      TextView itemTime7,
      TextView timeEnd,
      TextView timeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayChoiced = dayChoiced;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTime3 = itemTime3;
    this.itemTime4 = itemTime4;
    this.itemTime5 = itemTime5;
    this.itemTime6 = itemTime6;
    this.itemTime7 = itemTime7;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  @NonNull
  public static ActivityForbiddenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForbiddenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityForbiddenTimeBinding>inflateInternal(inflater, R.layout.activity_forbidden_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForbiddenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForbiddenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityForbiddenTimeBinding>inflateInternal(inflater, R.layout.activity_forbidden_time, null, false, component);
  }

  public static ActivityForbiddenTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForbiddenTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_forbidden_time.
    return (ActivityForbiddenTimeBinding)bind(component, view, R.layout.activity_forbidden_time);
  }
}
