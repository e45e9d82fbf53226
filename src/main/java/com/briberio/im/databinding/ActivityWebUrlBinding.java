/*
 * Declares handles for the activity_web_url layout: an included title binding, a LinearLayout
 * container and a WebView. The included title is itself a binding, so the constructor registers it
 * as contained in this one. Static inflate and bind methods route through ViewDataBinding, which
 * builds the concrete subclass and supplies all three objects through the protected constructor.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityWebUrlBinding extends ViewDataBinding {
  /**
   * title is a child binding for an included layout, not a plain view. Its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding title;

  @NonNull
  public final LinearLayout webRoot;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are alphabetical: the included binding first, then the two views.
   */
  protected ActivityWebUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding title,
      LinearLayout webRoot,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webRoot = webRoot;
    this.webView = webView;
    // Registers title as contained in this binding, so the included binding's rebind requests go
    // through this binding. It must run after title is assigned.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_web_url into root, attaching only when asked, which also binds the
    // included title.
    return ViewDataBinding.<ActivityWebUrlBinding>inflateInternal(inflater, R.layout.activity_web_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActivityWebUrlBinding>inflateInternal(inflater, R.layout.activity_web_url, null, false, component);
  }

  public static ActivityWebUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_web_url tree for the cast to succeed.
    return (ActivityWebUrlBinding)bind(component, view, R.layout.activity_web_url);
  }
}
