/*
 * Declares nothing beyond what BaseData provides.
 */
package com.braneza.ship.android.module;

public class UnsePileData extends BaseData {
}
