/*
 * Robolectric tests that reach the shop's web pages and send a location through ChatActivity.
 * Chats are built directly by chat(), which fills the identify, type, name and photo extras. The
 * first test injects a custom IM message with FindTestIM and follows its goods link. The second
 * picks a place in LocationSendActivity, returns it to the chat and opens the sent message in
 * LocationMapActivity. Web pages are checked by the last URL the shadow WebView under an activity
 * recorded.
 */
package com.briberio.im.activity.find;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PlaceStore;
import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.ShopActivity;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.shop.ShopGoodsActivity;
import com.briberio.im.basic.UserManager;
import com.tencent.FindTestIM;
import com.tencent.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop pages and a goods message in a chat; a location sent from a chat and viewed. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndLocationTest {
    /**
     * Prefix joined to a backend user id to form that user's chat identity, as in chat(UP +
     * friend, ...).
     */
    private static final String UP = "tj_user_jiuzumao_customer_pro_v1_";

    @Before
    public void setUp() {
        // A fresh backend and an empty place store mean each test sees only the places it adds.
        TestSupport.backend();
        PlaceStore.clear();
    }

    /** The URL the (X5) web view under root loaded last. */
    private static String loaded(View root) {
        // Find.find searches depth-first and returns the first WebView it meets.
        WebView web = Find.find(root, WebView.class);
        if (web == null) throw new AssertionError("no web view under " + root);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static ChatActivity chat(String identify, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("name", name);
        intent.putExtra("photo", "");
        // setup takes the activity through create, start and resume; settle then lets its startup
        // work finish before the caller looks.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestSupport.settle();
        return chat;
    }

    @Test
    public void shopFromMineThenGoodsFromAChat() {
        MainActivity main = TestSupport.login(Find.ME, Find.PWD);
        main.findViewById(R.id.tab_mine).performClick();
        TestSupport.settle();
        main.findViewById(R.id.to_order).performClick();
        ShopActivity shop = TestSupport.startNext(ShopActivity.class);
        TestSupport.until(() -> loaded(Find.root(shop)) != null);
        assertEquals("http://shop.example/", loaded(Find.root(shop)));

        FindTestIM.sendCustom("shop", UserManager.getIdentify(), "{\"userAction\":40,\"actionParam\":{\"name\":\"保温杯\","
                + "\"price\":\"¥39\",\"image\":\"\",\"description\":\"500ml\",\"url\":\"goods/7\"}}", "[商品]");
        // The chat name given here becomes the goods page's title, as the title_name assertion
        // checks.
        ChatActivity chat = chat("shop", "今日特惠");
        ListView messages = chat.findViewById(R.id.list);
        // listRow builds every row from the adapter anew, so the poll sees the message as soon as
        // the adapter holds it.
        TestSupport.until(() -> Find.listRow(messages, "保温杯") != null);
        View row = Find.listRow(messages, "保温杯");
        assertNotNull(TestSupport.findText(row, "¥39"));
        Find.tap(row, "保温杯");
        ShopGoodsActivity goods = TestSupport.startNext(ShopGoodsActivity.class);
        assertEquals("今日特惠", ((TextView) goods.findViewById(R.id.title_name)).getText().toString());
        TestSupport.until(() -> loaded(Find.root(goods)) != null);
        assertEquals("http://shop.example/goods/7", loaded(Find.root(goods)));
    }

    @Test
    public void sendALocationFromAChatThenViewIt() {
        String me = Backend.register(Find.ME, Find.PWD), friend = Backend.register(Find.FRIEND, Find.PWD);
        Backend.makeFriends(me, friend);
        // Three places: 春熙路 right next to the fix, and two sharing one coordinate. The picker is
        // expected to list all three, with 太古里 at index 2.
        PlaceStore.add("春熙路", "锦江区春熙路", "成都市", 30.6546, 104.0811);
        PlaceStore.add("方所书店", "锦江区中纱帽街8号", "成都市", 30.6530, 104.0833); // in the same building
        PlaceStore.add("太古里", "锦江区中纱帽街", "成都市", 30.6530, 104.0833);
        // A last network fix at 30.6547, 104.0812, with both location permissions granted, gives
        // the place search its position.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.6547);
        here.setLongitude(104.0812);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        TestSupport.login(Find.ME, Find.PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        View root = Find.root(chat);
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.until(() -> chat.findViewById(R.id.chat_more_recycler) != null);
        RecyclerView more = chat.findViewById(R.id.chat_more_recycler);
        // rows(more, true) lays the more-panel out with room for every tile, so the fifth tile
        // (index 4), the one showing 位置, exists as a view.
        Find.tap(Find.rows(more, true).get(4), "位置");
        LocationSendActivity pick = TestSupport.startNext(LocationSendActivity.class);
        RecyclerView near = pick.findViewById(R.id.recyclerView);
        // Waits both for the adapter to be set and for it to list the three seeded places.
        TestSupport.until(() -> near.getAdapter() != null && near.getAdapter().getItemCount() == 3);
        Find.tap(Find.rows(near, true).get(2), "太古里");
        TestSupport.settle(); // the map settles on the tapped place
        pick.findViewById(R.id.title_send).performClick();
        TestSupport.until(pick::isFinishing);
        // Hands LocationSendActivity's result back to the chat, which then sends the location
        // message.
        Find.returnResult(chat, pick);

        ListView messages = chat.findViewById(R.id.list);
        TestSupport.until(() -> Find.listRow(messages, "太古里") != null);
        Find.tap(Find.listRow(messages, "太古里"), "太古里");
        LocationMapActivity map = TestSupport.startNext(LocationMapActivity.class);
        // The map page shows the sent place's name and street and receives its latitude as an
        // intent extra, compared within 1e-9.
        assertEquals("太古里", ((TextView) map.findViewById(R.id.address_textView)).getText().toString());
        assertEquals("锦江区中纱帽街", ((TextView) map.findViewById(R.id.street_textView)).getText().toString());
        assertEquals(30.6530, map.getIntent().getDoubleExtra("latitude", 0), 1e-9);
    }
}
