/*
 * Records microphone audio as narrowband AMR into a new cache file for each take, and measures the
 * take's length in whole seconds. startRecording first stops any take that is running.
 * stopRecording records the end time, and getTimeInterval and getFilePath report on the last take.
 */
package com.briberio.im.tencent.util;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录音
 */
public class RecorderUtil {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime, endTime;

    /**
     * 开始录音，写入缓存目录下的新文件
     */
    public void startRecording() {
        // Releases any earlier recorder so that only one holds the microphone.
        stopRecording();
        filePath = FileUtil.getCacheFilePath("voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
        // Start and end are reset together, so a take that fails to start, or one read before
        // stopping, measures 0.
        startTime = endTime = System.currentTimeMillis();
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop right after start fails: nothing was recorded
        }
        recorder.release();
        recorder = null;
        endTime = System.currentTimeMillis();
    }

    /**
     * 录音时长（秒）
     */
    public long getTimeInterval() {
        // Integer division truncates, so 2999 ms gives 2 seconds.
        return (endTime - startTime) / 1000;
    }

    public String getFilePath() {
        return filePath;
    }
}
