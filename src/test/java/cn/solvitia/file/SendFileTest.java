package cn.solvitia.file;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.utils.Utils;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMFileElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.solvitia.file.ui.selector.FileSelectorMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sending a file from a chat through the file selector. */
@RunWith(RobolectricTestRunner.class)
public class SendFileTest {

    @Test
    public void pickLocalFileAndSendItIntoTheChat() throws IOException {
        TestSupport.backend();
        String friendId = Backend.register("13800000012", "abc123");
        String meId = Backend.register("13800000011", "abc123");
        Backend.makeFriends(meId, friendId);
        TestSupport.login("13800000011", "abc123");
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File pdf = new File(dir, "report.pdf");
        try (FileWriter w = new FileWriter(pdf)) {
            w.write("pdf");
        }

        String peer = Utils.getTencentUserId(friendId);
        Intent intent = new Intent().putExtra("identify", peer).putExtra("type", TIMConversationType.C2C).putExtra("name", "friend");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        View fileItem = TestSupport.findText(chat.getWindow().getDecorView(), "文件");
        ((View) fileItem.getParent()).performClick();

        FileSelectorMainActivity selector = TestSupport.startNext(FileSelectorMainActivity.class);
        TestSupport.settle();
        selector.findViewById(R.id.top_rg_local).performClick();
        TestSupport.settle();
        dump(selector.getWindow().getDecorView(), "");
        TestSupport.until(() -> visibleList(selector.getWindow().getDecorView()) != null
                && visibleList(selector.getWindow().getDecorView()).getChildCount() > 0);
        visibleList(selector.getWindow().getDecorView()).getChildAt(0).performClick();
        selector.findViewById(R.id.tv_send).performClick();
        assertTrue(selector.isFinishing());

        List<TIMMessage> history = new ArrayList<>();
        TestSupport.until(() -> {
            history.clear();
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> msgs) {
                    history.addAll(msgs);
                }
            });
            return !history.isEmpty();
        });
        TIMMessage sent = history.get(0);
        assertEquals(TIMElemType.File, sent.getElement(0).getType());
        assertEquals("report.pdf", ((TIMFileElem) sent.getElement(0)).getFileName());
    }

    static void dump(View v, String ind) {
        if (v instanceof RecyclerView) System.out.println(ind + "RV id=" + v.getId() + " shown=" + v.isShown() + " children=" + ((RecyclerView) v).getChildCount() + " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) + " h=" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    private static RecyclerView visibleList(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView && view.getId() == R.id.rlv_file_list) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
