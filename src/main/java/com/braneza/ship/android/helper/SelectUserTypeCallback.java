/*
 * Callback contract that delivers a user type as an integer to the listener.
 */
package com.braneza.ship.android.helper;

public interface SelectUserTypeCallback {
    void onSelect(int type);
}
