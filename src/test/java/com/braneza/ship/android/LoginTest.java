/*
 * Drives the login screen under Robolectric and checks what each attempt leaves behind. The login
 * helper fills the phone and password fields of a freshly set-up LoginActivity and clicks the
 * login button. Each test then checks one kind of outcome: the activity started next, the stored
 * token and cached user, the error bar, or a toast from the form checks. The home test calls
 * signIn first and then builds MainActivity directly to check its pages and menu. Tests share no
 * fields; what carries over between steps lives in SharedPreferencesUtil and CacheManager.
 */
package com.braneza.ship.android;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.ui.activity.LoginActivity;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.widget.CustomViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, password login and home. */
public class LoginTest extends AppTestBase {

    /**
     * Returns right after the click with no waiting, so a caller that expects a backend answer
     * must wait on its effect itself.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void passwordLoginSavesTokenAndUserThenOpensHome() {
        final LoginActivity activity = login("13800000001", "123456");
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // With an empty default, a missing token fails this check the same way a blank one does.
        assertFalse(SharedPreferencesUtil.getInstance().getString("TOKEN", "").isEmpty());
        assertEquals("13800000001", CacheManager.getInstance().getUserInfo().getData().getPhone());
    }

    @Test
    public void wrongPasswordShowsTheBackendErrorAndStays() {
        final LoginActivity activity = login("13800000001", "999999");
        final TextView stateBar = activity.findViewById(R.id.tv_state_bar);
        // The bar's visibility is the signal that the refused login has been answered; its text is
        // read only after that.
        waitUntil(() -> stateBar.getVisibility() == View.VISIBLE);

        assertEquals(ConstantsKeys.getError(ConstantsKeys.ERROR_LOGIN), stateBar.getText().toString());
        assertFalse(activity.isFinishing());
        // Null means no screen was started, so the user stays on the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void formChecksStopBeforeAnyRequest() {
        // Each case builds a fresh activity, and the latest toast is read right after the click
        // with no wait, which shows the refusal comes from the phone before any request. The cases
        // are an empty phone, a ten-digit phone, a password with a letter and a five-digit
        // password; the last two give the same message.
        login("", "123456");
        assertEquals(text(R.string.state_input_mobile), ShadowToast.getTextOfLatestToast());
        login("1380000000", "123456");
        assertEquals(text(R.string.state_input_mobile_true), ShadowToast.getTextOfLatestToast());
        login("13800000001", "12345a");
        assertEquals(text(R.string.state_input_password2), ShadowToast.getTextOfLatestToast());
        login("13800000001", "12345");
        assertEquals(text(R.string.state_input_password2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsMapStationsAndMeTabsSwitchedByTheMenu() {
        signIn("13800000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        RadioGroup menu = activity.findViewById(R.id.menu_group);

        // Three pages, titled in the order the menu maps to them below: menu_local to 0,
        // menu_bookcity to 1, menu_me to 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(text(R.string.menu_map), pager.getAdapter().getPageTitle(0));
        assertEquals(text(R.string.menu_operation), pager.getAdapter().getPageTitle(1));
        assertEquals(text(R.string.menu_user), pager.getAdapter().getPageTitle(2));
        // The checks run from the last page to the first, so every check moves the pager to a new
        // item.
        menu.check(R.id.menu_me);
        assertEquals(2, pager.getCurrentItem());
        menu.check(R.id.menu_bookcity);
        assertEquals(1, pager.getCurrentItem());
        menu.check(R.id.menu_local);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void launcherIsLogin() {
        // setPackage limits the query to this app, so get(0) is this app's launcher activity and
        // not one from another package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
    }

    @Test
    public void smsLoginLinkOpensSmsLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_sms_login).performClick();
        // The class is compared by its name string, so it does not need to be imported.
        assertEquals("com.braneza.ship.android.ui.activity.SmsLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
