// Stand-in for the maker's common library (not served by any registry): screen metrics.
package com.common.android.futils;

import android.content.Context;

public final class ScreenInfo {
    private ScreenInfo() {
    }

    /** Height of the system status bar in px, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
