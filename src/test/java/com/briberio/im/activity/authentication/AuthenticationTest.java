/*
 * Walks real-name verification through its screens against the test backend: the status page, a
 * policy dialog, name and ID number, bank card, bank phone and SMS code, then a pay password, and
 * finally checks the backend's record. Other tests use a wallet user that is already verified to
 * check the masked info page and the ways to cancel verification. They enter wrong input first, so
 * that a refusal is shown to leave the backend unchanged. Each screen is reached by tapping in the
 * previous one and then starting the intent that tap recorded.
 */
package com.briberio.im.activity.authentication;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real-name verification: the whole flow, its info page, and cancelling it by pay password, ID or phone. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void verificationRunsFromStatusToSuccessAndUnlocksTheWallet() {
        View tab = Flow.mineTab(Flow.PHONE);
        tab.findViewById(R.id.to_wallet).performClick();
        // Before verification the wallet refuses to open and shows this toast, asking for
        // real-name verification first.
        Flow.waitToast("请先完成实名认证");
        AuthenticationStatusActivity status = Flow.tap(tab, R.id.to_authentication, AuthenticationStatusActivity.class);
        assertEquals("立即认证", Flow.text(status, R.id.commit_textView));
        status.findViewById(R.id.commit_textView).performClick();
        View policy = Flow.dialogRoot();
        NestedScrollView scroll = policy.findViewById(R.id.scrollView);
        // Scrolls past the end on purpose; NestedScrollView clamps scrollTo to its range, so this
        // lands on the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.settle();
        policy.findViewById(R.id.agree_textView).performClick();
        TestSupport.settle();

        AuthenticationBankCardActivity id = TestSupport.startNext(AuthenticationBankCardActivity.class);
        Flow.type(id, R.id.card_name, "李四");
        // Seventeen digits, one short of an 18-digit ID number, so the screen refuses it and stays
        // open.
        Flow.type(id, R.id.id_card_number, "11010119900307123");
        id.findViewById(R.id.sure).performClick();
        Flow.waitToast("身份证号不正确");
        Flow.type(id, R.id.id_card_number, "110101199003071234");
        id.findViewById(R.id.sure).performClick();
        // The next screen starts only after an asynchronous step, so the test waits for its
        // intent.
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        AuthenticationCardNewActivity card = TestSupport.startNext(AuthenticationCardNewActivity.class);
        Flow.type(card, R.id.bank_card, "6222020200112233445");
        card.findViewById(R.id.sure).performClick();
        TestSupport.until(card::isFinishing);
        AuthenticationBankNamePhoneActivity phone = TestSupport.startNext(AuthenticationBankNamePhoneActivity.class);
        // The bank name is filled in from the card number entered on the previous screen.
        assertEquals("中国工商银行", Flow.text(phone, R.id.bank_name));
        Flow.type(phone, R.id.bank_phone, "13800000001");
        phone.findViewById(R.id.sure).performClick();
        TestSupport.until(phone::isFinishing);
        AuthenticationBankPhoneActivity code = TestSupport.startNext(AuthenticationBankPhoneActivity.class);
        // The code the backend recorded for this phone.
        Flow.type(code, R.id.bank_sms_code, Backend.lastSmsCode("13800000001"));
        code.findViewById(R.id.sure).performClick();
        AuthenticationBankPasswordActivity pwd = TestSupport.startNext(AuthenticationBankPasswordActivity.class);
        Flow.pause();
        Flow.type(pwd, R.id.pwd, Flow.PAY);
        TestSupport.until(pwd::isFinishing);
        AuthenticationStatusActivity done = TestSupport.startNext(AuthenticationStatusActivity.class);
        assertEquals("实名认证成功", Flow.text(done, R.id.state_textView));
        // Both the verified flag and the pay password typed during the flow are now on the
        // backend.
        assertTrue(Backend.realNamed(Flow.myId()));
        assertEquals(Flow.PAY, Backend.payPassword(Flow.myId()));

        // The wallet opens now: verified, and the pay password was set in the flow.
        tab.findViewById(R.id.to_wallet).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        TestSupport.startNext(com.briberio.im.activity.wallet.MineWalletActivity.class);
    }

    private AuthenticationInfoActivity info() {
        View tab = Flow.walletUser(0);
        return Flow.tap(tab, R.id.to_authentication, AuthenticationInfoActivity.class);
    }

    @Test
    public void infoPageMasksNameAndId() {
        AuthenticationInfoActivity info = info();
        // Only the first character of the name stays, and the 18-character ID keeps its first and
        // last characters with 16 stars between.
        assertEquals("张*", Flow.text(info, R.id.card_name));
        assertEquals("1****************4", Flow.text(info, R.id.id_number));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 20);
        // The expiry shown is today plus 20 years in year/month/day form, so the expected text is
        // computed when the test runs.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(c.getTime()), Flow.text(info, R.id.id_time));
    }

    @Test
    public void cancelByPayPasswordRefusesAWrongOne() {
        AuthenticationInfoActivity info = info();
        info.getTitleRightView().performClick();
        // The title's right button opens a dialog, and its option 注销实名 starts the cancel notice.
        Flow.choose(Flow.dialogRoot(), "注销实名");
        AuthenticationNoticeActivity notice = TestSupport.startNext(AuthenticationNoticeActivity.class);
        AuthenticationCancelPasswordActivity pwd = Flow.tap(notice, R.id.cancel_next_textView, AuthenticationCancelPasswordActivity.class);
        Flow.pause();
        Flow.type(pwd, R.id.pwd, "000000");
        // A wrong pay password leaves verification in place.
        Flow.waitToast("支付密码不正确");
        assertTrue(Backend.realNamed(Flow.myId()));
        Flow.pause();
        Flow.type(pwd, R.id.pwd, Flow.PAY);
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        AuthenticationCancelStateActivity state = TestSupport.startNext(AuthenticationCancelStateActivity.class);
        assertFalse(Backend.realNamed(Flow.myId()));
        state.findViewById(R.id.confirm_textView).performClick();
    }

    @Test
    public void cancelByIdOrPhone() {
        info();
        // info() is called only for its set-up; the cancel-way screen is then started directly.
        AuthenticationCancelWayActivity way = Robolectric.buildActivity(AuthenticationCancelWayActivity.class).setup().get();
        AuthenticationCancelIdCardActivity byId = Flow.tap(way, R.id.way_id_card_layout, AuthenticationCancelIdCardActivity.class);
        Flow.type(byId, R.id.card_name, "张三");
        // This ID ends in 5, while the masked info page shows that the stored one ends in 4, so
        // the backend refuses it.
        Flow.type(byId, R.id.card_number, "110101199003071235");
        byId.findViewById(R.id.sure).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        AuthenticationCancelStateActivity failed = TestSupport.startNext(AuthenticationCancelStateActivity.class);
        assertEquals("身份信息不正确", Flow.text(failed, R.id.cancel_reason_textView));
        assertTrue(Backend.realNamed(Flow.myId()));

        AuthenticationCancelPhoneActivity byPhone = Flow.tap(way, R.id.way_phone_layout, AuthenticationCancelPhoneActivity.class);
        Flow.type(byPhone, R.id.card_name, Flow.PHONE);
        byPhone.findViewById(R.id.code_button).performClick();
        // The code button's request is answered asynchronously, so the test waits for a recorded
        // code before typing it.
        TestSupport.until(() -> Backend.lastSmsCode(Flow.PHONE) != null);
        Flow.type(byPhone, R.id.card_number, Backend.lastSmsCode(Flow.PHONE));
        byPhone.findViewById(R.id.sure).performClick();
        // Success is judged on the backend alone, once the verified flag is cleared.
        TestSupport.until(() -> !Backend.realNamed(Flow.myId()));
    }
}
