/*
 * Drives the mine tab's profile screens and checks the backend and UserManager afterwards. The
 * tests edit the nickname, gender and area, reject a blank nickname, upload an avatar handed back
 * as if from the picture picker, decode the personal QR card and log out. Screens started for a
 * result do not return to their caller on their own here, so each result is relayed with
 * Flow.returnResult or receiveResult before the caller acts on it.
 */
package com.briberio.im.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.ZxingUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab: profile (nickname, gender, area, avatar), my QR card, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void nicknameGenderAndAreaAreSavedAndShownOnTheTab() {
        View tab = Flow.mineTab(Flow.PHONE);
        assertEquals("用户0001", ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
        // Flow.PHONE (13800000001) is shown masked down to 138 and the trailing 001.
        assertEquals("手机号：138*****001", ((TextView) tab.findViewById(R.id.user_phone)).getText().toString());

        MineDataActivity data = Flow.tap(tab, R.id.to_data, MineDataActivity.class);
        ChangeNameActivity name = Flow.tap(data, R.id.linear_name, ChangeNameActivity.class);
        Flow.type(name, R.id.str_name, "小明");
        name.getTitleRightView().performClick();
        // The child's result is passed back by hand. Only after that does MineDataActivity save
        // the name, which the next line waits for in the backend.
        Flow.returnResult(data, name);
        TestSupport.until(() -> "小明".equals(Backend.userInfo(Flow.myId()).get("name")));

        data.findViewById(R.id.linear_gender).performClick();
        // Picking 女性 is stored in the backend as gender 2.
        Flow.choose(Flow.dialogRoot(), "女性");
        TestSupport.until(() -> Integer.valueOf(2).equals(Backend.userInfo(Flow.myId()).get("gender")));

        data.findViewById(R.id.linear_area).performClick();
        // The area dialog is confirmed without changing anything, so it stores its initial choice,
        // 北京. It is shown as province and city joined by a dot.
        Flow.tapText(Flow.dialogRoot(), "确定");
        TestSupport.until(() -> "北京".equals(Backend.userInfo(Flow.myId()).get("province")));
        assertEquals("北京 · 北京", Flow.text(data, R.id.user_area));

        // The tab behind redraws from the refreshed user.
        View shown = tab;
        // The mine tab redraws the name once the user is refreshed.
        TestSupport.until(() -> "小明".equals(((TextView) shown.findViewById(R.id.user_name)).getText().toString()));
    }

    @Test
    public void emptyNicknameIsRefused() {
        MineDataActivity data = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_data, MineDataActivity.class);
        ChangeNameActivity name = Flow.tap(data, R.id.linear_name, ChangeNameActivity.class);
        // A name of only spaces is refused like an empty one, and the screen stays open.
        Flow.type(name, R.id.str_name, "   ");
        name.getTitleRightView().performClick();
        assertEquals("昵称不能设置为空", Flow.toast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        MineDataActivity data = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_data, MineDataActivity.class);
        ChangePhotoActivity photo = Flow.tap(data, R.id.linear_photo, ChangePhotoActivity.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8×8 PNG is written to the cache, so the picked path points at a readable
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        photo.findViewById(R.id.title_right).performClick();
        Flow.tapText(Flow.dialogRoot(), "从相册选择");
        // The picker's start is found by its request code, 188.
        ShadowActivity.IntentForResult pick = Flow.startedForResult(photo, 188);
        // What the picture picker hands back.
        Shadows.shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Going back sets the result that the next line hands to MainDataActivity's caller screen.
        photo.findViewById(R.id.title_back).performClick();
        Flow.returnResult(data, photo);
        // The upload is done once the stored avatar points at Backend.FILE_HOST; the next line
        // checks that the local user picked it up too.
        TestSupport.until(() -> String.valueOf(Backend.userInfo(Flow.myId()).get("avatar")).startsWith(Backend.FILE_HOST));
        TestSupport.until(() -> UserManager.getInstance().getAvatar().startsWith(Backend.FILE_HOST));
    }

    @Test
    public void qrCardCarriesMyId() throws Exception {
        MineDataActivity data = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_data, MineDataActivity.class);
        MineTagActivity tag = Flow.tap(data, R.id.linear_tag, MineTagActivity.class);
        TestSupport.until(() -> ((ImageView) tag.findViewById(R.id.tag_image)).getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) ((ImageView) tag.findViewById(R.id.tag_image)).getDrawable()).getBitmap();
        JSONObject json = new JSONObject(ZxingUtils.decryptScanResult(ZxingUtils.decodeImage(code)));
        assertEquals(UserManager.getUserId(), json.getString("id"));
        // The personal card carries type 0, while the payee codes in MineMoneyTest use type 2.
        assertEquals(0, json.getInt("type"));
    }

    @Test
    public void logoutOpensLoginAndForgetsTheUser() {
        View tab = Flow.mineTab(Flow.PHONE);
        tab.findViewById(R.id.exit_login).performClick();
        // Choosing 退出登录 in the bottom menu logs out at once, with no further confirmation.
        Flow.choose(Flow.dialogRoot(), "退出登录");
        assertFalse(UserManager.isLogin());
        // startNext expects LoginActivity to have been started.
        TestSupport.startNext(LoginActivity.class);
    }
}
