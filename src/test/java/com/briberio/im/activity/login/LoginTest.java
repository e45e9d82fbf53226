package com.briberio.im.activity.login;

import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.UserManager;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void loginWithPasswordOpensHome() {
        MainActivity main = TestSupport.login("13800000001", "abc123");
        assertTrue(UserManager.isLogin());
        assertEquals(UserManager.getIdentify(), TIMManager.getInstance().getLoginUser());
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
