/*
 * Covers two download paths under Robolectric. In the first, a picture collected from a chat is
 * sent back into it from the collection screen. A loading dialog shows while the file is fetched,
 * and a "发送失败" toast follows when the URL serves nothing. The second is the settings screen's
 * update check. There the test plays the system download service itself: it writes the file to the
 * requested destination and broadcasts completion. FilesBackend serves the file URLs. Each test
 * ends on what reached the IM conversation, or on the install intent that was started.
 */
package com.briberio.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.MineCollectActivity;
import com.briberio.im.activity.mine.MineSetActivity;
import com.briberio.im.activity.news.ChatActivity;
import com.tencent.TIMElemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import backend.FilesBackend;
import cn.solvitia.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads: a collected picture sent into a chat (DownloadUtil, loading dialog), and an app update. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid 40×30 bitmap, compressed losslessly, gives real decodable PNG bytes for the
        // picture message.
        b.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** In A's chat with B: "收藏", then "发送" on the collected picture. Returns the chat. */
    private static ChatActivity sendCollected(String[] ids) {
        ChatActivity chat = Files.chatWith(ids[1]);
        Files.more(chat, "收藏");
        MineCollectActivity collect = TestSupport.startNext(MineCollectActivity.class);
        // Both checks are needed: more_layout is null until the collection list has loaded, and
        // present but hidden before it is shown.
        TestSupport.until(() -> collect.findViewById(R.id.more_layout) != null && collect.findViewById(R.id.more_layout).isShown());
        collect.findViewById(R.id.more_layout).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View send = TestSupport.findText(pop.getContentView(), "发送");
        send.performClick();
        // Sending finishes the collection screen, leaving the chat in front for the download and
        // send.
        assertTrue(collect.isFinishing());
        return chat;
    }

    @Test
    public void aCollectedPictureIsDownloadedThenSent() {
        String[] ids = Files.users();
        FilesBackend.collectImage(ids[0], "m1", FilesBackend.serve("sunset.png", png()), ids[1]);
        ChatActivity chat = sendCollected(ids);
        Dialog loading = TestSupport.latestDialog();
        // The dialog is up while the picture downloads.
        assertTrue(loading.isShowing());

        ListView list = chat.findViewById(R.id.list);
        // One list row appears once the download has finished and the message has been sent. By
        // then the dialog must be dismissed.
        TestSupport.until(() -> list.getChildCount() == 1);
        assertFalse(loading.isShowing());
        assertEquals(TIMElemType.Image, Files.kept(Files.im(ids[1])).get(0).getElement(0).getType());
    }

    @Test
    public void aPictureThatIsGoneIsNotSent() {
        String[] ids = Files.users();
        // Derives a URL that was never served: a URL ending in "gone.png" becomes one ending in
        // "missingx.png".
        String url = FilesBackend.serve("gone.png", png()).replace("gone", "missing").replace(".png", "x.png");
        FilesBackend.collectImage(ids[0], "m2", url, ids[1]);
        sendCollected(ids);
        Dialog loading = TestSupport.latestDialog();
        // Waits for the failure toast; after it, the dialog is closed and nothing is kept in the
        // conversation.
        TestSupport.until(() -> "发送失败".equals(Files.toast()));
        assertFalse(loading.isShowing());
        assertTrue(Files.kept(Files.im(ids[1])).isEmpty());
    }

    @Test
    public void anUpdateIsDownloadedAndInstalled() throws Exception {
        Files.users();
        TestSupport.login(Files.A, Files.PWD);
        String apkUrl = FilesBackend.serve("im.apk", new byte[]{'P', 'K'});
        FilesBackend.publishVersion(999, apkUrl, "修复了一些问题");
        MineSetActivity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.set_update).performClick();
        // latestDialog is checked for null first, since no dialog exists until the version check
        // returns.
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "检测到新版本") != null);
        // Confirming the dialog queues the download with the system DownloadManager.
        TestSupport.latestDialog().findViewById(R.id.dialog_sure).performClick();

        // The system download service fetches the file and announces it.
        DownloadManager dm = (DownloadManager) set.getSystemService(Context.DOWNLOAD_SERVICE);
        // The query has no filter, so every queued download is listed; the first row is the one
        // just queued.
        Cursor queued = dm.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals(apkUrl, shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The destination's directory may not exist on the test file system. The file's content is
        // what the download would have fetched.
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K'});
        }
        // The device's package installer.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataScheme("content");
        apks.addDataType("application/vnd.android.package-archive");
        // Registers an installer activity for content-scheme APK views, so the app's install
        // intent can resolve; package installs are allowed too.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, apks);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Clears earlier started activities, so the next one read below is the install request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The broadcast carries the download id, which the app matches against the download it
        // queued.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.settle();

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The message shows the real URI on failure; the APK must be offered through the app's
        // content provider, not as a file path.
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.briberio.im.provider/"));
    }
}
