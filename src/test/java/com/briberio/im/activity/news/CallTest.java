package com.briberio.im.activity.news;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 1:1 voice/video calls started from a chat's more panel. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    static final String ME = "13800000001", FRIEND = "13800000002", PWD = "abc12345";
    static final String UP = "tj_user_jiuzumao_customer_pro_v1_";

    @Before
    public void setUp() {
        TestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    static ChatActivity chat(String identify, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("name", name);
        intent.putExtra("photo", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestSupport.settle();
        return chat;
    }

    static void more(ChatActivity chat, String entry) {
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.until(() -> chat.findViewById(R.id.chat_more_recycler) != null);
        RecyclerView more = chat.findViewById(R.id.chat_more_recycler);
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        more.layout(0, 0, more.getMeasuredWidth(), more.getMeasuredHeight());
        View v = TestSupport.findText(more, entry);
        assertNotNull(entry, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View listRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestSupport.findText(row, text) != null) return row;
        }
        return null;
    }

    @Test
    public void voiceCallStartAndHangUp() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "语音通话");
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        android.widget.TextView state = call.findViewById(R.id.chat_content);
        TestSupport.until(() -> "正在等待对方接受邀请".equals(state.getText().toString()));
        call.findViewById(R.id.chat_cancel).performClick();
        TestSupport.until(call::isFinishing);
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getAdapter().getCount() > 0);
        assertNotNull(listRow(list, "已取消"));
    }

    @Test
    public void incomingVoiceInviteOpensCallScreenAndRefuse() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        com.briberio.im.activity.MainActivity main = TestSupport.login(ME, PWD);
        com.tencent.TIMCustomElem invite = (com.tencent.TIMCustomElem) new com.briberio.im.tencent.model.CustomMessage(
                "1234", 18, "2", UP + me, "").getMessage().getElement(0);
        com.tencent.FindTestIM.sendCustom(UP + friend, UP + me,
                new String(invite.getData(), java.nio.charset.StandardCharsets.UTF_8), "");
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        android.widget.TextView state = call.findViewById(R.id.chat_content);
        org.junit.Assert.assertEquals("邀请你进行语音通话", state.getText().toString());
        call.findViewById(R.id.chat_cancel).performClick();
        TestSupport.until(call::isFinishing);
    }
}
