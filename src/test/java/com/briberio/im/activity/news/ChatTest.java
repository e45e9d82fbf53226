package com.briberio.im.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** A logs in with B's "你好" waiting and taps that conversation. */
    static ChatActivity openChatWithB(String[] ids) {
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.C2C, NewsSupport.im(ids[0]), "你好");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        NewsSupport.waitRow(list, "你好").findViewById(R.id.content).performClick();
        ChatActivity chat = TestSupport.startNext(ChatActivity.class);
        ListView messages = chat.findViewById(R.id.list);
        NewsSupport.waitListRow(messages, "你好");
        return chat;
    }

    @Test
    public void sendTextShowsInChatAndReachesPeer() {
        String[] ids = NewsSupport.twoUsers(true);
        ChatActivity chat = openChatWithB(ids);
        EditText input = chat.findViewById(R.id.input);
        input.setText("晚上一起吃饭");
        chat.findViewById(R.id.btn_send).performClick();
        ListView messages = chat.findViewById(R.id.list);
        assertNotNull(NewsSupport.waitListRow(messages, "晚上一起吃饭"));
        chat.finish();
        MainActivity mainB = NewsSupport.login(NewsSupport.PHONE_B);
        NewsSupport.waitRow(mainB.findViewById(R.id.recyclerView), "晚上一起吃饭");
    }
}
