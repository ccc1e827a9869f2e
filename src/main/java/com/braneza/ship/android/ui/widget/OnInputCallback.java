/*
 * Callback that hands a listener an integer selector together with input text.
 */
package com.braneza.ship.android.ui.widget;

public interface OnInputCallback {
    void input(int which, String content);
}
