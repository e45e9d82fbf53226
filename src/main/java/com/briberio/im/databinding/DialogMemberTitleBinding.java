/*
 * Holds the views of the dialog_member_title layout: two TextView actions (dialogCancel,
 * dialogSure) and one EditText, titleTextView. Static factories inflate
 * R.layout.dialog_member_title through ViewDataBinding.inflateInternal, or wrap an existing tree
 * through ViewDataBinding's bind and cast the result. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). All three fields are final and are set once by the
 * constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

/**
 * Abstract, so the factories hand back a subclass instance that the library creates for this
 * layout.
 */
public abstract class DialogMemberTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSure;

  /**
   * Typed as EditText rather than TextView, so the mapped view for this slot must be an EditText.
   */
  @NonNull
  public final EditText titleTextView;

  /**
   * Subclasses pass the two TextViews first and the EditText last, matching this parameter order.
   */
  protected DialogMemberTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCancel,
      TextView dialogSure,
      EditText titleTextView) {
    // The local field count is forwarded as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<DialogMemberTitleBinding>inflateInternal(inflater, R.layout.dialog_member_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree unattached and without container layout params.
    return ViewDataBinding.<DialogMemberTitleBinding>inflateInternal(inflater, R.layout.dialog_member_title, null, false, component);
  }

  public static DialogMemberTitleBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from dialog_member_title.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding to build, and the cast narrows it to this type.
    return (DialogMemberTitleBinding)bind(component, view, R.layout.dialog_member_title);
  }
}
