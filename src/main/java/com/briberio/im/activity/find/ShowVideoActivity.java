/*
 * Plays one video full screen, from either a local file path or an http address, and lets the user
 * save it to external storage with a long press. iniBaseView routes http addresses through a
 * shared HttpProxyCacheServer so playback also fills a local cache, and it registers this activity
 * for cache progress. Playback starts in stages: the player is set up first, loading waits for the
 * surface to exist, and playback starts once preparation finishes. When a save is requested before
 * the cache is complete, needSave stays set and onCacheAvailable does the copy once the download
 * reaches 100 percent. Leaving the screen finishes the activity, and onDestroy releases the player
 * and the cache listener.
 */
package com.briberio.im.activity.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.briberio.im.R;
import com.briberio.im.activity.find.util.VideoCacheUtil;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.utils.StatusBarUtil;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperationDialog;

import java.io.File;

/**
 * 影片显示
 */
public class ShowVideoActivity extends AppCompatActivity implements MediaPlayer.OnVideoSizeChangedListener, BottomOperationDialog.OnOptionListener, CacheListener {

    private ImageView loading;
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;

    /**
     * Shown after playback completes or fails; tapping it restarts the player.
     */
    private TextView playAgain;
    private LinearLayout loadingLayout;
    /**
     * Shows the cache download percentage, but only while loadingLayout is visible.
     */
    private TextView loadingPercent;

    /**
     * The address exactly as passed in; it is also the cache key for isCached and
     * registerCacheListener.
     */
    private String videoUrl;

    /**
     * Non-null only for http addresses, so onClickOption uses it to tell local files from cached
     * downloads.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Created on the first long press and reused after that.
     */
    private BottomOperationDialog operationDialog;

    /**
     * Set when a save is requested before the cache is complete, so onCacheAvailable knows to copy
     * the file at 100 percent.
     */
    private boolean needSave;

    /**
     * Only entry point shown that supplies the "videoUrl" extra; iniBaseView dereferences it
     * without a null check.
     */
    public static void startVideo(Context context, String videoUrl) {
        Intent intent = new Intent(context, ShowVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_video);
        StatusBarUtil.setStatusBarWithoutFitsSystem(this);

        ImageView back = findViewById(R.id.title_back);
        surfaceView = findViewById(R.id.video_view);
        loading = findViewById(R.id.iv_loading);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingPercent = findViewById(R.id.loading_progress);

        back.setOnClickListener(view -> finish());
        playAgain = findViewById(R.id.play_again_textView);
        playAgain.setOnClickListener(view -> {
            // After completion, start() plays again from the beginning, and after an error it
            // tries to resume the same player.
            mediaPlayer.start();
            playAgain.setVisibility(View.GONE);
        });

        // 长按保存视频
        surfaceView.setOnLongClickListener(v -> {
            // Built lazily so that repeated long presses reuse one dialog and one listener.
            if (operationDialog == null) {
                operationDialog = new BottomOperationDialog(ShowVideoActivity.this);
                operationDialog.setOptions(new String[]{"保存视频"});
                operationDialog.setOptionListener(this);
            }
            operationDialog.show();
            return true;
        });

        iniBaseView();
    }


    private void iniBaseView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        String url = videoUrl;

