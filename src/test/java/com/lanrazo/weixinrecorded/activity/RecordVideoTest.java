/*
 * Tests the chat's short-video path. Tapping "拍摄" starts RecordedActivity for a result, and that
 * activity in turn asks the camera app with ACTION_VIDEO_CAPTURE. The test answers that request
 * with a file URI or a cancellation. The recorder's result is handed back to the chat, which then
 * either adds a video message or refuses a recording over the size limit with a toast. A frame
 * registered on Robolectric's media metadata shadow supplies the video's thumbnail.
 */
package com.lanrazo.weixinrecorded.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import cn.solvitia.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording a short video in the chat ("拍摄") and sending it; the camera app is played by the test. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {

    /** Taps "拍摄" in the chat; returns the recorder the chat started for its result, and that request. */
    private static ShadowActivity.IntentForResult shoot(ChatActivity chat) {
        // Granted beforehand, so the recorder is started directly, without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Files.more(chat, "拍摄");
        // The chat must start the recorder for a result; the test reuses this request to deliver
        // the recording back.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RecordedActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The recorder asks the camera app for a video; the camera answers with the recording (null: cancelled). */
    private static RecordedActivity record(Intent request, File recording) {
        // Built with the chat's own request intent, so the recorder sees the same extras.
        RecordedActivity recorder = Robolectric.buildActivity(RecordedActivity.class, request).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        // A cancellation carries no data intent; a recording is returned as a file URI.
        if (recording == null) shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        else shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recording)));
        // The recorder must finish in both cases.
        assertTrue(recorder.isFinishing());
        return recorder;
    }

    @Test
    public void recordAShortVideoAndSendIt() {
        String[] ids = Files.users();
        ChatActivity chat = Files.chatWith(ids[1]);
        ShadowActivity.IntentForResult started = shoot(chat);
        RecordedActivity recorder = record(started.intent, Files.file("VID_0001.mp4", 50_000));

        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(shadowOf(recorder).getResultIntent());
        assertEquals("video/mp4", result.get(0).getMimeType());
        // The result must point to a file with the recording's full 50,000 bytes.
        String path = result.get(0).getAndroidQToPath();
        assertEquals(50_000, new File(path).length());
        // The video's first frame, as the device's decoder gives it (Robolectric's getFrameAtTime() reads time 1).
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Registered for the exact result path, so the chat's thumbnail lookup finds this 64×48
        // frame; the width 64 is checked below.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), 1, frame);

        // Hands the recorder's code and data to the chat as the system would.
        shadowOf(chat).receiveResult(started.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getChildCount() == 1);
        List<TIMMessage> kept = Files.kept(Files.im(ids[1]));
        assertEquals(TIMElemType.Video, kept.get(0).getElement(0).getType());
        assertEquals(path, ((TIMVideoElem) kept.get(0).getElement(0)).getVideoPath());
        assertEquals(64L, ((TIMVideoElem) kept.get(0).getElement(0)).getSnapshotInfo().getWidth());
    }

    @Test
    public void aCancelledOrTooLargeRecordingIsNotSent() {
        String[] ids = Files.users();
        ChatActivity chat = Files.chatWith(ids[1]);
        ShadowActivity.IntentForResult started = shoot(chat);
        // A cancelled recording ends with RESULT_CANCELED, and that result is never handed to the
        // chat.
        RecordedActivity cancelled = record(started.intent, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // The same request is reused for a second run. 21 × 1024 × 1024 = 22,020,096 bytes, over
        // the 20M limit the toast names.
        RecordedActivity large = record(started.intent, Files.file("VID_0002.mp4", 21L * 1024 * 1024));
        shadowOf(chat).receiveResult(started.intent, shadowOf(large).getResultCode(), shadowOf(large).getResultIntent());
        TestSupport.until(() -> "文件大小不能超过20M".equals(Files.toast()));
        // Only the toast results; no message is kept.
        assertTrue(Files.kept(Files.im(ids[1])).isEmpty());
    }
}
