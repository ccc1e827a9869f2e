/*
 * Drives DeviceErrorActivity's fault report through its checks in order: device number, photo,
 * description, then submit. Photos come from activities registered in Robolectric's package
 * manager. A test takes the started intent, writes a PNG to its EXTRA_OUTPUT through
 * answerWithPicture and returns a result, so the activity's own camera-then-crop flow runs. After
 * a successful submit, the history tab lists the report as the backend returns it. installApp,
 * sheetItem and answerWithPicture are static and package-visible, usable from other tests in the
 * package.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braneza.ship.android.ui.activity.DeviceErrorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static com.braneza.ship.android.UserTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fault report and history. */
public class FaultTest extends AppTestBase {

    /** Installs an app whose activity answers this action (and MIME type), as a camera or crop app. */
    static void installApp(String action, String type) throws Exception {
        // The activity's class name is simply the action; only its intent filter matters for
        // resolving the app's implicit intent.
        ComponentName app = new ComponentName("com.example.photos", action);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity match only filters that declare
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            // The crop request carries image data, so its filter needs a type to match; the camera
            // filter has none.
            filter.addDataType(type);
        }
        pm.addIntentFilterForActivity(app, filter);
    }

    /** The item with this label in the action sheet shown last. */
    static View sheetItem(String label) {
        // The items are the TextView children of lly_content in the last dialog, matched by their
        // label.
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.lly_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(label)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no sheet item " + label);
    }

    /** As a camera or crop app: writes a PNG to the request's EXTRA_OUTPUT and answers OK. */
    static byte[] answerWithPicture(Activity activity, Intent request) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 RGB image is enough to make a valid PNG for the activity to read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The picture goes where the request asked, so the activity finds it through its own Uri.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(png.toByteArray());
        }
        // Delivered through the shadow as onActivityResult for this request, with an empty data
        // Intent.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        return png.toByteArray();
    }

    /** Types the device number into the dialog that a cell opens, then closes it. */
    private static void enterNumber(Activity activity, int cell, String number) {
        // Clicking a digit cell opens the number dialog.
        activity.findViewById(cell).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_device_number)).setText(number);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_device_number_sure).performClick();
    }

    private static void submitShows(Activity activity, int message) {
        activity.findViewById(R.id.bt_sumbit).performClick();
        // Checked at once, without waiting: these refusals come from local checks before any
        // request is sent.
        assertEquals(text(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faultIsCheckedSubmittedWithItsPhotoAndListedInTheHistory() throws Exception {
        signIn("13800000001", "123456");
        DeviceErrorActivity activity = Robolectric.buildActivity(DeviceErrorActivity.class).setup().get();
        // Seven digits fill cells 1 to 7 and leave cell 8 empty, so submit refuses the short
        // number.
        enterNumber(activity, R.id.tv_pass1, "1000000");
        assertEquals("0", text(activity, R.id.tv_pass7));
        assertEquals("", text(activity, R.id.tv_pass8));
        submitShows(activity, R.string.state_input_numerror);
        enterNumber(activity, R.id.tv_pass8, "10000001");
        // Eight digits fill every cell, the eighth showing the last digit "1", so the number check
        // passes and the photo check fails next.
        assertEquals("1", text(activity, R.id.tv_pass8));
        submitShows(activity, R.string.state_error_image);

        // photo from the camera, then cropped
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp("com.android.camera.action.CROP", "image/*");
        activity.findViewById(R.id.iv_error_photo).performClick();
        sheetItem(text(R.string.camera)).performClick();
        // The camera is started for a result; answering it makes the activity start the crop
        // request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        answerWithPicture(activity, camera);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop writes to a file named cut.png.
        assertTrue(crop.getData().getPath().endsWith("/cut.png"));
        answerWithPicture(activity, crop);
        // With a photo in place, the description is the only check left.
        submitShows(activity, R.string.state_error_des);

        EditText description = activity.findViewById(R.id.et_error_des);
        description.setText("Socket is broken");
        activity.findViewById(R.id.bt_sumbit).performClick();
        // The submit goes to the backend, so its success toast has to be awaited.
        waitUntil(() -> text(R.string.state_sumbit_success).equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the number cells and the description.
        assertEquals("", text(activity, R.id.tv_pass1));
        assertEquals("", description.getText().toString());
        // the sent photo is gone: a second report needs a new one
        enterNumber(activity, R.id.tv_pass1, "10000001");
        description.setText("Socket is broken");
        submitShows(activity, R.string.state_error_image);

        ((RadioGroup) activity.findViewById(R.id.rg_tab)).check(R.id.rb_history);
        RecyclerView history = activity.findViewById(R.id.rv_history);
        waitUntil(() -> history.getChildCount() == 1);
        View row = history.getChildAt(0);
        // The title joins the number and the description with two spaces; a new report shows as
        // Pending with a time to the minute.
        assertEquals("10000001  Socket is broken", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.item_state)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.item_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void aCancelledCameraLeavesTheReportWithoutAPhoto() throws Exception {
        signIn("13800000001", "123456");
        DeviceErrorActivity activity = Robolectric.buildActivity(DeviceErrorActivity.class).setup().get();
        enterNumber(activity, R.id.tv_pass1, "10000001");
        ((EditText) activity.findViewById(R.id.et_error_des)).setText("No water");
        installApp(MediaStore.ACTION_IMAGE_CAPTURE, null);
        activity.findViewById(R.id.iv_error_photo).performClick();
        sheetItem(text(R.string.camera)).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelled with null data: no crop is started and no photo is kept.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        submitShows(activity, R.string.state_error_image);
    }
}