        // Any address starting with "http" (including https) is played through the local proxy,
        // and anything else is used directly as a file path.
        if (videoUrl.startsWith("http")) {
            // 缓存
            proxy = VideoCacheUtil.getProxy(this);
            // The player reads from the proxy address, so the bytes it streams are written to the
            // cache as they play.
            url = proxy.getProxyUrl(videoUrl);

            // Registered under the original address, so onCacheAvailable reports progress for this
            // video only; onDestroy unregisters it.
            proxy.registerCacheListener(this, videoUrl);
        }

        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(url);// 设置视频源
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);// 设置视频画面缩放模式
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                // The first frame has been drawn, so the surface is shown and the loading overlay
                // is removed only at this point, not at prepare time.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    surfaceView.setVisibility(View.VISIBLE);
                    playAgain.setVisibility(View.GONE);

                    dismissLoading();
                }
                return false;
            });

            // prepareAsync is only called from surfaceCreated, so playback cannot begin before a
            // display is attached.
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());// 准备完成后开始播放
            mediaPlayer.setScreenOnWhilePlaying(true);// 播放时保持屏幕常亮

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN, so unknown errors skip the toast but still
                // show the replay button.
                if (what != 1) {
                    ZZToast.showError("播放失败，错误码：" + what);
                }
                playAgain.setVisibility(View.VISIBLE);
                // Returning false makes MediaPlayer also call the completion listener, which shows
                // playAgain again.
                return false;
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                playAgain.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            ZZToast.showError("视频播放失败");
            finish();
        }

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {//设置SurfaceView的监听事件
                                                @Override
                                                public void surfaceCreated(SurfaceHolder holder) {
                                                    mediaPlayer.setDisplay(holder);// 设置视频的展示
                                                    try {
                                                        // Loading starts only once the holder exists,
                                                        // because setDisplay needs a live surface. The empty
                                                        // callbacks below leave the player untouched on
                                                        // resize or destroy.
                                                        mediaPlayer.prepareAsync();// 视频加载
                                                    } catch (Exception e) {
                                                        ZZToast.showError("视频播放失败");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                                                }

                                                @Override
                                                public void surfaceDestroyed(SurfaceHolder holder) {

                                                }
                                            }
        );

        // The overlay stays up until MEDIA_INFO_VIDEO_RENDERING_START arrives.
        showLoading();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        // The cast assumes iv_loading holds an AnimationDrawable; the null check only covers an
        // empty image.
        AnimationDrawable animationDrawable = (AnimationDrawable) loading.getDrawable();

        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void dismissLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The activity finishes on every stop, so nothing resumes playback later; the release
        // happens in onDestroy.
        mediaPlayer.pause();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only for http addresses, so local playback has no listener to remove.
        if (proxy != null) {
            proxy.unregisterCacheListener(this);
        }
        mediaPlayer.release();
    }


    /**
     * 视频界面调整
     *
     * @param mp    媒体播放器
     * @param width 视频宽度
     * @param height 视频高度
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A size of zero means the size is not yet known, so the layout is left alone.
        if (surfaceView == null || width == 0 || height == 0) {
            return;
        }

        int width_screen = ScreenUtils.getScreenWidth();
        int height_screen = ScreenUtils.getScreenHeight();

        // 改变surfaceView
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();

        // Comparing width*screenHeight with screenWidth*height compares the aspect ratios without
        // division. For example, a 1920x1080 video on a 1080x2340 screen gives c1 = 4,492,800 and
        // c2 = 1,166,400, so the width becomes 1080 and the height 1,166,400/1920 = 607. Taller or
        // equal videos fill the screen height instead.
        int c1 = width * height_screen;
        int c2 = width_screen * height;

        if (c1 > c2) {
            params.width = width_screen;
            params.height = c2 / width;
        } else {
            params.height = height_screen;
            params.width = c1 / height;
        }

        surfaceView.setLayoutParams(params);
    }

    @Override
    public void onClickOption(int position) {
        // No proxy means a local path, so the file is copied right away, without the loading
        // dialog or the existing-file check used in saveVideo.
        if (proxy == null) {
            // 本地地址直接保存
            File file = new File(videoUrl);

            String savePath = Environment.getExternalStorageDirectory() + "/jzm/video/";
            String fileName = file.getName();
            // A name with no dot gets ".mp4" so that the media scanner and gallery see a video
            // file.
            if (!fileName.contains(".")) {
                fileName += ".mp4";
            }
            File result = new File(savePath, fileName);
            if (!FileUtils.copy(file, result)) {
                ZZToast.showError("视频保存失败");
                return;
            }
            // Broadcasting a media scan makes the copied file appear in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(result));
            Utils.getApp().sendBroadcast(intent);

            ZZToast.showOk("视频保存成功");
            return;
        }

        boolean cached = proxy.isCached(videoUrl);// 是否存在缓存
        LoadingDialogUtil.show(this);
        if (cached) {
            String url = proxy.getProxyUrl(videoUrl);
            String path = url.replace("file://", "");

            File file = new File(path);
            saveVideo(file);
        } else {
            // The loading dialog stays open until onCacheAvailable reaches 100 and saveVideo
            // cancels it.
            needSave = true;
            ZZToast.showInfo("视频正在下载");
        }
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            // "%%%d" prints a literal percent sign before the number, so 42 shows as "%42".
            loadingPercent.setText(String.format("%%%d", percentsAvailable));
        }

        // The file passed in is the cache file, complete at 100 percent, so it can be copied as
        // is.
        if (percentsAvailable == 100 && needSave) {
            // 视频下载完成
            saveVideo(file);
        }
    }

    private void saveVideo(File file) {
        String savePath = Environment.getExternalStorageDirectory() + "/jzm/video/";
        String fileName = file.getName();
        if (!fileName.contains(".")) {
            fileName += ".mp4";
        }

        File result = new File(savePath, fileName);
        // An earlier copy with the same name is kept, and the user is told the video already
        // exists. Every branch cancels the loading dialog first.
        if (result.exists()) {
            LoadingDialogUtil.cancel();
            ZZToast.showInfo("视频已经存在");
        } else {
            if (!FileUtils.copy(file, result)) {
                LoadingDialogUtil.cancel();
                ZZToast.showError("视频保存失败");
                return;
            }
            LoadingDialogUtil.cancel();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(result));
            Utils.getApp().sendBroadcast(intent);

            ZZToast.showOk("视频保存成功");
        }
    }
}
