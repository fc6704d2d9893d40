/*
 * Two stateless helpers that read SIG mesh category strings and hex addresses.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

/**
 * Helpers of SIG mesh categories and addresses. A mesh device's category is a comma list whose
 * first entry is its four-character main vendor id; the last character then the first of that id
 * name its kind ("01" light, "02" switch, "05" remote control), the second character its number
 * of elements.
 */
public class MeshUtils {

    /** The main vendor id's last then first character (its kind); the input as it is when no four-character id. */
    public static String swapEdgeChars(String category) {
        String main = NodeIdParser.extractNodeId(category);
        // Returns whatever extractNodeId gave, null included, when it is not four characters long;
        // for a main id "1230" the result is "01".
        if (main == null || main.length() != 4) {
            return main;
        }
        return main.substring(3, 4) + main.substring(0, 1);
    }

    /** A hex address ("8001") as a number; 0 when it is empty or no hex. */
    public static int parseHex(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return 0;
        }
        try {
            // For example, "8001" gives 32769. A value above 7fffffff does not fit an int and
            // gives 0, like any other non-hex text.
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
