/*
 * Gives access to the three text views of the item_login_record layout and static factories that
 * inflate R.layout.item_login_record or bind an existing tree holding it. Calls without a
 * component use DataBindingUtil's default, then pass through to inflateInternal or the inherited
 * bind. A subclass locates the views and hands them to the protected constructor, which stores
 * them in final, non-null fields.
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

public abstract class ItemLoginRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView describeTextView;

  @NonNull
  public final TextView isThisTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Parameters are ordered by field name (describe, isThis, name), not by the id slots a subclass
   * assigns.
   */
  protected ItemLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView describeTextView,
      TextView isThisTextView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeTextView = describeTextView;
    this.isThisTextView = isThisTextView;
    this.nameTextView = nameTextView;
  }

  /**
   * Uses the default component; when attachToRoot is false the caller must add the returned root
   * itself.
   */
  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, root, attachToRoot, component);
  }

  /**
   * Parentless inflation that returns a detached root view.
   */
  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, null, false, component);
  }

  /**
   * Binds to a view tree that already holds item_login_record instead of inflating it again.
   */
  public static ItemLoginRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoginRecordBinding)bind(component, view, R.layout.item_login_record);
  }
}
