/*
 * Tests editing a picture in a chat and sending the edited copy. B sends A a 40×30 PNG. A opens
 * the chat and the picture viewer, and chooses "编辑" from the long-press options. The editor that
 * the viewer starts is built from that very intent, and its result is handed back to the viewer.
 * The viewer then opens the forward picker. After a target and "完成" are chosen, the test checks
 * that the last stored message is an Image whose path is the editor's save path and whose file is
 * still 40 pixels wide.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.FilesIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.solvitia.file.Files;
import me.kareluo.imaging.IMGEditActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing a picture of the chat in the image editor, then sending the edited copy. */
@RunWith(RobolectricTestRunner.class)
public class EditImageTest {

    @Test
    public void editAPictureThenSendIt() throws IOException {
        String[] ids = Files.users();
        // The newer media permissions are granted along with the storage ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File pic = new File(Environment.getExternalStorageDirectory(), "beach.png");
        // The width of 40 is checked against the edited file at the end.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FilesIM.sendImage(Files.im(ids[1]), Files.im(ids[0]), pic.getPath());
        TestSupport.login(Files.A, Files.PWD); // the home screen's conversation list opens the forward picker
        // These extras (identify, type, name) set the chat up as a C2C conversation with ids[1].
        Intent open = new Intent().putExtra("identify", Files.im(ids[1])).putExtra("type", TIMConversationType.C2C).putExtra("name", "B");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ListView list = chat.findViewById(R.id.list);
        // One row: B's picture, on the left as an incoming message.
        TestSupport.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.leftMessage).performClick();

        ScanImageActivity viewer = TestSupport.startNext(ScanImageActivity.class);
        TestSupport.until(() -> viewer.findViewById(R.id.img_show) != null);
        viewer.findViewById(R.id.img_show).performLongClick();
        TestSupport.settle();
        ListView options = TestSupport.latestDialog().findViewById(R.id.operation_listView);
        Files.waitText(options, "编辑");
        // The item is clicked by its position among the visible children. Its position and its id
        // are both i.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (TestSupport.findText(options.getChildAt(i), "编辑") != null) options.performItemClick(options.getChildAt(i), i, i);
        }
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll stores the latest started activity. Polling continues until the editor is the
        // one started.
        TestSupport.until(() -> (started[0] = shadowOf(viewer).getNextStartedActivityForResult()) != null
                && IMGEditActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult edit = started[0];
        Activity editor = Robolectric.buildActivity(IMGEditActivity.class, edit.intent).setup().get();
        // The save path comes from the intent. It is kept here to compare with the message's path
        // and to decode later.
        String edited = edit.intent.getStringExtra("IMAGE_SAVE_PATH");
        // Setting the editor up alone, with no edits, already ends with an OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(viewer).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The edited copy goes out like a forward: pick B, then "完成".
        NewsForwardActivity forward = TestSupport.startNext(NewsForwardActivity.class);
        RecyclerView targets = forward.findViewById(R.id.recycler_view);
        // Scrolling to the end gets the target row, near the end of the list, laid out so that it
        // can be found.
        targets.scrollToPosition(targets.getAdapter().getItemCount() - 1);
        Files.waitText(targets, "用户0012");
        for (int i = 0; i < targets.getChildCount(); i++) {
            // The row's content view is the part that takes the click.
            if (TestSupport.findText(targets.getChildAt(i), "用户0012") != null) targets.getChildAt(i).findViewById(R.id.content).performClick();
        }
        forward.findViewById(R.id.title_right).performClick();
        TestSupport.until(() -> "转发成功".equals(Files.toast()));
        List<TIMMessage> kept = Files.kept(Files.im(ids[1]));
        // The last message in the list is taken as the forwarded copy.
        TIMMessage sent = kept.get(kept.size() - 1);
        assertEquals(TIMElemType.Image, sent.getElement(0).getType());
        assertEquals(edited, ((TIMImageElem) sent.getElement(0)).getPath());
        // The saved file decodes at the original width.
        assertEquals(40, BitmapFactory.decodeFile(edited).getWidth());
    }
}
