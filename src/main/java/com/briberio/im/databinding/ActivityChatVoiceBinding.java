/*
 * Abstract binding for the activity_chat_voice layout, exposing fifteen views as public final
 * fields. These include ImageViews and TextViews, an EditText, a RecyclerView, a
 * SmartRefreshLayout and an AVRootView. The constructor stores what it is handed. The static
 * inflate and bind methods create or attach an instance for R.layout.activity_chat_voice, and the
 * overloads without a component supply DataBindingUtil's default component.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.ilivesdk.view.AVRootView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityChatVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final TextView btnMicStr;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView btnVoiceStr;

  @NonNull
  public final LinearLayout cancelLinear2;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView itemPhoto;

  /**
   * Set from slot 9 by the impl; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only EditText; reading its text is up to the caller, since nothing here binds it.
   */
  @NonNull
  public final EditText searchStr;

  @NonNull
  public final LinearLayout showMember;

  /**
   * A class from the smartrefresh library, held by reference only.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView toVoiceStr;

  @NonNull
  public final AVRootView video;

  @NonNull
  public final TextView voiceNum;

  /**
   * Parameters are in alphabetical field order, so the impl's slot indexes jump around: btnCancel
   * comes from slot 15 and video from slot 1.
   */
  protected ActivityChatVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel,
      ImageView btnMic,
      TextView btnMicStr,
      ImageView btnVoice,
      TextView btnVoiceStr,
      LinearLayout cancelLinear2,
      TextView chatContent,
      ImageView itemPhoto,
      RecyclerView recyclerView,
      EditText searchStr,
      LinearLayout showMember,
      SmartRefreshLayout swipeRefresh,
      TextView toVoiceStr,
      AVRootView video,
      TextView voiceNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnMic = btnMic;
    this.btnMicStr = btnMicStr;
    this.btnVoice = btnVoice;
    this.btnVoiceStr = btnVoiceStr;
    this.cancelLinear2 = cancelLinear2;
    this.chatContent = chatContent;
    this.itemPhoto = itemPhoto;
    this.recyclerView = recyclerView;
    this.searchStr = searchStr;
    this.showMember = showMember;
    this.swipeRefresh = swipeRefresh;
    this.toVoiceStr = toVoiceStr;
    this.video = video;
    this.voiceNum = voiceNum;
  }

  @NonNull
  public static ActivityChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot only matters when it is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatVoiceBinding>inflateInternal(inflater, R.layout.activity_chat_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same resource as the four-argument form, with a null parent and no attach.
    return ViewDataBinding.<ActivityChatVoiceBinding>inflateInternal(inflater, R.layout.activity_chat_voice, null, false, component);
  }

  public static ActivityChatVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for view having been built for activity_chat_voice.
    return (ActivityChatVoiceBinding)bind(component, view, R.layout.activity_chat_voice);
  }
}
