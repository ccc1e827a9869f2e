/*
 * Launches the app the way a launcher would and prints its first screen to standard output.
 * launch() asks the package manager for the activity that answers MAIN/LAUNCHER in the app's own
 * package. It drives that activity through Robolectric's setup lifecycle and then walks the
 * window's view tree with print(). The inherited @Before has already started the backend server
 * and stored its address, so the screen's first requests reach it.
 */
package com.braneza.ship.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the backend stand-in, points the
 * app's server setting at it and launches the manifest's launcher activity, printing its screen.
 */
public class AppStart extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes only the first match; with no launcher activity in the manifest this throws
        // before anything starts.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("backend stand-in: " + server.baseUrl());
        System.out.println("started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first. A view is printed only when it has a resource name or is a
     * TextView, but groups are always descended into, so unnamed containers still show their named
     * children two spaces deeper.
     */
    private static void print(View view, String indent) {
        String id = "";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException noName) {
            // an id made in code
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
