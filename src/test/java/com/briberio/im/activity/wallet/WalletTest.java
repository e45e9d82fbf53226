/*
 * Exercises the wallet screens end to end against the test backend, from the home balance through
 * top-up, withdrawal, bills and order detail. The wallet helper builds a user with a given balance
 * through Flow.walletUser and opens the wallet home, and PayPasswordTest uses it as well. tapRow
 * clicks RecyclerView items by their text, and topUp100ByCard drives the pay dialog as a user
 * would. The tests check limit toasts and the backend balance after money moves. They also check
 * that a resumed withdraw screen picks up a new card, that bills filter through a popup and a
 * month picker, and that ChangeDetailFragment follows a filter posted on EventBus.
 */
package com.briberio.im.activity.wallet;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet home, balance, top-up by bank card, withdraw with limits and fee, bills and order detail. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Waits for the wallet intent to be queued before starting it, so startNext has an intent to
     * launch.
     */
    static MineWalletActivity wallet(double balance) {
        View tab = Flow.walletUser(balance);
        tab.findViewById(R.id.to_wallet).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        return TestSupport.startNext(MineWalletActivity.class);
    }

    /** Taps the row (list item) that shows the text. */
    static void tapRow(View root, String text) {
        TestSupport.until(() -> TestSupport.findText(root, text) != null);
        View v = TestSupport.findText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
        TestSupport.settle();
    }

    @Test
    public void balanceShowsOnWalletHomeAndChange() {
        // A balance of 88.5 is shown with two decimals, as "¥88.50", on both the home screen and
        // the balance screen.
        MineWalletActivity home = wallet(88.5);
        Flow.waitText(home, R.id.wallet_money, "¥88.50");
        WalletLeftActivity left = Flow.tap(home, R.id.wallet_money, WalletLeftActivity.class);
        Flow.waitText(left, R.id.wallet_money, "¥88.50");
        // The balance screen's title-right view opens the bill list.
        left.getTitleRightView().performClick();
        TestSupport.startNext(WalletDetailActivity.class);
    }

    @Test
    public void topUpByBankCardRaisesTheBalance() {
        WalletLeftActivity left = Flow.tap(wallet(10), R.id.wallet_money, WalletLeftActivity.class);
        WalletInActivity in = Flow.tap(left, R.id.wallet_in, WalletInActivity.class);
        // 20001 is one over the single top-up limit of 20000, and 0 checks the lower bound; both
        // toasts are synchronous.
        Flow.type(in, R.id.wallet_out, "20001");
        in.findViewById(R.id.wallet_sure).performClick();
        assertEquals("单笔充值金额不超过20000元", Flow.toast());
        Flow.type(in, R.id.wallet_out, "0");
        in.findViewById(R.id.wallet_sure).performClick();
        assertEquals("充值金额必须大于0", Flow.toast());

        topUp100ByCard(in);
        // A starting balance of 10 plus the top-up of 100 gives 110, compared with a 0.001 delta
        // because the balance is a double.
        assertEquals(110, Backend.balance(Flow.myId()), 0.001);
    }

    /** Tops up 100 from the bank card through the pay dialog, as a person would, until the screen closes. */
    private static void topUp100ByCard(WalletInActivity in) {
        Flow.type(in, R.id.wallet_out, "100");
        in.findViewById(R.id.wallet_sure).performClick();
        TestSupport.settle();
        // The pay dialog is a DialogFragment tagged "密码" on the activity's support fragment
        // manager, and its window's decor view is searched for the controls.
        Dialog pay = ((androidx.fragment.app.DialogFragment) in.getSupportFragmentManager().findFragmentByTag("密码")).getDialog();
        View root = pay.getWindow().getDecorView();
        // pay_layout opens the list of payment ways, and picking the card row makes
        // pay_way_textView show the bank name.
        root.findViewById(R.id.pay_layout).performClick();
        TestSupport.settle();
        tapRow(root, "中国工商银行（3445）");
        TestSupport.until(() -> Flow.text(root, R.id.pay_way_textView).startsWith("中国工商银行"));
        root.findViewById(R.id.pay_textView).performClick();
        TestSupport.settle();
        View keys = root.findViewById(R.id.password_grid_layout);
        // Flow.pause() runs before every digit that equals the sixth one. So it runs at least
        // before the last key, and also earlier if a prior digit repeats that value.
        for (char c : Flow.PAY.toCharArray()) {
            if (c == Flow.PAY.charAt(5)) Flow.pause();
            TestSupport.findText(keys, String.valueOf(c)).performClick();
        }
        // The top-up screen finishes once the payment is accepted, which is the signal that the
        // balance has changed.
        TestSupport.until(in::isFinishing);
    }

    @Test
    public void topUpWorksWhereTheDecimalSeparatorIsAComma() {
        // The German locale uses a comma as its decimal separator, and the same top-up of 100 must
        // still give 110. The old default is restored in finally so later tests are not affected.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            WalletLeftActivity left = Flow.tap(wallet(10), R.id.wallet_money, WalletLeftActivity.class);
            WalletInActivity in = Flow.tap(left, R.id.wallet_in, WalletInActivity.class);
            topUp100ByCard(in);
            assertEquals(110, Backend.balance(Flow.myId()), 0.001);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void withdrawShowsACardAddedWhileAway() {
        MineWalletActivity home = wallet(500);
        String me = Flow.myId();
        // Posts api/user/bankCards with type "1" and linkId set to each id from api/bank/bankList,
        // before the withdraw screen opens.
        for (Object card : (java.util.List<?>) Backend.call(me, "api/bank/bankList"))
            Backend.call(me, "api/user/bankCards", "type", "1", "linkId", String.valueOf(((java.util.Map<?, ?>) card).get("id")));
        home.findViewById(R.id.wallet_out).performClick();
        TestSupport.settle();
        org.robolectric.android.controller.ActivityController<WalletOutActivity> screen =
                org.robolectric.Robolectric.buildActivity(WalletOutActivity.class, Flow.nextIntent()).setup();
        WalletOutActivity out = screen.get();
        Flow.waitText(out, R.id.name_textView, "添加银行卡账号");
        // The card is added while the screen is open, and pause().resume() makes the screen reload
        // and show the card ending in 3445.
        Backend.setRealName(me, "张三", "110101199003071234", "6222020200112233445");
        screen.pause().resume();
        Flow.waitText(out, R.id.name_textView, "中国工商银行（3445）");
    }

    @Test
    public void withdrawChecksLimitsAndTakesTheFee() {
        WalletOutActivity out = Flow.tap(wallet(500), R.id.wallet_out, WalletOutActivity.class);
        Flow.waitText(out, R.id.name_textView, "中国工商银行（3445）");
        Flow.waitText(out, R.id.wallet_money, "可提现金额：500.00元");
        // The remaining-count text arrives asynchronously, so the test polls for exact equality
        // instead of asserting at once.
        TestSupport.until(() -> Flow.text(out, R.id.left_count).equals("剩余提现次数：3次"));
        // 600 is more than the 500 balance, and 0.5 is below the minimum of 1.00; each toast is
        // checked immediately after its click.
        Flow.type(out, R.id.wallet_out, "600");
        out.findViewById(R.id.wallet_sure).performClick();
        assertEquals("可提现金额不足", Flow.toast());
        Flow.type(out, R.id.wallet_out, "0.5");
        out.findViewById(R.id.wallet_sure).performClick();
        assertEquals("提现金额最低1.00元", Flow.toast());

        Flow.type(out, R.id.wallet_out, "100");
        // The fee is shown while typing: 0.10 on 100. Together they take 100.10, leaving 500 −
        // 100.10 = 399.90, which is the balance asserted below.
        assertEquals("提现费用：0.10", Flow.text(out, R.id.fee));
        out.findViewById(R.id.wallet_sure).performClick();
        // Flow.payPassword types Flow.PAY into the latest dialog, the password prompt opened by
        // wallet_sure.
        Flow.payPassword(TestSupport.latestDialog(), Flow.PAY);
        Flow.waitToast("提现申请已提交");
        assertEquals(399.9, Backend.balance(Flow.myId()), 0.001);

        out.getTitleRightView().performClick();
        TestSupport.startNext(WithdrawRecordActivity.class);
    }

    @Test
    public void billsFilterByTypeAndMonthAndOpenTheOrder() {
        MineWalletActivity home = wallet(0);
        // The recharge is made in the backend after the home screen is open, and the bill list
        // shows it when it loads.
        Backend.recharge(Flow.myId(), 50);
        WalletDetailActivity bills = Flow.tap(home, R.id.to_trade_record, WalletDetailActivity.class);
        View root = bills.getWindow().getDecorView();
        TestSupport.until(() -> TestSupport.findText(root, "充值-中国工商银行") != null);
        // The month summary for that single recharge reads 0.00 out and 50.00 in.
        assertNotNull(TestSupport.findText(root, "支出¥0.00  收入¥50.00"));

        tapRow(root, "充值-中国工商银行");
        OrderDetailActivity order = TestSupport.startNext(OrderDetailActivity.class);
        assertEquals("充值-中国工商银行", Flow.text(order, R.id.type_textView));
        assertEquals("+50.00", Flow.text(order, R.id.money_textView));
        assertEquals("成功", Flow.text(order, R.id.result_textView));

        bills.findViewById(R.id.screen_textView).performClick();
        // The filter popup is taken from the application shadow's latest PopupWindow. The second
        // filter below taps in this same content view, so the screen must reuse that popup.
        View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Filtering by "红包" hides the recharge row, and filtering by "充值提现" brings it back.
        tapRow(popup, "红包");
        popup.findViewById(R.id.commit_textView).performClick();
        TestSupport.until(() -> TestSupport.findText(root, "充值-中国工商银行") == null);

        bills.findViewById(R.id.screen_textView).performClick();
        tapRow(popup, "充值提现");
        popup.findViewById(R.id.commit_textView).performClick();
        TestSupport.until(() -> TestSupport.findText(root, "充值-中国工商银行") != null);

        // The month header opens the month picker; last month has no bills.
        ((View) TestSupport.findText(root, "充值¥50.00  提现¥0.00").getParent()).performClick();
        TestSupport.settle();
        View picker = Flow.dialogRoot();
        // Last month comes from the current clock, and Calendar.add rolls the year back. For
        // example, in January it gives December of the year before.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        NumberPicker year = Flow.find(picker, NumberPicker.class);
        year.setValue(last.get(Calendar.YEAR));
        // The month picker is searched inside the second child of the year picker's parent.
        NumberPicker month = Flow.find((View) ((ViewGroup) year.getParent()).getChildAt(1), NumberPicker.class);
        // Calendar months start at 0 and the picker's months at 1, hence the +1; the title uses
        // the same value padded to two digits, so month 3 reads "03".
        month.setValue(last.get(Calendar.MONTH) + 1);
        Flow.tapText(picker, "确定");
        String title = String.format("%d年%02d月", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        TestSupport.until(() -> TestSupport.findText(root, title) != null);
        // Last month holds no bills, so the recharge row must be gone once its title shows.
        assertNull(TestSupport.findText(root, "充值-中国工商银行"));
    }

    @Test
    public void changeDetailListsIncomeAndFollowsThePostedFilter() {
        wallet(0);
        Backend.recharge(Flow.myId(), 50);
        // A plain AppCompatActivity hosts the fragment. commitNow adds it to android.R.id.content
        // synchronously, so getView on the next lines is not null.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ChangeDetailFragment fragment = new ChangeDetailFragment();
        android.os.Bundle args = new android.os.Bundle();
        // TYPE_IN in the "type" argument selects the income list, where the recharge appears.
        args.putInt("type", ChangeDetailFragment.TYPE_IN);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        TestSupport.until(() -> TestSupport.findText(root, "充值-中国工商银行") != null);
        java.util.Map<String, String> filter = new java.util.LinkedHashMap<>();
        filter.put("tradeType", "2");
        // The map with tradeType "2" is posted on the default EventBus, and the fragment reloads
        // with that filter, after which the recharge row disappears.
        org.greenrobot.eventbus.EventBus.getDefault().post(filter);
        TestSupport.until(() -> TestSupport.findText(root, "充值-中国工商银行") == null);
    }
}
