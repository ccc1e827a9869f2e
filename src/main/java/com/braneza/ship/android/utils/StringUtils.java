/*
 * Checks that a string is non-empty and made only of digit characters; null counts as empty and
 * gives false.
 */
package com.braneza.ship.android.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 是否全是数字（空串不是）
     */
    public static boolean isDigit(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
