/*
 * Formats strings with Locale.US fixed, so the output never uses locale-specific digits or
 * separators.
 */
package com.tuya.sdk.blelib.utils;

import java.util.Locale;

public class WtUtil {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
