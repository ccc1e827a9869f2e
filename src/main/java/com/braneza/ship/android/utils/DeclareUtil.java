/*
 * Formats numbers as strings with exactly two decimals; the String overload parses first and
 * returns 0.00 for null or empty input.
 */
package com.braneza.ship.android.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 申报
 */
public class DeclareUtil {
    public static String formateNumber(String data) {
        String result = "0.00";
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // Non-numeric text makes Double.valueOf throw; "3.14159" yields "3.14".
        result = df.format(Double.valueOf(data));
        return result;
    }

    public static String formateNumber(float data) {
        String result = "0.00";
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        result = df.format(data);
        return result;
    }
}
