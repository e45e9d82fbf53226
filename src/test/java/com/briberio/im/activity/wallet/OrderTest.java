/*
 * Drives order and mine screens against the local Backend, which setUp prepares before each test.
 * The complaint test opens the question screen for trade T10086 and moves on to the complaint
 * screen. There it checks that empty content is refused, returns a real 8×8 PNG as the picker
 * result and sends the complaint while the OSS endpoint is switched over. Finally it reads what
 * the backend recorded. The other tests check the URLs the shop and order web views load and the
 * user name on a standalone mine screen.
 */
package com.briberio.im.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;
import com.briberio.im.activity.mine.MineActivity;
import com.briberio.im.activity.mine.OrderActivity;
import com.briberio.im.activity.mine.ShopActivity;
import com.briberio.im.widget.X5WebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's question and complaint with a picture; the shop and order pages; the mine tab on its own. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void complaintWithAPictureIsSent() throws Exception {
        Flow.mineTab(Flow.PHONE);
        OrderQuestionActivity question = Robolectric.buildActivity(OrderQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderQuestionActivity.class).putExtra("tradeNo", "T10086")).setup().get();
        // The last assertion expects this entry to send the complaint with type "5".
        OrderComplainActivity complain = Flow.tap(question, R.id.type_textView5, OrderComplainActivity.class);
        complain.findViewById(R.id.commit_textView).performClick();
        assertEquals("请输入内容再提交", Flow.toast());

        RecyclerView pictures = complain.findViewById(R.id.recyclerView);
        // At first the adapter holds only the add cell.
        TestSupport.until(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick(); // the "+" cell
        // The result has to come back under the same request code the screen started the picker
        // with.
        ShadowActivity.IntentForResult pick = Flow.startedForResult(complain, 188);
        Flow.nextIntent(); // the picker
        // A real decodable image file, so that the upload has actual bytes to send.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        // putIntentResult builds the result intent in the picker's own format, which the complaint
        // screen reads.
        shadowOf(complain).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The second cell is the picked picture.
        TestSupport.until(() -> pictures.getChildCount() == 2);

        // The OSS endpoint's bucket host of net/Config is the backend's file server on this machine (README).
        Backend.ossEndpoint(true);
        // The finally block switches the endpoint back even if sending fails, so later tests don't
        // upload there.
        try {
            sendComplaint(complain);
        } finally {
            Backend.ossEndpoint(false);
        }
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        TestSupport.startNext(OrderComplainResultActivity.class);
        Map<String, Object> sent = Backend.complaints().get(0);
        assertEquals("T10086", sent.get("tradeNo"));
        assertEquals("5", sent.get("type"));
        // The recorded image list must point under fcPics, where the uploaded picture is stored.
        assertTrue(String.valueOf(sent.get("images")).contains("fcPics"));
    }

    private static void sendComplaint(OrderComplainActivity complain) {
        Flow.pause();
        Flow.type(complain, R.id.content_editText, "付款后一直没有收到");
        complain.findViewById(R.id.commit_textView).performClick();
        // Sending is asynchronous; this waits until the backend has recorded the complaint.
        TestSupport.until(() -> !Backend.complaints().isEmpty());
    }

    @Test
    public void shopAndOrdersOpenTheShopPages() {
        ShopActivity shop = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_order, ShopActivity.class);
        X5WebView web = shop.findViewById(R.id.webView);
        // The web view loads its URL asynchronously, so this polls for it.
        TestSupport.until(() -> "http://shop.example/".equals(web.getUrl()));

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        X5WebView web2 = orders.findViewById(R.id.webView);
        // The orders page is the shop URL with a redirect to /user.
        TestSupport.until(() -> "http://shop.example/&redirect=/user".equals(web2.getUrl()));
    }

    @Test
    public void mineActivityHostsTheMineTab() {
        Flow.mineTab(Flow.PHONE);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TestSupport.settle();
        // The name comes from the backend profile of Flow.PHONE's user.
        assertEquals("用户0001", Flow.text(mine, R.id.user_name));
    }
}
