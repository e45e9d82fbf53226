/*
 * Logs in as A, opens the system-news list directly and taps the row 系统通知. It then checks that the
 * started intent targets WebViewActivity and that its "bundle" extra carries a WebEntity whose
 * link id is the title and whose web URL holds the message's HTML body.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.basic.WebViewActivity;
import com.briberio.im.basic.WebEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** System messages (a screen nothing starts): the list, then one message's detail. */
@RunWith(RobolectricTestRunner.class)
public class SystemNewsTest {

    @Test
    public void listThenDetail() {
        NewsSupport.users();
        NewsSupport.login(NewsSupport.PHONE_A);
        SystemNewsListActivity news = Robolectric.buildActivity(SystemNewsListActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        NewsSupport.tap(NewsSupport.waitRow(list, "系统通知"), "系统通知");
        // Inspects the started intent rather than building the web screen.
        Intent detail = NewsSupport.nextStarted();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra("bundle");
        WebEntity web = (WebEntity) bundle.getSerializable("webEntity");
        assertEquals("系统通知", web.getLinkId());
        assertEquals("<p>欢迎注册。</p>", web.getWebUrl());
    }
}
