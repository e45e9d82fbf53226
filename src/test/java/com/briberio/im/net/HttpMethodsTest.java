/*
 * Checks the envelope rules of the app's HTTP layer against the test backend. After login, the
 * stored token lets userInfo return the user. A replaced token makes the call fail with "请重新登录!",
 * log out, post "user_change" on EventBus and finish MainActivity. A business error shows the
 * server's message in a toast and leaves the login in place. The into adapter writes either the
 * value or the error into a one-slot array, which the tests poll with until.
 */
package com.briberio.im.net;

import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The envelope rules of BaseHttpMethods that every call of the app rests on: the session token, 401 and 10000. */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            seen.add(event);
        }
    }

    /**
     * Slot 0 receives either the emitted value or the Throwable, so the callers wait for it to
     * become non-null and then cast to the type they expect.
     */
    private static <T> Observer<T> into(Object[] result) {
        return new Observer<T>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(T t) {
                result[0] = t;
            }

            public void onError(Throwable e) {
                result[0] = e;
            }

            public void onComplete() {
            }
        };
    }

    @Test
    public void sessionTokenFromTheLoginHeaderIsSentAndAnUnknownOneLogsOut() {
        MainActivity main = TestSupport.login("13800000091", "abc123");
        assertFalse(UserManager.getToken().trim().isEmpty());
        Object[] info = {null};
        HttpMethods.getInstance().userInfo(into(info));
        TestSupport.until(() -> info[0] != null);
        assertEquals("13800000091", ((UserInfoEntity) info[0]).getPhone());

        Events events = new Events();
        EventBus.getDefault().register(events);
        // Replaces the stored token with one the backend never issued, so the next call is
        // refused.
        UserManager.saveToken("a-token-the-server-never-gave");
        Object[] refused = {null};
        HttpMethods.getInstance().userInfo(into(refused));
        TestSupport.until(() -> refused[0] != null);
        // The subscriber is unregistered before the assertions, so a failing assert does not leave
        // it on the shared bus.
        EventBus.getDefault().unregister(events);
        assertEquals("请重新登录!", ((Throwable) refused[0]).getMessage());
        assertFalse(UserManager.isLogin());
        assertTrue(events.seen.contains("user_change"));
        TestSupport.until(main::isFinishing);
    }

    @Test
    public void businessErrorShowsTheServersMessageAndKeepsTheLogin() {
        TestSupport.login("13800000101", "abc123");
        // The stranger is registered but never befriended, so deleting them as a friend is a
        // business error rather than a transport failure.
        String stranger = Backend.register("13800000102", "abc123");
        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", stranger));
        HttpMethods.getInstance().friendDelete(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
            }
        });
        // The message is read from the toastText view of the custom toast layout, polling until it
        // shows the server's text.
        TestSupport.until(() -> ShadowToast.getLatestToast() != null
                && "对方不是你的好友".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString()));
        assertTrue(UserManager.isLogin());
    }
}
