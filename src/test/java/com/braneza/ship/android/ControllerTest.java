/*
 * Exercises ControllerActivity on pile FREE against the backend. open() signs in, claims the pile
 * through the repository, launches the screen with the station as extra "DATA" and confirms the
 * first prompt. After each button or switch action, waitForMeters polls until both button labels
 * change and then reads the meter states back from the backend, so both the screen and the server
 * are checked. The refusal test frees the pile behind the screen's back through repo() to see
 * which actions roll back.
 */
package com.braneza.ship.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.CapacityData;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.ui.activity.ControllerActivity;
import com.braneza.ship.android.ui.widget.SlideSwitch;
import com.common.android.fui.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.braneza.ship.android.StationsTest.FREE;
import static com.braneza.ship.android.StationsTest.repo;
import static com.braneza.ship.android.StationsTest.str;
import static com.braneza.ship.android.StationsTest.waitForDialog;
import static com.braneza.ship.android.StationsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The meter control screen of a pile the user holds. */
public class ControllerTest extends AppTestBase {

    /**
     * Kept so that the refusal test can claim the same pile again.
     */
    private StationListData.DataBean station;
    private ControllerActivity screen;
    private Button electric, water;

    /** user 1 holds pile FREE and opens its control screen; the first prompt is confirmed */
    private String open() {
        signIn("13800000001", "123456");
        station = StationsTest.station(FREE);
        // Errcode 0 means the claim succeeded; the screen is only ever opened on a pile the user
        // holds.
        assertEquals(0, repo().applypile(station.getPileId(), station.getYachtClubId()).toBlocking().first().getErrcode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControllerActivity.class).putExtra("DATA", station);
        screen = Robolectric.buildActivity(ControllerActivity.class, intent).setup().get();
        electric = (Button) screen.findViewById(R.id.bt_electric_controller);
        water = (Button) screen.findViewById(R.id.bt_water_controller);
        // The prompt appears on opening; its text is returned so that a test can check it after it
        // is confirmed.
        AlertDialog prompt = waitForDialog();
        String message = shadowOf(prompt).getMessage().toString();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** waits until both buttons offer these actions; checks the backend's meter states (1 on, 2 off) */
    private void waitForMeters(int electricText, int waterText, int eState, int wState) {
        // Each label names the action its button offers, so title_electric_close means the
        // electric meter is on.
        waitUntil(() -> electric.getText().toString().equals(str(electricText))
                && water.getText().toString().equals(str(waterText)));
        // Read only after the labels settle, through the same repository the app uses.
        CapacityData.DataBean meters = repo().getCapacity(FREE).toBlocking().first().getData();
        assertEquals(eState, meters.getEMeterState());
        assertEquals(wState, meters.getWMeterState());
    }

    @Test
    public void switchMetersAndUnbind() {
        // The opening prompt's text is state_unbind_time formatted with 30.
        assertEquals(str(R.string.state_unbind_time, 30), open());
        assertEquals(str(R.string.title_electric_open), electric.getText().toString());
        int on = screen.getResources().getColor(R.color.controller_value_color);
        int off = screen.getResources().getColor(R.color.white);
        // White text goes with a meter that is off, controller_value_color with one that is on.
        assertEquals(off, electric.getCurrentTextColor());

        electric.performClick();
        // Electric is on (1) and water still off (2).
        waitForMeters(R.string.title_electric_close, R.string.title_water_open, 1, 2);
        assertEquals(on, electric.getCurrentTextColor());
        assertEquals(off, water.getCurrentTextColor());

        water.performClick();
        waitForMeters(R.string.title_electric_close, R.string.title_water_close, 1, 1);
        assertEquals(on, water.getCurrentTextColor());

        // the follow switch is on while a meter is: sliding it turns both off, then both on
        SlideSwitch follow = (SlideSwitch) screen.findViewById(R.id.followSwitch);
        follow.performClick();
        // With both meters on, one slide turns both off (2, 2) and the next turns both on again
        // (1, 1).
        waitForMeters(R.string.title_electric_open, R.string.title_water_open, 2, 2);
        follow.performClick();
        waitForMeters(R.string.title_electric_close, R.string.title_water_close, 1, 1);

        ((CommonTitleBar) screen.findViewById(R.id.common_title_bar)).btRight.performClick();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed unbind finishes the screen.
        waitUntil(screen::isFinishing);
        assertEquals(str(R.string.state_unbind_success), ShadowToast.getTextOfLatestToast());
        // the pile is no longer the user's
        assertEquals(10010, repo().getCapacity(FREE).toBlocking().first().getErrcode());
    }

    @Test
    public void refusedSwitchRollsBack() {
        open();
        // the pile is lost meanwhile (freed elsewhere): sliding on is refused and rolled back
        repo().unusepile(FREE).toBlocking().first();
        ((SlideSwitch) screen.findViewById(R.id.followSwitch)).performClick();
        // The refusal's toast carries the error text for 10010, and the electric label still
        // offers opening.
        waitForToast(ConstantsKeys.getError(10010));
        assertEquals(str(R.string.title_electric_open), electric.getText().toString());

        // held again, the next slide opens both again: the switch is back off
        repo().applypile(station.getPileId(), station.getYachtClubId()).toBlocking().first();
        ((SlideSwitch) screen.findViewById(R.id.followSwitch)).performClick();
        waitForMeters(R.string.title_electric_close, R.string.title_water_close, 1, 1);

        // a refused unbind rolls back no meter
        electric.performClick();
        // Electric is off (2) and water on (1), so a rollback of either meter would show.
        waitForMeters(R.string.title_electric_open, R.string.title_water_close, 2, 1);
        repo().unusepile(FREE).toBlocking().first();
        // Clears the earlier 10010 toast, so that waitForToast below can only match the one the
        // refused unbind raises.
        ShadowToast.reset();
        ((CommonTitleBar) screen.findViewById(R.id.common_title_bar)).btRight.performClick();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(ConstantsKeys.getError(10010));
        // The electric label is unchanged: the refused unbind left the meter states as they were.
        assertEquals(str(R.string.title_electric_open), electric.getText().toString());
    }
}
