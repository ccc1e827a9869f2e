/*
 * Drives BillActivity against the seeded bills of the signed-in user. open() signs in and starts
 * the screen, tab() and chooseMonth() act as the user, and waitForTotal/waitForDays poll through
 * waitUntil until the asynchronously loaded figures appear. The controller field holds the one
 * open screen so close() can tear it down, after each test or in the middle of one. The tests pin
 * which tab reloads when a month is chosen, that reopening resets the month while recreation keeps
 * working, and that a refused request leaves a zero chart.
 */
package com.braneza.ship.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.ui.activity.BillActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import static com.braneza.ship.android.RechargeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The month bill (totals and chart) and the day bill, month chosen in the popup. */
public class BillTest extends AppTestBase {

    private ActivityController<BillActivity> controller;

    // each screen is closed for the next test
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private BillActivity open() {
        signIn("13800000001", "123456");
        // setup() runs create, start, resume and visible, which fires the first loads for this
        // month.
        controller = Robolectric.buildActivity(BillActivity.class).setup();
        return controller.get();
    }

    private static void tab(BillActivity activity, int index) {
        // The indicator's first child holds one view per tab; index 0 is the month bill and index
        // 1 the day bill.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabPageIndicator)).getChildAt(0);
        tabs.getChildAt(index).performClick();
    }

    private static void chooseMonth(BillActivity activity, int index) {
        activity.findViewById(R.id.iv_date_range).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The child index picks the month: 0 is this month (pre_0) and 1 the month before (pre_1).
        // Picking one must also dismiss the popup.
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(index).performClick();
        assertTrue(!popup.isShowing());
    }

    private static void waitForTotal(BillActivity activity, String total) {
        waitUntil(() -> text(activity, R.id.value_charge_total).equals(total));
    }

    /** Waits for the day rows, each given as its electricity used. */
    private static RecyclerView waitForDays(BillActivity activity, String... electric) {
        RecyclerView days = activity.findViewById(R.id.rv_day_bill);
        waitUntil(() -> {
            // The child count must match first, so an extra or missing row fails the check instead
            // of being skipped.
            if (days.getChildCount() != electric.length) return false;
            for (int i = 0; i < electric.length; i++) {
                if (!text(days.getChildAt(i), R.id.item_electric).equals(electric[i])) return false;
            }
            return true;
        });
        return days;
    }

    @Test
    public void billShowsTheMonthTotalsTheChartOfSixMonthsAndTheDayRows() {
        BillActivity activity = open();
        assertEquals(text(R.string.pre_0), text(activity, R.id.tv_month));
        // this month: 30.5 kWh at 1.5 and 3 t of water at 5
        waitForTotal(activity, "60.75");
        // 30.5 × 1.5 = 45.75 for electricity and 3 × 5 = 15.0 for water, which add up to the 60.75
        // total awaited above.
        assertEquals("45.75", text(activity, R.id.value_charge_electric));
        assertEquals("15.0", text(activity, R.id.value_charge_water));
        assertEquals("30.5", text(activity, R.id.value_dosage_electric));
        assertEquals("3.0", text(activity, R.id.value_dosage_water));
        ILineDataSet set = ((LineChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        // Entry 0 equals this month's total of 60.75 and entry 1 the 102.5 that month index 1
        // shows, so the chart runs from this month back over five earlier months.
        float[] months = {60.75f, 102.5f, 55f, 95f, 47.5f, 115f};
        assertEquals(6, set.getEntryCount());
        for (int i = 0; i < months.length; i++) {
            assertEquals(months[i], set.getEntryForIndex(i).getY(), 0.001);
        }

        tab(activity, 1);
        // The first day used 20.00 kWh and the second 10.50; the checks below read the first row.
        View row = waitForDays(activity, "20.00", "10.50").getChildAt(0);
        assertEquals("Blue Bay Yacht Club", text(row, R.id.item_name));
        assertEquals("10000001", text(row, R.id.item_code));
        // The seeded row falls on the first of the current month at 10:00, so the expected text is
        // built from YearMonth.now().
        assertEquals(YearMonth.now() + "-01 10:00:00", text(row, R.id.item_time));
        assertEquals("2.00", text(row, R.id.item_water));
        // First row: 20.00 kWh × 1.5 = 30.00 and 2.00 t × 5 = 10.00, the same prices as in the
        // month figures.
        assertEquals("30.00", text(row, R.id.item_electric_money));
        assertEquals("10.00", text(row, R.id.item_water_money));
    }

    @Test
    public void aMonthFromThePopupShowsInTvMonthAndReloadsTheShownTabOnly() {
        BillActivity activity = open();
        waitForTotal(activity, "60.75");
        // Both pages have loaded this month before any month is chosen, although the day tab has
        // not been selected.
        waitForDays(activity, "20.00", "10.50");

        chooseMonth(activity, 1);
        assertEquals(text(R.string.pre_1), text(activity, R.id.tv_month));
        // Month index 1 totals 102.5, the chart's second entry.
        waitForTotal(activity, "102.5");

        tab(activity, 1);
        waitForDays(activity, "40.00", "15.00");
        // Chosen while the day tab is shown, so only the day list reloads.
        chooseMonth(activity, 0);
        assertEquals(text(R.string.pre_0), text(activity, R.id.tv_month));
        waitForDays(activity, "20.00", "10.50");
        // the month tab was not shown, so it still holds the month before
        assertEquals("102.5", text(activity, R.id.value_charge_total));
        // Showing the month tab again reloads it for month index 0.
        tab(activity, 0);
        waitForTotal(activity, "60.75");
    }

    @Test
    public void aReopenedBillStartsAtThisMonthAgain() {
        BillActivity activity = open();
        chooseMonth(activity, 1);
        waitForTotal(activity, "102.5");
        // Closed by hand here; the @After close then tears down the second screen opened below.
        close();

        activity = open();
        // The chosen month is not kept in a new activity: it starts at pre_0 again.
        assertEquals(text(R.string.pre_0), text(activity, R.id.tv_month));
        waitForTotal(activity, "60.75");
        tab(activity, 1);
        waitForDays(activity, "20.00", "10.50");
    }

    @Test
    public void aRecreatedBillReloadsTheShownTabForTheChosenMonth() {
        waitForTotal(open(), "60.75");
        // recreate() replaces the activity instance, so the screen must be fetched from the
        // controller again before acting on it.
        controller.recreate();
        BillActivity activity = controller.get();
        chooseMonth(activity, 1);
        waitForTotal(activity, "102.5");
        tab(activity, 1);
        waitForDays(activity, "40.00", "15.00");
    }

    @Test
    public void aRefusedBillLeavesTheChartEmpty() {
        // No signIn call here; the test expects the toast with the error text for 10005.
        controller = Robolectric.buildActivity(BillActivity.class).setup();
        waitUntil(() -> ConstantsKeys.getError(10005).equals(ShadowToast.getTextOfLatestToast()));
        ILineDataSet set = ((LineChart) controller.get().findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        // Also passes when the set has no entries; any entry that is present must be zero.
        for (int i = 0; i < set.getEntryCount(); i++) {
            assertEquals(0, set.getEntryForIndex(i).getY(), 0);
        }
    }
}
