/*
 * Takes the text before the first comma of a category string; null or empty input gives an empty
 * string.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

/**
 * The main vendor id of a SIG mesh device's category (the first entry of its comma list); its
 * second character is the device's number of elements.
 */
public class NodeIdParser {

    public static String extractNodeId(String category) {
        if (TextUtils.isEmpty(category)) {
            return "";
        }
        // Without a comma the whole text is returned; "abc,def" gives "abc".
        return category.split(",")[0];
    }
}
