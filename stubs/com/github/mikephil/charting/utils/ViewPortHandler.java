// Stand-in for MPAndroidChart (not served by any registry): the chart's drawing area; only named as a type.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
