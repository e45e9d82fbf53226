/*
 * Checks FileOpenActivity and the file manager under Robolectric, using files created on fake
 * storage by Files and remote files served by FilesBackend. Each test resets the users first. It
 * then reaches the screen through the chat by tapping message texts, or builds it directly with a
 * "filePath" or "fileUrl" extra. Launched intents are read back through nextStarted, which fails
 * when nothing was started. Results are judged by visible texts, toasts and the files on disk.
 */
package cn.solvitia.file.ui.manager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.tencent.util.FileUtil;
import com.tencent.FilesIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.FilesBackend;
import cn.solvitia.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening files: a received one from the chat, by kind (APK, audio), a remote one, and the file manager. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Robolectric records activity starts instead of performing them, and each call consumes
        // one recorded start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    private static FileOpenActivity open(String extra, String value) {
        // Builds the screen and takes it through its full start-up with one string extra.
        return Robolectric.buildActivity(FileOpenActivity.class, new Intent().putExtra(extra, value)).setup().get();
    }

    @Test
    public void downloadAndOpenAReceivedDocument() {
        String[] ids = Files.users();
        File theirs = Files.file("contract.pdf", 3000);
        // Delivers a file message between the two users so that A's chat shows it as a received
        // file.
        FilesIM.sendFile(Files.im(ids[1]), Files.im(ids[0]), theirs.getPath(), "contract.pdf");
        ChatActivity chat = Files.chatWith(ids[1]);
        View list = chat.findViewById(R.id.list);
        Files.waitText(list, "contract.pdf");
        // A received file must be downloaded before "打开文件" appears, and the toast marks
        // completion.
        Files.tap(list, "点击下载");
        TestSupport.until(() -> "文件下载成功，请前往文件管理查看".equals(Files.toast()));
        Files.tap(list, "打开文件");

        FileOpenActivity open = TestSupport.startNext(FileOpenActivity.class);
        assertEquals("contract.pdf", text(open.getWindow().getDecorView(), R.id.tv_top_title));
        // A PDF has no in-app preview, so tapping the notice hands the file to another app.
        Files.tap(open.findViewById(R.id.fl_container), "暂不支持预览该文件，点击用其他应用打开");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is shared through a content URI, which relies on the FileProvider cache that
        // Files.users clears.
        assertEquals("content", view.getData().getScheme());
    }

    /** One's own file sent from another device (no local path here) opens the copy downloaded before. */
    @Test
    public void anOwnFileFromAnotherDeviceOpensItsDownloadedCopy() {
        String[] ids = Files.users();
        // A null local path makes this message A's own file with no copy on this device.
        FilesIM.sendFile(Files.im(ids[0]), Files.im(ids[1]), null, "plan.pdf");
        // A file placed at the download path for that name is the copy the screen must find.
        assertTrue(Files.file("plan.pdf", 3000).renameTo(new File(FileUtil.getDownloadFilePath("plan.pdf"))));
        View list = Files.chatWith(ids[1]).findViewById(R.id.list);
        Files.tap(list, "打开文件");
        FileOpenActivity open = TestSupport.startNext(FileOpenActivity.class);
        assertEquals("plan.pdf", text(open.getWindow().getDecorView(), R.id.tv_top_title));
    }

    @Test
    public void anApkOffersInstallAndAudioPlays() {
        Files.users();
        FileOpenActivity apk = open("filePath", Files.file("update.apk", 5000).getPath());
        TestSupport.settle();
        apk.findViewById(R.id.btn_install).performClick();
        // The install button starts a viewer for the APK MIME type.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());

        File song = Files.file("song.mp3", 4000);
        // Tells the fake player that this path lasts 65000 ms, which formats as "01:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        FileOpenActivity audio = open("filePath", song.getPath());
        TestSupport.settle();
        View page = audio.findViewById(R.id.fl_container);
        assertEquals("01:05", text(page, R.id.tv_length));
        page.findViewById(R.id.iv_play).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_pause).getVisibility());
        // Advancing the main looper by 3.2 s moves the played time to whole second 3.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals("00:03", text(page, R.id.tv_played));
        page.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_play).getVisibility());

        // A file the player can't read.
        open("filePath", Files.file("broken.mp3", 10).getPath());
        // No media info is registered for this path, unlike the song above.
        TestSupport.settle();
        assertEquals("无法播放该文件", Files.toast());
    }

    @Test
    public void theTitleStaysWhenTheScreenIsRecreated() {
        Files.users();
        File apk = Files.file("update.apk", 5000);
        ActivityController<FileOpenActivity> screen = Robolectric.buildActivity(FileOpenActivity.class,
                new Intent().putExtra("filePath", apk.getPath())).setup();
        TestSupport.settle();
        // Destroys and rebuilds the activity the way a configuration change does.
        screen.recreate();
        TestSupport.settle();
        assertEquals("update.apk", text(screen.get().getWindow().getDecorView(), R.id.tv_top_title));
    }

    @Test
    public void aRemoteFileIsDownloadedThenShown() {
        Files.users();
        byte[] data = "guide".getBytes(StandardCharsets.UTF_8);
        String url = FilesBackend.serve("guide.pdf", data);
        // The last URL segment is also the name the download is saved under.
        String name = url.substring(url.lastIndexOf('/') + 1);
        FileOpenActivity open = open("fileUrl", url);
        View page = open.findViewById(R.id.fl_container);
        TestSupport.settle();
        // A remote file starts undownloaded until the button is pressed.
        assertEquals("文件未下载", text(page, R.id.tv_file_status_description));
        page.findViewById(R.id.btn_ready_download).performClick();
        Files.waitText(open.findViewById(R.id.fl_container), "暂不支持预览该文件，点击用其他应用打开");
        assertEquals(name, text(open.findViewById(R.id.fl_container), R.id.tv_file_name));
        // The download lands in the app's external Downloads folder and must hold exactly the
        // served bytes.
        File got = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), name);
        try {
            assertArrayEquals(data, java.nio.file.Files.readAllBytes(got.toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        // Altering the name gives a URL the server holds nothing for, so the download fails and
        // the retry button shows.
        FileOpenActivity missing = open("fileUrl", url.replace(".pdf", "x.pdf"));
        View page2 = missing.findViewById(R.id.fl_container);
        TestSupport.settle();
        page2.findViewById(R.id.btn_ready_download).performClick();
        TestSupport.until(() -> "下载失败".equals(text(page2, R.id.tv_file_status_description)));
        assertEquals(View.VISIBLE, page2.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void theFileManagerDeletesChosenFiles() {
        Files.users();
        File old = Files.file("old.pdf", 100);
        Files.file("keep.pdf", 100);
        FileManagerMainActivity manager = Robolectric.buildActivity(FileManagerMainActivity.class).setup().get();
        Files.tap(manager.findViewById(R.id.rlv_type), "本地文件");
        FileLocalMainActivity local = TestSupport.startNext(FileLocalMainActivity.class);
        View files = local.findViewById(R.id.fl_container);
        Files.waitText(files, "old.pdf");
        // Edit mode turns taps into selection, and the delete label counts the chosen files.
        local.findViewById(R.id.iftv_top_edit).performClick();
        Files.tap(files, "old.pdf");
        assertEquals("删除(1)", text(local.getWindow().getDecorView(), R.id.iftv_delete));
        local.findViewById(R.id.iftv_delete).performClick();
        assertEquals("已删除1个文件", Files.toast());
        assertFalse(old.exists());
        // The list may update after the toast, so the test waits for the deleted entry to
        // disappear.
        TestSupport.until(() -> TestSupport.findText(files, "old.pdf") == null);
        assertTrue(TestSupport.findText(files, "keep.pdf") != null);
    }
}
