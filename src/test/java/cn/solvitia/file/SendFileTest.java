/*
 * Exercises the chat's file selector under Robolectric. Files prepares the users, the chat and
 * files on fake storage. The selector is reached through the chat's "+" panel, and a choice is
 * confirmed with the send button. One test follows the sent file into the IM's stored
 * conversation. The other checks the type tabs over local files, the size limit, the one-file
 * limit and the preview hand-off to FileOpenActivity.
 */
package cn.solvitia.file;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.tencent.TIMElemType;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import cn.solvitia.file.ui.fileFragment.AudioFragment;
import cn.solvitia.file.ui.fileFragment.DocFragment;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment;
import cn.solvitia.file.ui.fileFragment.OtherFragment;
import cn.solvitia.file.ui.manager.FileOpenActivity;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending a file from a chat through the file selector. */
@RunWith(RobolectricTestRunner.class)
public class SendFileTest {

    /**
     * The cast assumes the id belongs to a TextView.
     */
    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The selector opened from A's chat with B ("+" then "文件"). */
    private static FileSelectorMainActivity selector(ChatActivity chat) {
        // Taps "文件", then takes the activity that the tap started.
        Files.more(chat, "文件");
        return TestSupport.startNext(FileSelectorMainActivity.class);
    }

    @Test
    public void pickARecentFileAndSendIt() {
        String[] ids = Files.users();
        // 2048 bytes, checked later as the sent element's size.
        Files.file("report.pdf", 2048);
        ChatActivity chat = Files.chatWith(ids[1]);
        FileSelectorMainActivity selector = selector(chat);
        Files.tap(selector.findViewById(R.id.file_selector_main_viewpager), "report.pdf");
        // The counter reads chosen files over the limit of one.
        assertEquals("发送(1/1)", text(selector, R.id.tv_send));
        selector.findViewById(R.id.tv_send).performClick();
        assertTrue(selector.isFinishing());

        Files.waitText(chat.findViewById(R.id.list), "report.pdf");
        List<TIMMessage> kept = Files.kept(Files.im(ids[1]));
        // kept is oldest first, so its last entry is the message just sent.
        TIMMessage sent = kept.get(kept.size() - 1);
        assertEquals(TIMElemType.File, sent.getElement(0).getType());
        assertEquals("report.pdf", ((TIMFileElem) sent.getElement(0)).getFileName());
        assertEquals(2048, ((TIMFileElem) sent.getElement(0)).getFileSize());
    }

    /** The selector's local files, showing the type tab with the given title; returns that tab's list page. */
    private static View localTab(FileSelectorMainActivity selector, String title, Class<? extends Fragment> type) {
        Fragment local = null;
        // If several fragments match, the loop keeps the last one.
        for (Fragment f : selector.getSupportFragmentManager().getFragments()) if (f instanceof FileLocalMainFragment) local = f;
        Files.tap(local.getView().findViewById(R.id.stl_slid), title);
        // The type tabs are child fragments of that page. The first tab whose class matches is
        // returned.
        for (Fragment tab : local.getChildFragmentManager().getFragments()) if (type.isInstance(tab)) return tab.getView();
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void localFilesAreSortedByTypeAndTheChoiceIsLimited() {
        String[] ids = Files.users();
        Files.file("notes.pdf", 1024);
        File song = Files.file("song.mp3", 4096);
        // 29 MB, large enough to be refused with the "文件不能超过" toast.
        Files.file("huge.zip", 29L * 1024 * 1024);
        FileSelectorMainActivity selector = selector(Files.chatWith(ids[1]));
        selector.findViewById(R.id.top_rg_local).performClick();
        TestSupport.settle();

        View docs = localTab(selector, "文档", DocFragment.class);
        Files.waitText(docs, "notes.pdf");
        // Audio and archive files stay out of the document tab.
        assertNull(TestSupport.findText(docs, "song.mp3"));
        assertNull(TestSupport.findText(docs, "huge.zip"));

        Files.tap(localTab(selector, "其他", OtherFragment.class), "huge.zip");
        assertTrue(Files.toast(), Files.toast().startsWith("文件不能超过"));
        // A refused file leaves nothing chosen, so send stays disabled.
        assertEquals("发送(0/1)", text(selector, R.id.tv_send));
        assertFalse(selector.findViewById(R.id.tv_send).isEnabled());

        // One file at most: a second choice replaces the first.
        Files.tap(localTab(selector, "文档", DocFragment.class), "notes.pdf");
        Files.tap(localTab(selector, "音乐", AudioFragment.class), "song.mp3");
        // The count stays 1/1 after a second pick. The preview then opens the song rather than
        // notes.pdf, which shows that the second pick replaced the first.
        assertEquals("发送(1/1)", text(selector, R.id.tv_send));
        selector.findViewById(R.id.tv_preview).performClick();
        FileOpenActivity open = TestSupport.startNext(FileOpenActivity.class);
        assertEquals(song.getAbsolutePath(), open.getIntent().getStringExtra("filePath"));
    }
}
