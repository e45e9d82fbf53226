/*
 * Runs the full-screen picture and video viewers under Robolectric and checks paging, the page
 * counter, saving by long press and closing with a tap. Each test uploads generated bytes with put
 * before it opens a viewer. It then either walks there from the moments feed or builds the
 * activity straight from an Intent that carries the extras the app passes. Every saved file is
 * read back from external storage and compared byte for byte with what was uploaded. setUp runs
 * before each test: it calls TestSupport.backend() and grants the storage permissions that the
 * save actions run under.
 */
package com.briberio.im.activity.find;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.hack.HackySeeBigimgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures and videos full screen: paging, saving to the device. */
@RunWith(RobolectricTestRunner.class)
public class ShowMediaTest {
    /**
     * Base URL for uploads and for every picture or video URL handed to a viewer, so the file a
     * viewer downloads is the one put stored.
     */
    private static final String FILES = Backend.FILE_HOST + "files/";

    @Before
    public void setUp() {
        TestSupport.backend();
        // Granted on the shadow of the application, so every activity built later in the test sees
        // both permissions as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Stores bytes on the backend's file server, as an upload would. */
    private static byte[] put(String name, int size) throws Exception {
        // Content depends only on the index and the name length, so a.jpg and b.jpg (both length
        // 5) share the same bytes and differ only in size: b's 200 bytes equal the first 200 of
        // a's 300.
        byte[] data = new byte[size];
        // The cast keeps the low 8 bits: for a.jpg, i = 0 stores 5, i = 1 stores 12, and i = 36
        // gives 257, which stores 1.
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 7 + name.length());
        HttpURLConnection c = (HttpURLConnection) new URL(FILES + name).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(data);
        }
        // Any status other than 200 fails here, before a viewer tries to load a file the server
        // does not hold.
        assertEquals(200, c.getResponseCode());
        return data;
    }

    @Test
    public void picturesOfAMomentPageAndSave() throws Exception {
        byte[] first = put("sunset01.jpg", 300);
        // Its bytes are never checked; the second picture only gives the viewer a second page, so
        // the counter reads 1/2.
        put("sunset02.jpg", 200);
        // The post is by a friend of the logged-in user, so it appears in that user's feed with
        // both picture URLs.
        String me = Backend.register(Find.ME, Find.PWD), friend = Backend.register(Find.FRIEND, Find.PWD);
        Backend.makeFriends(me, friend);
        Backend.addPost(friend, "日落", FILES + "sunset01.jpg", FILES + "sunset02.jpg");
        FindCircleActivity feed = Find.openFeed();
        // The friend's post is the only one, so it is the first row of the feed.
        View row = Find.rows(feed.findViewById(R.id.recycler_view)).get(0);
        RecyclerView pics = row.findViewById(R.id.many_pics_recyclerView);
        // Tapping the first thumbnail opens the viewer on page 1.
        Find.rows(pics).get(0).findViewById(R.id.item_imageView).performClick();

        ShowImageActivity show = TestSupport.startNext(ShowImageActivity.class);
        TextView counter = show.findViewById(R.id.content_str);
        // Only the prefix is checked: page 1 of 2.
        assertTrue(counter.getText().toString().startsWith("1/2"));
        View image = Find.find(Find.root(show), com.briberio.im.widget.PinchImageView.class);
        image.performLongClick();
        Find.option("保存图片");
        // Polled because the download and save complete after the option is picked, not during the
        // click.
        TestSupport.until(() -> "图片下载保存成功".equals(Find.toast()));
        // The saved copy keeps the file name from the URL, under jzm/image on external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "jzm/image/sunset01.jpg");
        assertArrayEquals(first, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void twoShortNamedPicturesOfOneFolderSaveAsTwoFiles() throws Exception {
        byte[] a = put("a.jpg", 300), b = put("b.jpg", 200);
        // The extra's key is the activity's own simple name, and its value is the list of both
        // picture URLs in page order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putStringArrayListExtra("ShowImageActivity", new java.util.ArrayList<>(java.util.Arrays.asList(FILES + "a.jpg", FILES + "b.jpg")));
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        File dir = new File(Environment.getExternalStorageDirectory(), "jzm/image");
        // For each page: select it, long press the image shown, pick save, then wait for the
        // folder to hold one more file before moving to the next page.
        for (int i = 0; i < 2; i++) {
            ((androidx.viewpager.widget.ViewPager) show.findViewById(R.id.view_pager)).setCurrentItem(i);
            Find.find(Find.root(show), com.briberio.im.widget.PinchImageView.class).performLongClick();
            Find.option("保存图片");
            // A fresh effectively-final copy, because the lambda cannot capture the changing loop
            // variable i.
            int saved = i + 1;
            // Counting files rather than checking a name shows that the second save added a file
            // instead of overwriting the first.
            TestSupport.until(() -> dir.listFiles() != null && dir.listFiles().length == saved);
        }
        File[] files = dir.listFiles();
        // listFiles has no defined order; sorting by path makes the checks below expect a's copy
        // first and b's second.
        java.util.Arrays.sort(files);
        assertArrayEquals(a, Files.readAllBytes(files[0].toPath()));
        assertArrayEquals(b, Files.readAllBytes(files[1].toPath()));
    }

    @Test
    public void videoPlaysAndSaves() throws Exception {
        byte[] data = put("trip.mp4", 5000);
        TestSupport.login(Find.ME, Find.PWD);
        String url = FILES + "trip.mp4";
        // Robolectric's media player shadow only prepares data sources that have registered media
        // info; here that is a duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowVideoActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("title", "");
        ShowVideoActivity video = Robolectric.buildActivity(ShowVideoActivity.class, intent).setup().get();
        // Setup with the registered media leaves the player screen open rather than finishing it.
        assertTrue(!video.isFinishing());
        video.findViewById(R.id.video_view).performLongClick();
        Find.option("保存视频");
        File dir = new File(Environment.getExternalStorageDirectory(), "jzm/video");
        // Waits for exactly one file in jzm/video, so the single entry read below is the saved
        // video.
        TestSupport.until(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        assertArrayEquals(data, Files.readAllBytes(dir.listFiles()[0].toPath()));
        // The success toast is read only once the file exists.
        assertEquals("视频保存成功", Find.toast());
    }

    @Test
    public void collectedPictureOpensBigAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HackySeeBigimgActivity.class);
        // The extra is a JSON array string holding one URL.
        intent.putExtra("imgs", "[\"" + FILES + "a.jpg\"]"); // as the collected-message list passes it
        HackySeeBigimgActivity big = Robolectric.buildActivity(HackySeeBigimgActivity.class, intent).setup().get();
        // With one image, the indicator reads 1/1.
        assertEquals("1/1", ((TextView) big.findViewById(R.id.indicator)).getText().toString());
        // Lets pending work finish before the tap, so the click reaches a fully set-up image view.
        TestSupport.settle();
        big.findViewById(R.id.image).performClick();
        // A single tap on the image is enough to finish the screen.
        assertTrue(big.isFinishing());
    }
}
