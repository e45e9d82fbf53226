/*
 * Plays a local audio file with MediaPlayer, using play and pause buttons that swap visibility, a
 * seek bar measured in milliseconds, and played and total times. initView prepares the player
 * synchronously; if that fails, the player is released, a toast appears and the controls are left
 * unwired. While the audio plays, tick reschedules itself every 500 ms on the main handler to move
 * the seek bar and the played time, and the loop stops once playback is paused or finished.
 * onDestroyView cancels tick and releases the player.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.ui.base.FileBaseFragment;

import java.io.File;

import javax.inject.Inject;

/**
 * Plays an audio file: play/pause, played time, length and a seek bar.
 */
public class FileOpenAudioPlayFragment extends FileBaseFragment {

    @ActivityContext @Inject Context context;
    @BindView(R.id.iftv_audio_icon) IconFontTextView iftvAudioIcon;
    @BindView(R.id.iv_pause) ImageView ivPause;
    @BindView(R.id.iv_play) ImageView ivPlay;
    @BindView(R.id.tv_file_name) TextView tvFileName;
    @BindView(R.id.tv_file_size) TextView tvFileSize;
    @BindView(R.id.tv_played) TextView tvAudioPlayed;
    @BindView(R.id.tv_length) TextView tvAudioLength;
    @BindView(R.id.sb_progress) SeekBar seekBar;
    /**
     * Null before preparation, after a failed prepare and after destroy, and tick checks for that.
     */
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            seekBar.setProgress(player.getCurrentPosition());
            tvAudioPlayed.setText(time(player.getCurrentPosition()));
            // Reschedules only while the audio is playing, so pausing or reaching the end stops
            // the loop without an explicit cancel.
            if (player.isPlaying()) handler.postDelayed(this, 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileActivityComponent component = activityComponent();
        if (component != null) component.inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_open_audio_file;
    }

    @Override
    public void initView() {
        File file = FileOpenActivity.fileArg(this);
        iftvAudioIcon.setText(FileOpenActivity.label(file.getName()));
        tvFileName.setText(file.getName());
        tvFileSize.setText(Formatter.formatFileSize(getContext(), file.length()));
        tvAudioPlayed.setText(time(0));
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            // prepare is synchronous and throws for unreadable or unsupported files, which the
            // catch below turns into a toast.
            player.prepare();
        } catch (Exception e) {
            if (player != null) player.release();
            player = null;
            Toast.makeText(getContext(), "无法播放该文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The seek bar range is the duration in milliseconds, so progress and player position
        // share units; for example, a 200,000 ms track gives a maximum of 200000.
        seekBar.setMax(player.getDuration());
        tvAudioLength.setText(time(player.getDuration()));
        // At the end of playback the play button returns, and tick sees isPlaying as false and
        // stops.
        player.setOnCompletionListener(mp -> showPlaying(false));
        ivPlay.setOnClickListener(v -> {
            player.start();
            showPlaying(true);
            handler.post(tick);
        });
        ivPause.setOnClickListener(v -> {
            player.pause();
            showPlaying(false);
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek the player; progress set by tick arrives with fromUser
                // false, so it does not feed back into seekTo.
                if (fromUser) {
                    player.seekTo(progress);
                    tvAudioPlayed.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void showPlaying(boolean playing) {
        ivPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        ivPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /**
     * Whole seconds only: 125,400 ms becomes 125 s and is shown as "02:05".
     */
    private static String time(int ms) {
        return DateUtils.formatElapsedTime(ms / 1000);
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before release, so none runs against a released player.
        handler.removeCallbacks(tick);
        if (player != null) player.release();
        player = null;
        super.onDestroyView();
    }
}
