/*
 * Tests the stations tab, whose piles are saved on the phone through StationLoader, added from
 * SearchStationActivity and used through ControllerActivity. openStationsTab builds a new
 * MainActivity and digs the OperationFragment out of the home fragment's children. search opens
 * the search screen from the tab's title button and keeps its intent in searchIntent, so a test
 * can later hand a result back through receiveResult on main. main always holds the most recently
 * built MainActivity, and search and waitForController read the intents it started. FREE, FREE2
 * and HELD are pile codes from the backend data; HELD is held by another user.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.dataloader.StationLoader;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.respository.RepositoryImpl;
import com.braneza.ship.android.ui.activity.ControllerActivity;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.braneza.ship.android.ui.activity.SearchStationActivity;
import com.braneza.ship.android.ui.fragment.OperationFragment.OperationFragment;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My stations (saved on the phone) and using a pile from the list. */
public class StationsTest extends AppTestBase {

    static final String FREE = "10000001", FREE2 = "10000002", HELD = "10000003";

    private MainActivity main;
    private Intent searchIntent;

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static RepositoryImpl repo() {
        return RepositoryImpl.getInstance(RuntimeEnvironment.getApplication());
    }

    /** the station of a pile code as the backend lists it */
    static StationListData.DataBean station(String code) {
        // With only the pile code filled, the search returns that pile's station first; get(0)
        // throws if none is listed.
        return repo().searchStation("", "", "", "", "", code).toBlocking().first().getData().get(0);
    }

    /** lays the list out and returns a row's view */
    static View row(RecyclerView rv, int position) {
        // RecyclerView creates row views only during measure and layout, so without these two
        // calls no view holder exists for the position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(View root) {
        return ((PullToRefreshRecyclerView) root.findViewById(R.id.pull_to_refresh_recycle)).getRefreshableView();
    }

    /** the latest shown dialog that is not the loading dialog */
    static AlertDialog waitForDialog() {
        // The loading dialog is a ProgressDialog, a kind of AlertDialog, so it can be the latest
        // one; it is skipped until another dialog shows.
        waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** a new start of the app, on the stations tab */
    private OperationFragment openStationsTab() {
        SharedPreferencesUtil.getInstance().putBoolean("MAP_INIT", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_bookcity).performClick();
        // Idling the main looper runs the pending fragment work, so the tab's fragment exists
        // before the lookup.
        shadowOf(getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof OperationFragment) return (OperationFragment) f;
        }
        throw new AssertionError("no stations tab");
    }

    /** the tab's add button, then a pile code typed into the search */
    private SearchStationActivity search(OperationFragment tab, String code, int rows) {
        ((CommonTitleBar) tab.getView().findViewById(R.id.common_title_bar)).ivRight.performClick();
        // The request is kept so a result for it can be returned later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        searchIntent = started.intent;
        SearchStationActivity search = Robolectric.buildActivity(SearchStationActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(code);
        // Both conditions must hold: the row count matches, and the empty view is visible only
        // when zero rows are expected.
        waitUntil(() -> list(search.getWindow().getDecorView()).getAdapter().getItemCount() == rows
                && search.findViewById(R.id.tv_empty).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return search;
    }

    @Test
    public void addListAndDeleteStations() {
        signIn("13800000001", "123456");
        OperationFragment tab = openStationsTab();
        View empty = tab.getView().findViewById(R.id.rll_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        SearchStationActivity search = search(tab, FREE, 1);
        // Tapping use on a search row adds the pile and closes the search.
        row(list(search.getWindow().getDecorView()), 0).findViewById(R.id.bt_item_use).performClick();
        assertTrue(search.isFinishing());
        // Returning OK with no data is enough for the tab to show the new pile.
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, null);
        RecyclerView rv = list(tab.getView());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(FREE, ((TextView) row(rv, 0).findViewById(R.id.tv_station_num)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());

        // the same pile again (row click this time) is refused and the search stays open
        search = search(tab, FREE, 1);
        // Tapping the row of a pile that is already saved is refused with a toast, and the search
        // stays open.
        row(list(search.getWindow().getDecorView()), 0).performClick();
        assertEquals(str(R.string.state_pileid_isadd), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // the app started again reads the list back
        tab = openStationsTab();
        rv = list(tab.getView());
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.bt_item_delete).performClick();
        // Deleting updates the adapter at once, and findAll below shows the saved list is empty
        // too.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rll_empty_view).getVisibility());
        assertEquals(0, StationLoader.findAll(main).size());
    }

    @Test
    public void searchListsOnlyMatchingPiles() {
        signIn("13800000001", "123456");
        OperationFragment tab = openStationsTab();
        // A seven-digit prefix matches two piles, a full code matches one, and another code
        // matches none.
        search(tab, "2000000", 2);
        search(tab, "20000002", 1);
        search(tab, "30000000", 0);
    }

    /** taps "use" on a row of the tab */
    private void use(RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.bt_item_use).performClick();
    }

    private void waitForController(String code) {
        // Waits with peek so nothing is consumed, then takes the intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ControllerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(code, ((StationListData.DataBean) started.getSerializableExtra("DATA")).getPileCode());
    }

    @Test
    public void usePiles() {
        signIn("13800000001", "123456");
        for (String code : new String[]{FREE, FREE2, HELD}) {
            // Saved straight to the phone's store without the search screen; the save order gives
            // the rows 0 FREE, 1 FREE2 and 2 HELD.
            StationLoader.save(station(code), RuntimeEnvironment.getApplication());
        }
        RecyclerView rv = list(openStationsTab().getView());

        use(rv, 2); // held by user 2
        // The held pile fails with the backend's error and opens nothing, so the next started
        // activity is still the first pile's controller.
        waitForToast(ConstantsKeys.getError(10006));

        use(rv, 0);
        waitForController(FREE);

        // a second pile while holding the first: the dialog names both, confirming frees the first
        use(rv, 1);
        // Waits past the loading dialog for the question itself.
        AlertDialog dialog = waitForDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The message is passed to assertTrue so that a failure prints it.
        assertTrue(message, message.contains(FREE) && message.contains(FREE2));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(str(R.string.state_unbind_success));

        // After the unbind, using the second pile opens its controller.
        use(rv, 1);
        waitForController(FREE2);
    }
}
