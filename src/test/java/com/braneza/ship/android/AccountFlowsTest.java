/*
 * Robolectric tests that drive the registration, SMS login and password reset screens through
 * their views. Each test types into fields, clicks buttons, waits for asynchronous results with
 * the inherited waitUntil, then checks toasts, the status bar text and which activity was started.
 * Whether new credentials really work is checked by logging in through RepositoryImpl, and valid
 * SMS codes are read back from the inherited server object for the number used.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.respository.RepositoryImpl;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.braneza.ship.android.ui.activity.OauthFrogetActivity;
import com.braneza.ship.android.ui.activity.OauthPhoneActivity;
import com.braneza.ship.android.ui.activity.RegisterActivity;
import com.braneza.ship.android.ui.activity.SmsLoginActivity;
import com.common.android.fsp.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, register and reset password. */
public class AccountFlowsTest extends AppTestBase {

    /**
     * Fills an EditText found by id on the given screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resolves a string resource so assertions compare against the app's own text.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Logs in synchronously by blocking on the first emitted result and returns its errcode; the
     * tests treat 0 as success.
     */
    private static int loginErrcode(String phone, String password) {
        return RepositoryImpl.getInstance(RuntimeEnvironment.getApplication())
                .login(phone, password, "").toBlocking().first().getErrcode();
    }

    @Test
    public void newPhoneGetsACodeRegistersAndLogsIn() {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        final Button getSms = activity.findViewById(R.id.tv_getsms);
        type(activity, R.id.et_phone, "13900000009");
        getSms.performClick();
        // Waits until the button turns disabled, which the test takes as the code request having
        // succeeded and the countdown having started.
        waitUntil(() -> !getSms.isEnabled());
        assertEquals(text(R.string.sms_success), ShadowToast.getTextOfLatestToast());
        // Right after starting, the label must show the full 60 seconds formatted into
        // last_seconds.
        assertEquals(String.format(text(R.string.last_seconds), 60), getSms.getText().toString());

        // The code the server holds for this number, so registration gets past the code check.
        type(activity, R.id.et_sms, server.smsCode("13900000009"));
        type(activity, R.id.et_password, "112233");
        activity.findViewById(R.id.register).performClick();
        // A successful registration finishes the screen, so waiting on isFinishing waits for the
        // server reply.
        waitUntil(activity::isFinishing);
        assertEquals(text(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password returning 0 shows the account was really created.
        assertEquals(0, loginErrcode("13900000009", "112233"));

        // the countdown gives the button back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getSms.isEnabled());
        assertEquals(text(R.string.login_getsms), getSms.getText().toString());
    }

    @Test
    public void registerRefusesAKnownPhoneAnInvalidPhoneAndAWrongCode() {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        final TextView stateBar = activity.findViewById(R.id.tv_state_bar);
        // A number the screen rejects locally shows the error right after the click, with no wait
        // needed.
        type(activity, R.id.et_phone, "12345678901");
        activity.findViewById(R.id.tv_getsms).performClick();
        assertEquals(text(R.string.state_input_mobilez_error), stateBar.getText().toString());

        // The assertion below expects this number to be registered already, so registration fails
        // with ERROR_PHONE_REGISTERED.
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_sms, "000000");
        type(activity, R.id.et_password, "112233");
        activity.findViewById(R.id.register).performClick();
        waitUntil(() -> stateBar.getText().toString().equals(ConstantsKeys.getError(ConstantsKeys.ERROR_PHONE_REGISTERED)));

        // A number not registered yet with a made-up code is refused with ERROR_SMS_CODE, and the
        // screen stays open.
        type(activity, R.id.et_phone, "13900000008");
        activity.findViewById(R.id.register).performClick();
        waitUntil(() -> stateBar.getText().toString().equals(ConstantsKeys.getError(ConstantsKeys.ERROR_SMS_CODE)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetPasswordWithTheSmsCodeClosesBothScreens() {
        ActivityController<OauthPhoneActivity> phoneScreen = Robolectric.buildActivity(OauthPhoneActivity.class).setup();
        final OauthPhoneActivity oauthPhone = phoneScreen.get();
        type(oauthPhone, R.id.et_phone, "13800000001");
        oauthPhone.findViewById(R.id.bt_getsms).performClick();
        // Requesting a code on the phone screen must open the reset screen for a result; the test
        // catches that intent.
        waitUntil(() -> shadowOf(oauthPhone).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(oauthPhone).getNextStartedActivityForResult().intent;
        assertEquals(OauthFrogetActivity.class.getName(), next.getComponent().getClassName());

        // The reset screen is built from the caught intent and must name the number typed on the
        // previous screen.
        final OauthFrogetActivity forget = Robolectric.buildActivity(OauthFrogetActivity.class, next).setup().get();
        assertEquals(String.format(text(R.string.state_sms_sended), "13800000001"),
                ((TextView) forget.findViewById(R.id.tv_state_sms)).getText().toString());
        final TextView stateBar = forget.findViewById(R.id.tv_state_bar);
        // A wrong code is refused first, before the correct one is tried.
        type(forget, R.id.et_sms, "000000");
        type(forget, R.id.et_password, "778899");
        forget.findViewById(R.id.login).performClick();
        waitUntil(() -> stateBar.getText().toString().equals(ConstantsKeys.getError(ConstantsKeys.ERROR_SMS_CODE)));

        type(forget, R.id.et_sms, server.smsCode("13800000001"));
        forget.findViewById(R.id.login).performClick();
        // With the right code the reset screen finishes with RESULT_OK, and feeding that result
        // back to the phone screen must finish it as well.
        waitUntil(forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        shadowOf(oauthPhone).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(oauthPhone.isFinishing());

        // The new password now logs in while 123456 is refused with ERROR_LOGIN.
        assertEquals(0, loginErrcode("13800000001", "778899"));
        assertEquals(ConstantsKeys.ERROR_LOGIN, loginErrcode("13800000001", "123456"));
    }

    @Test
    public void smsLoginWithTheCodeOpensHomeAndAWrongCodeIsRefused() {
        final SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        final TextView stateBar = activity.findViewById(R.id.tv_state_bar);
        type(activity, R.id.et_phone, "13800000001");
        activity.findViewById(R.id.tv_getsms).performClick();
        // Waits until the server holds a code for the number, which shows the request reached it.
        waitUntil(() -> server.smsCode("13800000001") != null);

        type(activity, R.id.et_sms, "000000");
        activity.findViewById(R.id.login).performClick();
        waitUntil(() -> stateBar.getText().toString().equals(ConstantsKeys.getError(ConstantsKeys.ERROR_SMS_CODE)));

        type(activity, R.id.et_sms, server.smsCode("13800000001"));
        activity.findViewById(R.id.login).performClick();
        // A correct code must start MainActivity, store a non-empty TOKEN and cache a profile with
        // the same phone number.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getInstance().getString("TOKEN", "").isEmpty());
        assertEquals("13800000001", CacheManager.getInstance().getUserInfo().getData().getPhone());
    }
}
