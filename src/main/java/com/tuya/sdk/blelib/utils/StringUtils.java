/*
 * Null-safe text checks, in which both null and all-whitespace strings count as blank.
 */
package com.tuya.sdk.blelib.utils;

public class StringUtils {
    /** Whether the text has any character other than white space. */
    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }
}
