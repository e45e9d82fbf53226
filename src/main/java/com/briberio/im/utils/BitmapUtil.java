/*
 * Reads a frame and the duration of a local video file with MediaMetadataRetriever, turning any
 * failure into null or 0.
 */
package com.briberio.im.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Video helpers.
 */
public class BitmapUtil {

    /** The first frame of a local video, or null. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // release is guarded so that an error there cannot replace the value already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Length of a local video in seconds (rounded up), 0 if unknown. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Rounds up: 1001 ms gives (1001 + 999) / 1000 = 2, and 1000 ms gives 1; a missing
            // duration gives 0.
            return ms == null ? 0 : (Long.parseLong(ms) + 999) / 1000;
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
