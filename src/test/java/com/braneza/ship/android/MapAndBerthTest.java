/*
 * Exercises the map tab and the berth screens under Robolectric. Helpers find views by the text
 * they show: texts walks the view tree, and tap waits for a shown match and clicks it. openMap
 * builds MainActivity and answers its map-choice dialog, club reads a club from the repository,
 * and openBerths starts BerthListActivity with that club in the DATA extra. assertBerths is the
 * common check: it waits until the berth list's adapter holds exactly the given count and each
 * number appears once. The flow runs from choosing a map, to a club's details, to its berths,
 * their filters and the berth search, which hands a result back to the list.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.respository.RepositoryImpl;
import com.braneza.ship.android.ui.activity.BerthListActivity;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.braneza.ship.android.ui.activity.SearchBerthStationActivity;
import com.braneza.ship.android.ui.widget.DropDownMenu;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map and club info, berth list and berth search. A tall screen shows every row. */
@Config(qualifiers = "w360dp-h900dp")
public class MapAndBerthTest extends AppTestBase {

    /** Every TextView under root showing text. */
    private static List<TextView> texts(View root, String text) {
        // Depth-first and pre-order: a match on root comes before matches among its children, so
        // results follow layout order. The whole text must be equal, so A0 does not match A01.
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Clicks the first shown view with that text, once there is one. */
    private static void tap(View root, String text) {
        // A one-element array lets the lambda hand the found view out, because a lambda may
        // capture only effectively final locals.
        TextView[] shown = new TextView[1];
        waitUntil(() -> {
            for (TextView view : texts(root, text)) {
                // Views with the text that are not shown, such as items in a closed popup, are
                // skipped, and the first shown one is taken.
                if (view.isShown()) {
                    shown[0] = view;
                    return true;
                }
            }
            return false;
        });
        shown[0].performClick();
    }

    /** Opens the main screen and, if asked, chooses the map at that index. */
    private MainActivity openMap(int choice) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the map-choice dialog raised as MainActivity starts; the asserts fail if no such
        // dialog is open, for example when the choice was already saved.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // In these tests item 0 stores MAP_TYPE 2 and item 1 stores 4.
        shadowOf(dialog).clickOnItem(choice);
        assertFalse(dialog.isShowing());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private YachtListData.DataBean club(int index) {
        // toBlocking().first() waits for the repository's first emission. The index follows the
        // backend's club order; in these tests club 0 has berths A01 to A04 and club 1 has B01 and
        // B02.
        return RepositoryImpl.getInstance(RuntimeEnvironment.getApplication()).getYachtLists()
                .toBlocking().first().getData().get(index);
    }

    private static RecyclerView list(Activity activity) {
        return ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycle)).getRefreshableView();
    }

    /** Waits until the list shows exactly these berth numbers. */
    private static void assertBerths(Activity activity, String... numbers) {
        RecyclerView rv = list(activity);
        // The count is checked first, then each number. Four rows with four distinct numbers, each
        // found once, means the list is exactly those berths. With no numbers given, this only
        // waits for an empty adapter.
        waitUntil(() -> rv.getAdapter().getItemCount() == numbers.length);
        for (String number : numbers) {
            waitUntil(() -> texts(rv, number).size() == 1);
        }
    }

    private BerthListActivity openBerths(YachtListData.DataBean club) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BerthListActivity.class);
        intent.putExtra("DATA", club);
        return Robolectric.buildActivity(BerthListActivity.class, intent).setup().get();
    }

    @Test
    public void mapAsksForMapShowsClubsAndOpensTheClubsBerths() {
        signIn("13800000001", "123456");
        MainActivity activity = openMap(1);
        // The default 2 is the other map's value, so this passes only if choice 1 was really
        // written.
        assertEquals(4, SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2));

        // The map container appears after setup, so it is looked up again only once the wait ends.
        waitUntil(() -> activity.findViewById(R.id.google_map_view) != null);
        ViewGroup map = activity.findViewById(R.id.google_map_view);
        // The other map container is absent, so only the chosen map is built.
        assertNull(activity.findViewById(R.id.gaode_map_view));
        // Both children must be present before tap, so the search for a club's name runs over a
        // filled map.
        waitUntil(() -> map.getChildCount() == 2);
        tap(map, "Harbour Point Marina");

        waitUntil(() -> text(activity, R.id.tv_station_name).equals("Harbour Point Marina"));
        assertEquals(activity.getString(R.string.address) + "1 Point Street, Harbour Point",
                text(activity, R.id.tv_station_address));
        assertEquals("0755-86000002", text(activity, R.id.tv_station_call));
        // The count and the maximum length are shown with units appended to the backend values.
        assertEquals("2个", text(activity, R.id.tv_station_num));
        assertEquals("900英尺", text(activity, R.id.tv_station_max));
        assertEquals("114.1712", text(activity, R.id.tv_station_lon));
        assertEquals("22.2836", text(activity, R.id.tv_station_lat));
        assertEquals("Shore power, fresh water, fuel", text(activity, R.id.tv_station_device));
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        // the panel slides up as the screen is drawn
        Canvas screen = new Canvas(Bitmap.createBitmap(360, 900, Bitmap.Config.ARGB_8888));
        // Each poll draws the whole window onto the 360 by 900 bitmap, which matches the screen
        // qualifier, until the panel reports EXPANDED.
        waitUntil(() -> {
            activity.getWindow().getDecorView().draw(screen);
            return panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });

        // The detail button is clicked only once the panel is fully expanded.
        activity.findViewById(R.id.bt_show_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BerthListActivity.class.getName(), next.getComponent().getClassName());
        BerthListActivity berths = Robolectric.buildActivity(BerthListActivity.class, next).setup().get();
        // The berth screen's title is the club name from the intent the map started.
        assertEquals("Harbour Point Marina", ((CommonTitleBar) berths.findViewById(R.id.common_title_bar)).tvTitle.getText());
        assertBerths(berths, "B01", "B02");
    }

    @Test
    public void mapIsAskedOnceAndTheChosenMapStays() {
        signIn("13800000001", "123456");
        openMap(0);
        // Kept so the second start can be shown to raise no new dialog: assertSame fails if any
        // later dialog has become the latest one.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Here the default is 4, the opposite of the expected 2, so only the written choice
        // passes.
        assertEquals(2, SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 4));

        // A second start reads the saved MAP_TYPE and opens that map without asking.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        waitUntil(() -> again.findViewById(R.id.gaode_map_view) != null
                && ((ViewGroup) again.findViewById(R.id.gaode_map_view)).getChildCount() == 2);
        assertNull(again.findViewById(R.id.google_map_view));
        tap(again.findViewById(R.id.gaode_map_view), "Blue Bay Yacht Club");
        waitUntil(() -> text(again, R.id.tv_station_name).equals("Blue Bay Yacht Club"));
        assertEquals("4个", text(again, R.id.tv_station_num));
    }

    @Test
    public void leaseSizeAndPriceFiltersCombine() {
        signIn("13800000001", "123456");
        BerthListActivity activity = openBerths(club(0));
        assertBerths(activity, "A01", "A02", "A03", "A04");
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        // the menu: a row of tabs above the list, each tab's popup list drawn over it
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup over = (ViewGroup) menu.getChildAt(1);
        // The popups' container is the overlay's last child, drawn above the list.
        View popups = over.getChildAt(over.getChildCount() - 1);

        tap(tabs, "Lease");
        // The lease filter keeps the three of the four berths that are for rent.
        tap(popups, "For rent");
        assertBerths(activity, "A01", "A02", "A04");
        // Only the list is searched, so the tab's own For rent label is not counted; each
        // remaining row shows the status.
        assertEquals(3, texts(list(activity), "For rent").size());
        tap(tabs, "Size");
        tap(popups, "0-500");
        // The filters combine: the size range keeps two of the three for-rent berths.
        assertBerths(activity, "A01", "A04");
        tap(tabs, "Price");
        tap(popups, "500-1000");
        assertBerths(activity, "A04");
        // Choosing an item closes the popup.
        assertFalse(popups.isShown());
        // each tab now names its choice
        assertEquals("For rent", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("0-500", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("500-1000", ((TextView) tabs.getChildAt(2)).getText().toString());

        // The lease tab is found by its new label, since it now reads For rent rather than Lease.
        tap(tabs, "For rent");
        tap(popups, "Rented");
        // No rented berth falls in both chosen ranges, so the list must end up empty.
        assertBerths(activity);
    }

    @Test
    public void searchListsMatchesShowsEmptyAndHandsTheResultBack() {
        signIn("13800000001", "123456");
        BerthListActivity berths = openBerths(club(0));
        assertBerths(berths, "A01", "A02", "A03", "A04");
        ((CommonTitleBar) berths.findViewById(R.id.common_title_bar)).ivRight.performClick();
        // The request is kept so the same intent can be handed back to receiveResult later.
        Intent intent = shadowOf(berths).getNextStartedActivityForResult().intent;
        assertEquals(SearchBerthStationActivity.class.getName(), intent.getComponent().getClassName());

        SearchBerthStationActivity search = Robolectric.buildActivity(SearchBerthStationActivity.class, intent).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        View empty = search.findViewById(R.id.tv_empty);
        // Lowercase a0 matches all four A berths, so the match ignores case.
        input.setText("a0");
        assertBerths(search, "A01", "A02", "A03", "A04");
        // another club's berth is not found in this one
        input.setText("B01");
        // The empty view turns visible when a search finds nothing.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list(search).getAdapter().getItemCount());
        input.setText("A03");
        assertBerths(search, "A03");
        assertEquals(View.GONE, empty.getVisibility());

        search.findViewById(R.id.iv_right).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // The result carries a BerthListData under DATA, whose first berth is the chosen match.
        assertEquals("A03", ((BerthListData) result.getSerializableExtra("DATA")).getData().get(0).getBerthNumber());
        // Handing the result to the berth list narrows it to that berth.
        shadowOf(berths).receiveResult(intent, Activity.RESULT_OK, result);
        assertBerths(berths, "A03");
    }

    @Test
    public void confirmingBeforeAnySearchCancelsAndKeepsTheList() {
        signIn("13800000001", "123456");
        BerthListActivity berths = openBerths(club(1));
        assertBerths(berths, "B01", "B02");
        ((CommonTitleBar) berths.findViewById(R.id.common_title_bar)).ivRight.performClick();
        Intent intent = shadowOf(berths).getNextStartedActivityForResult().intent;
        // Here the search intent carries the club's id as a string; club 1 gives 2.
        assertEquals("2", intent.getStringExtra("DATA"));
        SearchBerthStationActivity search = Robolectric.buildActivity(SearchBerthStationActivity.class, intent).setup().get();

        // Confirming with nothing searched ends with RESULT_CANCELED and no result intent.
        search.findViewById(R.id.iv_right).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        assertNull(shadowOf(search).getResultIntent());
        shadowOf(berths).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // After the cancel the list keeps both berths.
        assertBerths(berths, "B01", "B02");
    }
}
