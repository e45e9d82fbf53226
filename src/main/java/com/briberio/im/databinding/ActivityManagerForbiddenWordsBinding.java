/*
 * Gives typed access to the six views of activity_manager_forbidden_words: four text views and two
 * image views named as switches. ViewDataBinding creates the concrete subclass when a caller
 * inflates the layout or binds an existing tree. That subclass assigns these final fields once, in
 * its constructor.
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

public abstract class ActivityManagerForbiddenWordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView forbidDay;

  @NonNull
  public final TextView forbidTime;

  @NonNull
  public final TextView forbiddenChoice;

  @NonNull
  public final TextView forbiddenTime;

  @NonNull
  public final ImageView switchForbid;

  @NonNull
  public final ImageView switchTime;

  /**
   * Four TextView parameters in a row, then two ImageView ones, so a subclass that mixes up their
   * order still compiles and leaves fields pointing at the wrong views.
   */
  protected ActivityManagerForbiddenWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forbidDay,
      TextView forbidTime,
      TextView forbiddenChoice,
      TextView forbiddenTime,
      ImageView switchForbid,
      ImageView switchTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forbidDay = forbidDay;
    this.forbidTime = forbidTime;
    this.forbiddenChoice = forbiddenChoice;
    this.forbiddenTime = forbiddenTime;
    this.switchForbid = switchForbid;
    this.switchTime = switchTime;
  }

  @NonNull
  public static ActivityManagerForbiddenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerForbiddenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree from activity_manager_forbidden_words and returns its binding. attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<ActivityManagerForbiddenWordsBinding>inflateInternal(inflater, R.layout.activity_manager_forbidden_words, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerForbiddenWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerForbiddenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<ActivityManagerForbiddenWordsBinding>inflateInternal(inflater, R.layout.activity_manager_forbidden_words, null, false, component);
  }

  public static ActivityManagerForbiddenWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerForbiddenWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from this layout.
    return (ActivityManagerForbiddenWordsBinding)bind(component, view, R.layout.activity_manager_forbidden_words);
  }
}
