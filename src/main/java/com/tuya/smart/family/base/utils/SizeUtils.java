/*
 * Converts dp to whole pixels using the system-wide display density, not a context's.
 */
package com.tuya.smart.family.base.utils;

import android.content.res.Resources;

public class SizeUtils {

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(float dp) {
        // For example, 10dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
