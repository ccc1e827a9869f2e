// Stand-in for the maker's common library (not served by any registry): string checks.
package com.common.android.futils;

public final class StrUtil {
    private StrUtil() {
    }

    /** 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
