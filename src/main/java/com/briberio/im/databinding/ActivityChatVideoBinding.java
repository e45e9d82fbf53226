/*
 * Abstract binding for the activity_chat_video layout, exposing twenty views as public final
 * fields. Among them are ImageView and TextView pairs, several LinearLayout containers, a
 * RelativeLayout and an AVRootView from the ilivesdk package. The constructor only stores the
 * views it is given; a subclass locates them in the inflated tree. Instances come from the static
 * inflate overloads, which load R.layout.activity_chat_video, or from bind on a view already
 * inflated from that layout. The overloads that lack a component fill in DataBindingUtil's
 * default.
 */
package com.briberio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.ilivesdk.view.AVRootView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberio.im.R;

public abstract class ActivityChatVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final TextView btnMicStr;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView btnVoiceStr;

  /**
   * Typed as plain View, unlike the other nineteen fields, so callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View camera;

  @NonNull
  public final LinearLayout cameraLinear;

  @NonNull
  public final LinearLayout cancelLinear2;

  @NonNull
  public final TextView cancelStr;

  @NonNull
  public final ImageView chatCancel;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatPhoto;

  @NonNull
  public final ImageView chatSure;

  @NonNull
  public final LinearLayout lineMic;

  @NonNull
  public final LinearLayout lineVoice;

  /**
   * Slot 1 in the impl, which is distinct from the root view held in slot 0 there.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView suspendedSwitch;

  @NonNull
  public final TextView toVoiceStr;

  @NonNull
  public final LinearLayout topLinear;

  /**
   * The binding only holds the reference to this third-party view and does not configure it.
   */
  @NonNull
  public final AVRootView video;

  /**
   * Arguments arrive in alphabetical field order; the impl passes, for example, bindings[11] as
   * btnMic and bindings[2] as video.
   */
  protected ActivityChatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMic,
      TextView btnMicStr,
      ImageView btnVoice,
      TextView btnVoiceStr,
      View camera,
      LinearLayout cameraLinear,
      LinearLayout cancelLinear2,
      TextView cancelStr,
      ImageView chatCancel,
      TextView chatContent,
      TextView chatName,
      ImageView chatPhoto,
      ImageView chatSure,
      LinearLayout lineMic,
      LinearLayout lineVoice,
      RelativeLayout rootLayout,
      ImageView suspendedSwitch,
      TextView toVoiceStr,
      LinearLayout topLinear,
      AVRootView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMic = btnMic;
    this.btnMicStr = btnMicStr;
    this.btnVoice = btnVoice;
    this.btnVoiceStr = btnVoiceStr;
    this.camera = camera;
    this.cameraLinear = cameraLinear;
    this.cancelLinear2 = cancelLinear2;
    this.cancelStr = cancelStr;
    this.chatCancel = chatCancel;
    this.chatContent = chatContent;
    this.chatName = chatName;
    this.chatPhoto = chatPhoto;
    this.chatSure = chatSure;
    this.lineMic = lineMic;
    this.lineVoice = lineVoice;
    this.rootLayout = rootLayout;
    this.suspendedSwitch = suspendedSwitch;
    this.toVoiceStr = toVoiceStr;
    this.topLinear = topLinear;
    this.video = video;
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, ending in inflateInternal with the activity_chat_video
    // resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatVideoBinding>inflateInternal(inflater, R.layout.activity_chat_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root stands alone until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatVideoBinding>inflateInternal(inflater, R.layout.activity_chat_video, null, false, component);
  }

  public static ActivityChatVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against activity_chat_video and casts it to this type.
    return (ActivityChatVideoBinding)bind(component, view, R.layout.activity_chat_video);
  }
}
