/*
 * Runs the sticker manager screen against the test backend. Stickers are uploaded through the same
 * multipart call the chat uses, before the activity is built. Tests wait on the "添加的单个表情（n）" title
 * and on the grid's item or child count. A synthetic drag on the swipe-refresh layout triggers
 * each reload. The second test switches to delete mode, refreshes, then deletes one sticker per
 * round and checks the counts.
 */
package com.briberio.im.widget.emoj;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The sticker manager: a BaseActivity screen bound through DataBindingUtil, loaded and reloaded by its refresh layout. */
@RunWith(RobolectricTestRunner.class)
public class FaceManagerActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any login or upload it makes.
        TestSupport.backend();
    }

    /** Adds a sticker as the chat's "add to stickers" does (HttpMethods.uploadFaceFile). */
    private static void addSticker(String name) throws IOException {
        // The file only needs a .png name and some bytes: the PNG signature's first four bytes
        // plus three filler bytes.
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfImage("file", f));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("width", "120"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("height", "120"));
        // A one-element array, because the anonymous observer can assign its slot while the lambda
        // below reads it; a local boolean can't be assigned inside either.
        boolean[] done = {false};
        HttpMethods.getInstance().uploadFaceFile(parts, new HttpObserver<FaceEntity>() {
            @Override
            public void onNext(FaceEntity face) {
                done[0] = true;
            }
        });
        // Blocks until the server answers, so the sticker already exists when the screen first
        // loads.
        TestSupport.until(() -> done[0]);
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y 10, moves to 60 and then 400, and lifts at 400: a 390-pixel
        // downward drag at x 50. The events are at t, t+20, t+40 and t+60 ms.
        float[] ys = {10, 60, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0);
            v.dispatchTouchEvent(e);
            // Each obtained event is returned to the pool once it has been dispatched.
            e.recycle();
        }
    }

    @Test
    public void stickersShowOnOpenAndAgainAfterPullingDown() throws IOException {
        // Each test logs in with its own number, so the sticker counts start from that account's
        // uploads alone.
        TestSupport.login("13800000081", "abc123");
        addSticker("one");
        FaceManagerActivity screen = Robolectric.buildActivity(FaceManagerActivity.class).setup().get();
        View window = screen.getWindow().getDecorView();

        // The binding's field and the id lookup must give the same view, so binding holds the
        // inflated layout.
        assertSame(screen.bindingView.recyclerView, screen.findViewById(R.id.recyclerView));
        TestSupport.until(() -> TestSupport.findText(window, "添加的单个表情（1）") != null);
        // One sticker gives two grid items: the grid holds one cell more than there are stickers.
        TestSupport.until(() -> screen.bindingView.recyclerView.getAdapter().getItemCount() == 2);

        addSticker("two");
        // The second sticker is uploaded while the screen is open, so only the refresh can make it
        // appear: the title count 2 and three items.
        pullDown(screen.bindingView.swipeRefresh);
        TestSupport.until(() -> TestSupport.findText(window, "添加的单个表情（2）") != null);
        TestSupport.until(() -> screen.bindingView.recyclerView.getAdapter().getItemCount() == 3);
        assertNotNull(TestSupport.findText(window, "整理"));
    }

    /** In delete mode a pull-down brings no add cell back, and each deletion sends and counts only what was just selected. */
    @Test
    public void deleteModeRefreshesWithoutTheAddCellAndDeletesTwice() throws IOException {
        TestSupport.login("13800000082", "abc123");
        addSticker("one");
        addSticker("two");
        FaceManagerActivity screen = Robolectric.buildActivity(FaceManagerActivity.class).setup().get();
        View window = screen.getWindow().getDecorView();
        TestSupport.until(() -> TestSupport.findText(window, "添加的单个表情（2）") != null);
        screen.findViewById(R.id.title_right).performClick(); // 整理
        pullDown(screen.bindingView.swipeRefresh);
        TestSupport.settle();
        // In delete mode the children match the two stickers, with no extra cell.
        TestSupport.until(() -> screen.bindingView.recyclerView.getChildCount() == 2);

        // Counts down, so left is the number of stickers remaining after each round: 2 becomes 1,
        // then 0.
        for (int i = 1; i >= 0; i--) {
            int left = i;
            // Always the first child, since the one deleted before is gone. "删除（1）" each round
            // shows that an earlier selection is not carried over.
            screen.bindingView.recyclerView.getChildAt(0).performClick();
            assertEquals("删除（1）", screen.bindingView.deleteTextView.getText().toString());
            screen.bindingView.deleteTextView.performClick();
            TestSupport.settle();
            // Confirms in the dialog that the delete button opens.
            Flow.choose(Flow.dialogRoot(), "删除");
            String title = "添加的单个表情（" + left + "）";
            TestSupport.until(() -> TestSupport.findText(window, title) != null);
            TestSupport.until(() -> screen.bindingView.recyclerView.getChildCount() == left);
        }
    }
}
