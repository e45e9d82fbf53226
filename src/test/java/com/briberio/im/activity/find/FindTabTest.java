/*
 * Robolectric tests of the find tab against a fresh test backend. One test logs in, switches to
 * the find tab, checks its tiles and follows two of them. The other opens FindHotActivity
 * directly, picks a news category, opens an article in WebViewActivity and toggles its collect
 * button. Text that arrives after backend calls is awaited with TestSupport.until rather than
 * asserted at once.
 */
package com.briberio.im.activity.find;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.basic.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The find tab's tiles, and hot news by category opened in the web view with collect. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Before
    public void setUp() {
        // Runs before each test so every test starts from the backend TestSupport sets up, ahead
        // of any login.
        TestSupport.backend();
    }

    @Test
    public void tilesOpenTheirPages() {
        MainActivity main = TestSupport.login(Find.ME, Find.PWD);
        main.findViewById(R.id.tab_find).performClick();
        View root = Find.root(main);
        TestSupport.until(() -> TestSupport.findText(root, "资讯") != null);
        assertNotNull(TestSupport.findText(root, "朋友圈"));
        assertNotNull(TestSupport.findText(root, "购物袋"));
        assertNotNull(TestSupport.findText(root, "商城"));

        Find.tap(root, "购物袋"); // has no page of its own
        // Peeking leaves the started-activity queue unchanged, so the next startNext still finds
        // the activity the 资讯 tile opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Find.tap(root, "资讯");
        WebUrlActivity web = TestSupport.startNext(WebUrlActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // The tile's page is checked through the URL the shadow WebView recorded as last loaded,
        // not by rendering it.
        assertEquals("http://www.app.example/news", shadowOf(view).getLastLoadedUrl());
        assertEquals("资讯", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void hotNewsByCategoryOpensWithCollect() {
        TestSupport.login(Find.ME, Find.PWD);
        // Login has already run above, so the activity built here starts with a logged-in session.
        FindHotActivity hot = Robolectric.buildActivity(FindHotActivity.class).setup().get();
        View root = Find.root(hot);
        TestSupport.until(() -> TestSupport.findText(root, "欢迎使用") != null);
        assertNotNull(TestSupport.findText(root, "推荐"));
        Find.tap(root, "科技");
        TestSupport.until(() -> TestSupport.findText(root, "版本更新说明") != null);

        Find.tap(root, "版本更新说明");
        WebViewActivity page = TestSupport.startNext(WebViewActivity.class);
        View proot = Find.root(page);
        TestSupport.until(() -> "版本更新说明".equals(((TextView) page.findViewById(R.id.item_title)).getText().toString()));
        assertNotNull(TestSupport.findText(proot, "资讯详情"));
        // The same title-right view toggles collecting: the first tap expects 收藏成功 and the second
        // 取消成功, each polled because the toast follows a backend reply.
        page.getTitleRightView().performClick();
        TestSupport.until(() -> "收藏成功".equals(Find.toast()));
        page.getTitleRightView().performClick();
        TestSupport.until(() -> "取消成功".equals(Find.toast()));
    }
}
