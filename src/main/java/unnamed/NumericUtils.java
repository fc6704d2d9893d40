/*
 * Checks whether text is a non-empty run of digits, walking it one character at a time.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Number checks on text.
 */
public class NumericUtils {

    /**
     * True when the text is made of decimal digits only (no sign, no point).
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // "-5" fails at the sign; Character.isDigit also accepts digits of other scripts.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
