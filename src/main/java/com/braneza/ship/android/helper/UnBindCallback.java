/*
 * Callback with a single no-argument notification for an unbind event.
 */
package com.braneza.ship.android.helper;

public interface UnBindCallback {
    void onUnbind();
}
