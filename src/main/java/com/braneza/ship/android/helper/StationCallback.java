/*
 * Callback with two actions, work and delete, each keyed by a list position.
 */
package com.braneza.ship.android.helper;

public interface StationCallback {

    void onWork(int position);

    void onDelete(int position);
}
