/*
 * Opens the system video-capture screen, copies the clip it returns into a cache file, reads the
 * clip's length and sends it back as a one-item PictureSelector result. onCreate starts the
 * capture. onActivityResult then copies the clip, builds the LocalMedia and calls duration last. A
 * cancelled capture, a missing camera app or a failed copy all finish the screen without calling
 * setResult.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records a short video (through the device's camera app, at most 10 s) and returns it the way
 * PictureSelector does: one LocalMedia of type video/mp4.
 */
public class RecordedActivity extends Activity {

    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already started the capture, so starting it again would open a
        // second camera screen.
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The limit is given in seconds.
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        try {
            // Throws when no app handles the capture intent, so the screen shows a toast and
            // closes.
            startActivityForResult(capture, REQUEST_VIDEO);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        // getExternalCacheDir returns null when external storage is unavailable, so internal cache
        // is the fallback. The timestamp keeps successive recordings from overwriting each other.
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (Exception e) {
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setMimeType("video/mp4");
        media.setSize(file.length());
        media.setDuration(duration(file.getAbsolutePath()));
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }

    /**
     * Returns the clip length in milliseconds, or 0 when the metadata key is absent or reading
     * fails. The retriever is released in every case.
     */
    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
