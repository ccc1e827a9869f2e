/*
 * Covers the me tab and the account, settings and about screens. meTab builds MainActivity and
 * selects the me tab, and started reads the class of the next started activity. modifyText drives
 * ModifyNickActivity from an account row and waits until it finishes. The photo and crop steps use
 * installApp, sheetItem and answerWithPicture from FaultTest. Edits are checked on the screen that
 * made them and again on a newly built me tab. The uploaded photo is also fetched back from its
 * URL and compared byte by byte.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.ui.activity.AboutActivity;
import com.braneza.ship.android.ui.activity.AccountActivity;
import com.braneza.ship.android.ui.activity.BillActivity;
import com.braneza.ship.android.ui.activity.DeviceErrorActivity;
import com.braneza.ship.android.ui.activity.LoginActivity;
import com.braneza.ship.android.ui.activity.MainActivity;
import com.braneza.ship.android.ui.activity.ModifyNickActivity;
import com.braneza.ship.android.ui.activity.RechargeActivity;
import com.braneza.ship.android.ui.activity.RechargeRecordActivity;
import com.braneza.ship.android.ui.activity.SettingActivity;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import static com.braneza.ship.android.FaultTest.answerWithPicture;
import static com.braneza.ship.android.FaultTest.installApp;
import static com.braneza.ship.android.FaultTest.sheetItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, account, settings and about screens. */
public class UserTest extends AppTestBase {

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.menu_group)).check(R.id.menu_me);
        return main;
    }

    /**
     * Takes the intent off the queue, so each call sees the next started activity.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Sets the text in a ModifyNickActivity opened by the account row and saves it. */
    private static void modifyText(AccountActivity account, int row, String value) {
        // The row clicked decides what ModifyNickActivity edits, through the intent it starts.
        account.findViewById(row).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        ModifyNickActivity modify = Robolectric.buildActivity(ModifyNickActivity.class, intent).setup().get();
        ((EditText) modify.findViewById(R.id.et_content)).setText(value);
        ((CommonTitleBar) modify.findViewById(R.id.common_title_bar)).btRight.performClick();
        // Finishing marks the edit as accepted; a refused edit leaves the screen open, as
        // anEmptyNameIsRefused shows.
        waitUntil(modify::isFinishing);
    }

    @Test
    public void meTabShowsTheUserAndOpensEachScreen() {
        signIn("13800000001", "123456");
        MainActivity main = meTab();
        assertEquals("lilei", text(main, R.id.user_nickname));
        assertEquals("13800000001", text(main, R.id.user_mobile));
        assertEquals("Male", text(main, R.id.user_gender));
        assertEquals("Yacht owner", text(main, R.id.user_type));
        // The me tab shows the balance as 100.0, unlike the 100.00 on the recharge screen.
        assertEquals("100.0", text(main, R.id.my_center_account));

        int[] rows = {R.id.rll_view_head, R.id.rll_recharge, R.id.rll_record, R.id.rll_bill, R.id.rll_error,
                R.id.rll_setting, R.id.rll_about};
        Class<?>[] screens = {AccountActivity.class, RechargeActivity.class, RechargeRecordActivity.class,
                BillActivity.class, DeviceErrorActivity.class, SettingActivity.class, AboutActivity.class};
        // Rows and screens are paired by index; each click starts one screen, which started then
        // takes off the queue.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void accountEditsReachTheBackendAndShowOnAccountAndMe() throws Exception {
        signIn("13800000001", "123456");
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = controller.get();
        assertEquals("Li Lei", text(account, R.id.tv_name));

        modifyText(account, R.id.rll_name, "Han Meimei");
        modifyText(account, R.id.rll_nick, "meimei");
        // The account screen is read again only after a pause and resume that follow both edits.
        controller.pause().resume();
        waitUntil(() -> text(account, R.id.tv_nick).equals("meimei"));
        assertEquals("Han Meimei", text(account, R.id.tv_name));

        account.findViewById(R.id.rll_gender).performClick();
        // Item 1 of the gender list is Female.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> text(account, R.id.tv_gender).equals("Female"));
        account.findViewById(R.id.rll_user_type).performClick();
        // Item 2 of the user type list is Club staff.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil(() -> text(account, R.id.tv_user_type).equals("Club staff"));

        // head photo from the album, cropped by a crop app
        installApp("com.android.camera.action.CROP", "image/*");
        account.findViewById(R.id.rll_head).performClick();
        // The album entry of the photo sheet starts an ACTION_PICK request.
        sheetItem(text(R.string.photo)).performClick();
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing back a content URI as the picked photo passes it on to the crop step unchanged.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        // Answers the crop with a picture and returns its bytes for the comparison below.
        byte[] png = answerWithPicture(account, crop);
        // The cached user has a photo URL only after the upload has been answered.
        waitUntil(() -> CacheManager.getInstance().getUserInfo().getData().getPhotoUrl() != null);
        assertEquals(text(R.string.state_photo_success), ShadowToast.getTextOfLatestToast());
        // Fetching the URL reads the stored picture back, so it must match the sent bytes and be
        // served as PNG.
        URLConnection photo = new URL(CacheManager.getInstance().getUserInfo().getData().getPhotoUrl()).openConnection();
        try (InputStream in = photo.getInputStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        assertEquals("image/png", photo.getContentType());

        MainActivity main = meTab();
        assertEquals("meimei", text(main, R.id.user_nickname));
        assertEquals("Female", text(main, R.id.user_gender));
        assertEquals("Club staff", text(main, R.id.user_type));
        // the uploaded head replaces the default one, through the circle transform
        ImageView head = main.findViewById(R.id.detail_head);
        // The drawable stops coming from the default head resource once the uploaded head has
        // loaded.
        waitUntil(() -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_head);
    }

    @Test
    public void anEmptyNameIsRefused() {
        signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNickActivity.class)
                .putExtra("DATA", ModifyNickActivity.KEY_MODIFY_NAME);
        ModifyNickActivity modify = Robolectric.buildActivity(ModifyNickActivity.class, intent).setup().get();
        assertEquals("Li Lei", text(modify, R.id.et_content));
        // The clear button empties the field before saving.
        modify.findViewById(R.id.iv_clear).performClick();
        ((CommonTitleBar) modify.findViewById(R.id.common_title_bar)).btRight.performClick();
        assertEquals(text(R.string.hint_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    /** Fills the password dialog and confirms it. */
    private static void changePassword(SettingActivity setting, String oldPwd, String newPwd) {
        setting.findViewById(R.id.rll_modify_pwd).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) dialog.findViewById(R.id.et_new_pwd)).setText(newPwd);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the posted work, so the click's effects happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsChangeThePasswordOnlyWithTheRightOldOne() {
        signIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A wrong old password brings the backend's error as a toast.
        changePassword(setting, "000000", "112233");
        String wrongOld = ConstantsKeys.getError(ConstantsKeys.ERROR_OLD_PASSWORD);
        waitUntil(() -> wrongOld.equals(ShadowToast.getTextOfLatestToast()));

        changePassword(setting, "123456", "112233");
        waitUntil(() -> text(R.string.state_modify_pwd_success).equals(ShadowToast.getTextOfLatestToast()));
        // Signing in with the new password gives errcode 0.
        assertEquals(0, signIn("13800000001", "112233").getErrcode());
    }

    @Test
    public void aNewPasswordWithLettersIsRefusedOnThePhone() {
        signIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A letter in the new password is refused on the phone; the toast is read without waiting.
        changePassword(setting, "123456", "abc123");
        assertEquals(text(R.string.state_input_password2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingTheMapAgainChangesMapTypeAndTheMapTab() {
        signIn("13800000001", "123456");
        // The first start asks for a map; choosing item 0 stores 2, so the later change to item 1
        // can be told apart.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rll_change_map).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The default 2 is the old value, so only the new choice passes.
        assertEquals(4, SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2));

        // Changing the map starts the main screen again, built here from that intent to check
        // which map container it has.
        Intent home = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        waitUntil(() -> main.findViewById(R.id.google_map_view) != null);
        assertNull(main.findViewById(R.id.gaode_map_view));
    }

    @Test
    public void logOutClearsTheUserAndTokenAndOpensLogin() {
        signIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rll_logout).performClick();
        // Both the cached user and the stored token are cleared at once.
        assertNull(CacheManager.getInstance().getUserInfo());
        assertEquals("", SharedPreferencesUtil.getInstance().getString("TOKEN", ""));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is set, so the login screen replaces the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(text(R.string.app_name), text(about, R.id.tv_app_name));
        // The version string is the about_version format filled with 1.0.
        assertEquals(String.format(text(R.string.about_version), "1.0"), text(about, R.id.tv_version));
    }
}
