/*
 * Callback contract for passing a chosen integer back to the caller.
 */
package com.braneza.ship.android.helper;

public interface NumberInputCallback {

    void onSelect(int number);
}
