/*
 * Declares an empty class with no fields or methods yet.
 */
package com.braneza.ship.android.utils;

public class ActivityForResultUtils {
}
