package cn.solvitia.file;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.Utils;
import com.tencent.FilesIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** What the file, recorder, scanner and download tests share: users A and B, the chat, files, taps. */
public final class Files {

    public static final String A = "13800000011", B = "13800000012", PWD = "abc123";

    private Files() {
    }

    /**
     * A fresh backend (and EventBus) and IM; A and B registered as friends. Returns their ids (A, B).
     * (FileProvider's static cache keeps the storage roots of an earlier test in this JVM: emptied.)
     */
    public static String[] users() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestSupport.backend();
        UserManager.logout();
        String a = Backend.register(A, PWD), b = Backend.register(B, PWD);
        Backend.makeFriends(a, b);
        return new String[]{a, b};
    }

    public static String im(String userId) {
        return Utils.getTencentUserId(userId);
    }

    /** A logs in and opens the chat with B, as the friend's page ("发消息") does. */
    public static ChatActivity chatWith(String b) {
        TestSupport.login(A, PWD);
        Intent intent = new Intent().putExtra("identify", im(b)).putExtra("type", TIMConversationType.C2C).putExtra("name", "B");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Opens the chat's "+" panel and taps one of its entries. */
    public static void more(ChatActivity chat, String entry) {
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        tap(chat.findViewById(R.id.morePanel), entry);
    }

    /** A file of the given size on the device's storage (folder Download). */
    public static File file(String name, long size) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File f = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** Taps the text (the nearest clickable view holding it) once it shows under root. */
    public static void tap(View root, String text) {
        TextView[] found = new TextView[1];
        TestSupport.until(() -> (found[0] = TestSupport.findText(root, text)) != null);
        View v = found[0];
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap at " + text);
        v.performClick();
        TestSupport.settle();
    }

    /** Waits until the text shows under root. */
    public static TextView waitText(View root, String text) {
        TextView[] found = new TextView[1];
        TestSupport.until(() -> (found[0] = TestSupport.findText(root, text)) != null);
        return found[0];
    }

    /** Text of the last toast (plain, or the app's ZZToast view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView text = t.getView() == null ? null : t.getView().findViewById(R.id.toastText);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** The messages the IM keeps in the conversation of the logged-in user with {@code peer}, oldest first. */
    public static List<TIMMessage> kept(String peer) {
        List<TIMMessage> out = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                for (TIMMessage m : msgs) out.add(0, m);
            }
        });
        TestSupport.settle();
        return out;
    }
}
