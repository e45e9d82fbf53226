/*
 * Robolectric tests of posting a moment through CircleReleaseActivity, opened from the feed's
 * create button. Each test runs against a fresh backend and an empty PlaceStore, with the OSS
 * upload host served on this machine through Find.ossOnThisMachine. tearDown switches that off
 * again, because it sets JVM-wide http proxy properties. A picture is supplied by answering the
 * picker's result request with a LocalMedia for a small JPEG that photo() writes. A place is
 * supplied by finishing LocationActivity and handing its result back with Find.returnResult.
 */
package com.briberio.im.activity.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PlaceStore;
import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting a moment from the feed: text, a picture from the picker, a place; and an empty post refused. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Sets JVM-wide proxy properties that tearDown must clear.
        Find.ossOnThisMachine(true);
        PlaceStore.clear();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the proxy properties never outlive the test.
        Find.ossOnThisMachine(false);
    }

    private static CircleReleaseActivity openRelease(FindCircleActivity feed) {
        feed.findViewById(R.id.create_new).performClick();
        return TestSupport.startNext(CircleReleaseActivity.class);
    }

    @Test
    public void postTextPictureAndPlace() throws Exception {
        Backend.register(Find.ME, Find.PWD);
        // Seeds one place and puts a last-known GPS fix right next to it (30.6571, 104.0658
        // against 30.6570, 104.0657), with fine location granted, so the place search has a
        // position to work from.
        PlaceStore.add("天府广场", "人民南路一段", "成都市", 30.6570, 104.0657);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.6571);
        here.setLongitude(104.0658);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        FindCircleActivity feed = Find.openFeed();
        CircleReleaseActivity release = openRelease(feed);
        ((EditText) release.findViewById(R.id.content)).setText("春游");

        RecyclerView grid = release.findViewById(R.id.recyclerView);
        Find.rows(grid).get(0).performClick(); // the add tile opens the picker
        ShadowActivity shadow = shadowOf(release);
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        // The picker is started for a result with request code 188; receiveResult below answers
        // that same intent.
        assertEquals(188, shadow.peekNextStartedActivityForResult().requestCode);
        File photo = photo();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // putIntentResult packs the chosen media into a result intent in the picker's own form,
        // delivered with RESULT_OK.
        shadow.receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture, then the add tile

        Find.tap(Find.root(release), "所在位置");
        LocationActivity places = TestSupport.startNext(LocationActivity.class);
        TestSupport.until(() -> TestSupport.findText(Find.root(places), "天府广场") != null);
        assertTrue(TestSupport.findText(Find.root(places), "不显示位置") != null);
        Find.tap(Find.root(places), "天府广场");
        // Tapping a place finishes LocationActivity, but Robolectric does not pass its result to
        // the caller by itself, so returnResult hands the result code and intent to the release
        // page.
        assertTrue(places.isFinishing());
        Find.returnResult(release, places);
        assertEquals("天府广场", ((TextView) release.findViewById(R.id.item_location)).getText().toString());

        Find.tap(Find.root(release), "发表");
        // Publishing finishes the release page, and the feed, empty before, then lists exactly the
        // new post.
        TestSupport.until(release::isFinishing);
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        TestSupport.until(() -> list.getAdapter().getItemCount() == 1);
        FindCircleEntity post = Find.posts(feed).get(0);
        assertEquals("春游", post.getContent());
        assertEquals("天府广场", post.getAddress());
        assertEquals(1, post.getResources().size());
        // Fetches the stored picture through its URL and checks its bytes against the file that
        // was picked.
        try (InputStream in = new URL(post.getResources().get(0).getUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void pictureThatCannotBeUploadedIsNotPosted() throws Exception {
        // Reverses setUp's switch, so the upload has nowhere to go.
        Find.ossOnThisMachine(false); // the OSS endpoint is then out of reach
        Backend.register(Find.ME, Find.PWD);
        FindCircleActivity feed = Find.openFeed();
        CircleReleaseActivity release = openRelease(feed);
        Find.rows(release.findViewById(R.id.recyclerView)).get(0).performClick();
        ShadowActivity shadow = shadowOf(release);
        LocalMedia media = new LocalMedia();
        media.setPath(photo().getPath());
        media.setMimeType("image/jpeg");
        shadow.receiveResult(shadow.peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Find.tap(Find.root(release), "发表");
        // A failed upload shows 上传失败, keeps the release page open and adds no post to the feed.
        TestSupport.until(() -> "上传失败".equals(Find.toast()));
        assertFalse(release.isFinishing());
        assertEquals(0, Find.posts(feed).size());
    }

    @Test
    public void emptyPostIsRefused() {
        Backend.register(Find.ME, Find.PWD);
        FindCircleActivity feed = Find.openFeed();
        CircleReleaseActivity release = openRelease(feed);
        Find.tap(Find.root(release), "发表");
        TestSupport.settle();
        // With neither text nor picture the refusal toast appears and the page stays open.
        assertEquals("请输入内容或选择图片", Find.toast());
        assertFalse(release.isFinishing());
        // The feed has no posts, so it ends up showing its no-data view.
        TestSupport.until(() -> feed.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    private static File photo() throws Exception {
        // Writes an 8x8 single-colour JPEG into the app cache, replacing any earlier photo.jpg;
        // the uploaded bytes are later compared against this file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
