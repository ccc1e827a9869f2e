/*
 * Covers recharging and the recharge records. PayService.setPaid decides whether the next payment
 * counts as paid. It is static state, so unpaid resets it after every test and no test's paid flag
 * carries into the next. This user starts with a balance of 100.00 and two records. The paid test
 * checks that both grow by its own recharge, and the unpaid test checks that neither moves.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braneza.ship.android.respository.RepositoryImpl;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.braneza.ship.android.ui.activity.RechargeActivity;
import com.braneza.ship.android.ui.activity.RechargeRecordActivity;
import com.braneza.ship.pay.PayService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge and recharge records. */
public class RechargeTest extends AppTestBase {

    @After
    public void unpaid() {
        PayService.setPaid(false);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Fills the amount, picks the payment type by its radio id, then clicks recharge; a test that
     * needs the order's answer must wait after this call.
     */
    private static void recharge(RechargeActivity activity, String money, int payType) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(money);
        ((RadioGroup) activity.findViewById(R.id.rg_pay_type)).check(payType);
        activity.findViewById(R.id.bt_recharge).performClick();
    }

    /** The screen a row of the me tab opens. */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) {
        // Clicks the row and builds the screen from the intent the row started, so the screen gets
        // whatever extras the row set.
        main.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView records(RechargeRecordActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.rv_record);
        // Counts child views that have been laid out, not adapter items, so the rows must really
        // be on screen.
        waitUntil(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void aPaidRechargeRaisesTheBalanceOnMeAndTopsTheRecords() {
        signIn("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) main.get().findViewById(R.id.menu_group)).check(R.id.menu_me);
        RechargeActivity activity = open(main.get(), R.id.rll_recharge, RechargeActivity.class);
        assertEquals("Balance: 100.00", text(activity, R.id.tv_balance));

        PayService.setPaid(true);
        // 25.5 added to 100.00 gives 125.50, shown with two decimals here and as 125.5 on the me
        // tab.
        recharge(activity, "25.5", R.id.rb_wechat);
        waitUntil(() -> text(R.string.state_recharge_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Balance: 125.50", text(activity, R.id.tv_balance));
        // An emptied amount field shows the form was reset after success.
        assertEquals("", text(activity, R.id.et_money));
        // The me tab is read again only after the main screen is paused and resumed.
        main.pause().resume();
        assertEquals("125.5", text(main.get(), R.id.my_center_account));

        // There are three rows now, the two earlier records plus this one, which comes first as
        // the newest.
        View row = records(open(main.get(), R.id.rll_record, RechargeRecordActivity.class), 3).getChildAt(0);
        assertEquals("WeChat Pay", text(row, R.id.item_pay_type));
        assertEquals("25.50", text(row, R.id.item_pay_money));
        // Only the date is compared, because the time of day can change between the click and this
        // check.
        assertTrue(text(row, R.id.item_pay_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void recordsListEachRechargeWithTypeTimeAndMoneyNewestFirst() {
        signIn("13800000001", "123456");
        RecyclerView list = records(Robolectric.buildActivity(RechargeRecordActivity.class).setup().get(), 2);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // 86400000 is one day in milliseconds, so the two records are dated 10 and 40 days back.
        String[][] expected = {{"WeChat Pay", "50.00", day.format(new Date(System.currentTimeMillis() - 10 * 86400000L))},
                {"Alipay", "100.00", day.format(new Date(System.currentTimeMillis() - 40 * 86400000L))}};
        for (int i = 0; i < expected.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.item_pay_type));
            assertEquals(expected[i][1], text(row, R.id.item_pay_money));
            // The date must be followed by a space and an hh:mm time; the time's format is checked
            // but not its value.
            assertTrue(text(row, R.id.item_pay_time).matches(expected[i][2] + " \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void anUnpaidRechargeTellsTheUserAndChangesNothing() {
        signIn("13800000001", "123456");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        recharge(activity, "30", R.id.rb_alipay);
        waitUntil(() -> text(R.string.state_pay_unpaid).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Balance: 100.00", text(activity, R.id.tv_balance));
        RepositoryImpl repository = RepositoryImpl.getInstance(activity);
        // Read from the repository rather than the screen, showing the stored balance and the
        // record count did not change.
        assertEquals(100f, repository.getUserInfo().toBlocking().first().getData().getBalance(), 0.001);
        assertEquals(2, repository.getRechareRecordList(0).toBlocking().first().getData().size());
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnyOrder() {
        signIn("13800000001", "123456");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        PayService.setPaid(true);
        // Payment is set to succeed, so only the empty amount can cause the refusal.
        recharge(activity, "", R.id.rb_alipay);
        assertEquals(text(R.string.state_input_money), ShadowToast.getTextOfLatestToast());
        // No dialog at all means no order or progress dialog was started.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
