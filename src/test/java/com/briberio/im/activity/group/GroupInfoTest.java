package com.briberio.im.activity.group;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.MineTagActivity;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.ZxingUtils;
import com.tencent.GroupsTestIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The group's QR code (from group details) scanned by someone outside the group: group info, then join. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    /**
     * The owner opens the group's QR code; returns the text a scanner reads from it. (Robolectric does not
     * draw the code's pixels through Glide, so the camera's part is done by encoding the screen's content
     * with the app's own encoder and reading it back with its decoder.)
     */
    private static String qrCode(Groups g) {
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(3)"));
        detail.findViewById(R.id.chat_brief).performClick();
        MineTagActivity tag = TestSupport.startNext(MineTagActivity.class);
        assertEquals("无需加好友，扫一扫即可进群", Groups.text(tag, R.id.describe_text));
        assertEquals("用户0001、用户0002、用户0003", Groups.text(tag, R.id.user_name));
        android.content.Intent shown = tag.getIntent();
        String content = "{\"id\":\"" + shown.getStringExtra("id") + "\",\"type\":" + shown.getIntExtra("type", 0) + "}";
        return ZxingUtils.decodeImage(ZxingUtils.createQRCode(tag, content, 500, 500));
    }

    private static GroupInfoActivity scan(String code) {
        MainActivity main = TestSupport.login(Groups.C, Groups.PWD);
        ScanQrCodeUtil.processQrCode(main, code);
        GroupInfoActivity info = TestSupport.startNext(GroupInfoActivity.class);
        TestSupport.until(() -> Groups.text(info, R.id.group_num).equals("（共3人）"));
        return info;
    }

    @Test
    public void strangerScansGroupCodeAndJoins() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupInfoActivity info = scan(qrCode(g));
        assertEquals("用户0001、用户0002、用户0003", Groups.text(info, R.id.group_name));
        info.findViewById(R.id.sure).performClick();
        Groups.waitToast("加入成功");
        TestSupport.until(info::isFinishing);
        assertNotNull(Groups.member(g.groupId, g.c));
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.c) != null);
    }

    @Test
    public void codeStopsWorkingWhenOwnerConfirmsJoins() {
        Groups g = Groups.loginAs(Groups.OWNER);
        String code = qrCode(g);
        GroupManagerActivity manage = Groups.open(GroupManagerActivity.class, "manager", 2, "identify", g.im(), "topChat", "0", "quiet", "0");
        TestSupport.until(() -> Groups.icon(manage, R.id.group_invest) == R.drawable.button_off);
        manage.findViewById(R.id.group_invest).performClick();
        TestSupport.until(() -> Integer.valueOf(1).equals(backend.Backend.groupInfo(g.groupId).get("inviteConfirm")));
        GroupInfoActivity info = scan(code);
        info.findViewById(R.id.sure).performClick();
        assertEquals("群主已开启群聊确认，二维码已停用", Groups.toast());
        assertNull(Groups.member(g.groupId, g.c));
    }
}
