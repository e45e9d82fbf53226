/*
 * Exercises four mine-tab features against the backend prepared in setUp. A collected text opens
 * in full and is removed through a popup menu. The user's own post is praised and deleted. Moment
 * privacy choices persist across new screen instances and reach the backend. The level page shows
 * its rules. setUp registers the Flow user and one friend and makes them friends, which gives
 * collections a sender and the privacy list a name to select.
 */
package com.briberio.im.activity.mine;

import android.view.View;
import android.widget.ImageView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Collections, my moments, moment privacy and the level rules. */
@RunWith(RobolectricTestRunner.class)
public class MineContentTest {
    /**
     * Id of the friend registered in setUp. It is used as the sender of the collected item and as
     * the contact the moments are hidden from.
     */
    private String friend;

    @Before
    public void setUp() {
        TestSupport.backend();
        friend = Backend.register("13900000009", "abc123");
        // The Flow user is registered here and made friends with the friend, so the privacy list
        // has this friend to show.
        Backend.makeFriends(Backend.register(Flow.PHONE, Flow.PWD), friend);
    }

    @Test
    public void collectedTextOpensInFullAndCanBeDeleted() {
        // The item is stored before the tab opens, so the collection list has it on first load.
        Backend.addCollect(Flow.myId(), "m1", 0, "明天十点开会", friend);
        MineCollectActivity collect = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_collect, MineCollectActivity.class);
        TestSupport.until(() -> TestSupport.findText(collect.getWindow().getDecorView(), "明天十点开会") != null);
        View row = TestSupport.findText(collect.getWindow().getDecorView(), "明天十点开会");
        // The found text view sits inside the row; its parent holds both the content and
        // more_layout views tapped below.
        row = (View) row.getParent();
        row.findViewById(R.id.content).performClick();
        TextMsgDetailActivity detail = TestSupport.startNext(TextMsgDetailActivity.class);
        assertEquals("明天十点开会", Flow.text(detail, R.id.tv_content));

        // The menu opens as a popup window, not a dialog, so its content is taken from the
        // application's latest popup.
        row.findViewById(R.id.more_layout).performClick();
        TestSupport.settle();
        Flow.tapText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "删除");
        TestSupport.until(() -> TestSupport.findText(collect.getWindow().getDecorView(), "明天十点开会") == null);
    }

    @Test
    public void myMomentsArePraisedAndDeleted() {
        Backend.addPost(Flow.myId(), "今天天气不错");
        Flow.mineTab(Flow.PHONE);
        // The post list is built directly once mineTab has logged the user in.
        MineCircleActivity circle = Robolectric.buildActivity(MineCircleActivity.class).setup().get();
        View root = circle.getWindow().getDecorView();
        TestSupport.until(() -> TestSupport.findText(root, "今天天气不错") != null);
        // After the praise, the liker's name, looked up from the backend, appears under the post.
        root.findViewById(R.id.item_dz).performClick();
        TestSupport.until(() -> TestSupport.findText(root, Backend.userInfo(Flow.myId()).get("name").toString()) != null);

        root.findViewById(R.id.item_del).performClick();
        // Deletion asks for confirmation in a dialog first.
        Flow.dialogRoot().findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(() -> TestSupport.findText(root, "今天天气不错") == null);
        circle.finish();
        // A new instance loads the list again, so its empty view shows the post is gone from the
        // backend and not only from the old list.
        MineCircleActivity again = Robolectric.buildActivity(MineCircleActivity.class).setup().get();
        TestSupport.until(() -> again.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void momentPrivacyIsSavedAndShownAgain() {
        MineSetActivity set = Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_set, MineSetActivity.class);
        SetCircleActivity circle = Flow.tap(set, R.id.set_circle, SetCircleActivity.class);
        ImageView sw = circle.findViewById(R.id.circle_switch);
        TestSupport.until(() -> sw.getDrawable() != null);
        // The drawable's constant state tells which image is shown. Comparing it before and after
        // the tap proves the switch toggled without depending on which image is which.
        Object on = sw.getDrawable().getConstantState();
        sw.performClick();
        TestSupport.until(() -> sw.getDrawable().getConstantState() != on);

        CircleRangeActivity range = Flow.tap(circle, R.id.circle_to_range, CircleRangeActivity.class);
        range.findViewById(R.id.range_half).performClick();
        TestSupport.settle();
        // A second instance reads the saved choice back: the half image is set and the all image
        // stays empty.
        CircleRangeActivity range2 = Robolectric.buildActivity(CircleRangeActivity.class).setup().get();
        TestSupport.until(() -> ((ImageView) range2.findViewById(R.id.image_half)).getDrawable() != null);
        assertNull(((ImageView) range2.findViewById(R.id.image_all)).getDrawable());

        CircleSetActivity hide = Flow.tap(circle, R.id.circle_to_me, CircleSetActivity.class);
        String name = Backend.userInfo(friend).get("name").toString();
        TestSupport.until(() -> TestSupport.findText(hide.getWindow().getDecorView(), name) != null);
        View row = TestSupport.findText(hide.getWindow().getDecorView(), name);
        ((View) row.getParent()).findViewById(R.id.content).performClick();
        // The title's right button saves the selection and finishes the screen; the backend then
        // reports the user's moments hidden from the friend.
        hide.getTitleRightView().performClick();
        TestSupport.until(hide::isFinishing);
        assertTrue(Backend.hiddenFrom(Flow.myId(), friend));
    }

    @Test
    public void levelRulesAreShown() {
        MineLevelActivity level = Robolectric.buildActivity(MineLevelActivity.class).setup().get();
        assertTrue(Flow.text(level, R.id.level_str1).contains("长达8小时"));
        assertTrue(Flow.text(level, R.id.level_str4).contains("皇冠"));
    }
}
