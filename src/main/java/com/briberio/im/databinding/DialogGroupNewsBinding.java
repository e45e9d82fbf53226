/*
 * Gives typed access to six TextViews of the dialog_group_news layout: two actions (dialogJump,
 * dialogSure) and four item labels for title, name, time and content. Static factories produce the
 * binding by inflating R.layout.dialog_group_news through ViewDataBinding.inflateInternal, or by
 * wrapping an existing tree through ViewDataBinding's bind and casting. Overloads without a
 * component substitute DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * constructor and cannot change afterwards.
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

/**
 * Instances are subclasses that the library builds for this layout; this class only declares the
 * fields and factories.
 */
public abstract class DialogGroupNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogJump;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * The parameters run in field-name order, and subclasses must supply the views in that same
   * order because all six share the TextView type.
   */
  protected DialogGroupNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogJump,
      TextView dialogSure,
      TextView itemContent,
      TextView itemName,
      TextView itemTime,
      TextView itemTitle) {
    // The local field count passes through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // A swapped argument would still compile, since all six parameters are TextViews, but labels
    // would land in the wrong field.
    this.dialogJump = dialogJump;
    this.dialogSure = dialogSure;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static DialogGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<DialogGroupNewsBinding>inflateInternal(inflater, R.layout.dialog_group_news, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Always ends in the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree unattached, with no parent layout params.
    return ViewDataBinding.<DialogGroupNewsBinding>inflateInternal(inflater, R.layout.dialog_group_news, null, false, component);
  }

  public static DialogGroupNewsBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from dialog_group_news.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create; the cast narrows it to this type.
    return (DialogGroupNewsBinding)bind(component, view, R.layout.dialog_group_news);
  }
}
