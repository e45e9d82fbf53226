/*
 * Declares the binding contract for the item_group_member_new2 layout: a name text view, a photo
 * image view and a user-id text view. Convenience inflate and bind overloads add the default
 * component and forward to overloads that pass R.layout.item_group_member_new2 to ViewDataBinding.
 * The concrete subclass supplies the views once, and they stay fixed in final fields.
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

public abstract class ItemGroupMemberNew2Binding extends ViewDataBinding {
  /**
   * Never null after construction, per its annotation, and never reassigned.
   */
  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  /**
   * A TextView like itemName, so the constructor order alone keeps these two apart.
   */
  @NonNull
  public final TextView tvUserid;

  /**
   * Expects itemName, itemPhoto, tvUserid. Both text views share a type, so a misordered subclass
   * would still compile.
   */
  protected ItemGroupMemberNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName,
      ImageView itemPhoto,
      TextView tvUserid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.tvUserid = tvUserid;
  }

  @NonNull
  public static ItemGroupMemberNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil.getDefaultComponent() and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters and adds the view to it only when attachToRoot is true.
    return ViewDataBinding.<ItemGroupMemberNew2Binding>inflateInternal(inflater, R.layout.item_group_member_new2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMemberNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupMemberNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent.
    return ViewDataBinding.<ItemGroupMemberNew2Binding>inflateInternal(inflater, R.layout.item_group_member_new2, null, false, component);
  }

  public static ItemGroupMemberNew2Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMemberNew2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast, valid when view is the root of item_group_member_new2.
    return (ItemGroupMemberNew2Binding)bind(component, view, R.layout.item_group_member_new2);
  }
}
