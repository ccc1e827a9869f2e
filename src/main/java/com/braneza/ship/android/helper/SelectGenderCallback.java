/*
 * Callback contract that delivers a gender value as a string to the listener.
 */
package com.braneza.ship.android.helper;

public interface SelectGenderCallback {
    void onSelect(String gender);
}
