/*
 * Represents a voice chat message backed by a TIMMessage whose first element is read as a
 * TIMSoundElem. The message is either wrapped from an existing one or built from a recorded file
 * and its duration. showMessage inflates a left or right bubble by sender and sizes it by
 * duration. Unless the view is a forward preview, a tap starts playback and a long press opens a
 * detail popup. Playback goes through playAudio, which plays a cached copy named by the message's
 * unique id or downloads to that path first. MediaUtil then drives the player and calls back to
 * start and reset the bubble's frame animation.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.briberio.im.R;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.tencent.util.FileUtil;
import com.briberio.im.tencent.util.MediaUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.PopChatDetail;

/**
 * 语音消息
 *
 */
public class VoiceMessage extends Message {

    private final static String TAG = VoiceMessage.class.getSimpleName();

    /**
     * 通过一个腾讯的消息构造
     * @param message
     */
    public VoiceMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * 直接通过语音文件构造消息
     *
     * @param totalTime
     * @param path
     */
    public VoiceMessage(long totalTime, String path) {
        // The new message holds exactly one element, the sound element, which showMessage and
        // playAudio later read back as element 0.
        message = new TIMMessage();
        TIMSoundElem timSoundElem = new TIMSoundElem();
        timSoundElem.setPath(path);
        timSoundElem.setDuration(totalTime);
        message.addElement(timSoundElem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, FragmentActivity activity, boolean forward) {
        //如果是消息撤回
        if (checkRevoke(viewHolder)) {
            // When checkRevoke returns true the method stops here, so no voice bubble, listeners
            // or status are set up.
            return;
        }
        //根据发送方选择左右布局
        View voiceView;
        if (isSelf()) {
            voiceView = LayoutInflater.from(activity).inflate(R.layout.chat_voice_right, null);
        } else {
            voiceView = LayoutInflater.from(activity).inflate(R.layout.chat_voice_left, null);
        }
        ImageView unreadAudio = voiceView.findViewById(R.id.voice_tag);
        ImageView play_img = voiceView.findViewById(R.id.voice_play);
        TextView recondsTv = voiceView.findViewById(R.id.cancel_str);
        // The unread dot shows only on received messages whose custom int is not -1. The tap
        // handler sets it to -1, so -1 acts as the played marker.
        unreadAudio.setVisibility(message.getCustomInt() == -1 || isSelf() ? View.GONE : View.VISIBLE);
        play_img.setImageDrawable(null);
        // The frame animation is the background, drawn per side. The image drawable is cleared so
        // only the animation shows, and the next line casts that background to AnimationDrawable.
        play_img.setBackgroundResource(message.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
        final AnimationDrawable frameAnima = (AnimationDrawable) play_img.getBackground();
        LinearLayout voiceRel = voiceView.findViewById(R.id.voice_rel);
        // A duration of 7 is shown as 7 followed by a double-quote mark.
        recondsTv.setText(((TIMSoundElem) message.getElement(0)).getDuration() + "\"");
        setVoiceWidth(voiceRel, (int) ((TIMSoundElem) message.getElement(0)).getDuration());
        //添加到消息中去
        clearView(viewHolder);
        // Old content is cleared before adding, since the holder's bubble view can be reused for
        // another message.
        getBubbleView(viewHolder).addView(voiceView);
        // Forward previews are display only, so tap and long press get no handlers.
        if (forward) {
            //取消点击事件和长按事件
            voiceView.setOnClickListener(null);
            voiceView.setOnLongClickListener(null);
        } else {
            //点击播放语音
            voiceView.setOnClickListener(v -> {
                //标记已读文件
                message.setCustomInt(-1);
                unreadAudio.setVisibility(View.GONE);
                playAudio(activity, frameAnima);
            });
            voiceView.setOnLongClickListener(view -> {
                // The detail popup opens for the voice type with empty text. Returning true
                // consumes the long press, so no click follows.
                showPopDetail(view, activity, PopChatDetail.MessageType.VOICE, "");
                return true;
            });
        }
        //显示消息状态
        showStatus(viewHolder);
    }

    /**
     * Grows the bubble width in dp with duration; 2 s or less keeps the layout's own width. For
     * example, 10 s gives (10-2)*5+72 = 112 dp and 20 s gives 162 dp. 30 s gives 90+10+72 = 172
     * dp, so past 20 s each second adds 1 dp instead of 5.
     */
    private void setVoiceWidth(LinearLayout layout, int time) {
        ViewGroup.LayoutParams param = layout.getLayoutParams();
        if (time <= 2) {
            return;
        } else if (time <= 20) {
            time = (time - 2) * 5 + 72;
        } else {
            time = 90 + (time - 20) + 72;
        }
        param.width = SizeUtils.dp2px(time);
        layout.setLayoutParams(param);
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, takes precedence over the generic voice label.
        String rev = getRevokeSummary();
        if (rev != null){
            return rev;
        }
        return MyApplication.getContext().getString(R.string.summary_voice);
    }

    @Override
    public void save(final Context context) {

    }

    @Override
    public void collect(Activity activity) {

    }

    /**
     * 播放音频文件。先下载，如果已经下载过，就不再下载
     *
     * @param activity
     */
    private void playAudio(FragmentActivity activity, AnimationDrawable frameAnima) {
        TIMSoundElem timSoundElem = (TIMSoundElem) message.getElement(0);
        // The message's unique id names the cache file, so each message maps to one cached path
        // and replays skip the download.
        String fileName = String.valueOf(message.getMsgUniqueId());
        String audioPath = FileUtil.getCacheFilePath(fileName);
        if (FileUtil.isCacheFileExist(fileName)) {
            playLocalAudio(activity, audioPath, frameAnima);
        } else {
            downloadFileToPlay(activity, timSoundElem, audioPath, frameAnima);
        }
    }

    /**
     * 播放本地的音频文件
     *
     * @param activity
     * @param audioPath
     */
    private void playLocalAudio(FragmentActivity activity, String audioPath, AnimationDrawable frameAnima) {
        MediaUtil.EventListener eventListener = new MediaUtil.EventListener() {
            @Override
            public void onStop() {
                // Callbacks are posted to the UI thread because they touch the animation. On stop,
                // the animation halts and shows frame 0 again, its resting look.
                activity.runOnUiThread(() -> {
                    frameAnima.stop();
                    frameAnima.selectDrawable(0);
                });
            }

            @Override
            public void onStarted() {
                super.onStarted();
                activity.runOnUiThread(() -> frameAnima.start());
            }
        };
        // toggle stops playback if this same file is already playing or paused; otherwise it
        // starts the file with this listener.
        MediaUtil.getInstance().toggle(audioPath, eventListener);
    }

    /**
     * 下载音频文件，播放下载好的声音。
     *
     * @param activity
     * @param timSoundElem
     * @param savePath
     */
    private void downloadFileToPlay(FragmentActivity activity, TIMSoundElem timSoundElem, String savePath, AnimationDrawable frameAnima) {
        // The download is written to the same cache path that playAudio checks, so a successful
        // download is found on the next tap.
        timSoundElem.getSoundToFile(savePath, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On download failure only a toast is shown. The animation starts only from
                // onStarted, so nothing needs resetting.
                ZZToast.showError(R.string.download_fail);
            }

            @Override
            public void onSuccess() {
                // Any exception from starting playback is printed and swallowed, so it does not
                // escape the SDK callback.
                try {
                    playLocalAudio(activity, savePath, frameAnima);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
