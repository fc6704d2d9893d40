/*
 * Validates and extracts the invite code in clipboard text, which may be wrapped in '#' marks.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class InviteCodeUtils {
    /**
     * 判断邀请码是否有效
     * 1. 非空
     * 2. 全数字、英文，除此之外不能有其他字符
     */
    public static boolean isValidCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        String processed = code;
        if (code.contains("#")) {
            // Every '#' becomes a space before trimming, so "#AB12#" is checked as "AB12", while
            // "AB#12" becomes "AB 12" and fails.
            processed = code.replaceAll("#" , " ").trim();
        }

        return isAlphanumeric(processed);
    }

    /**
     * 是否只包含数字和英文字母（至少一个字符）
     */
    private static boolean isAlphanumeric(String str) {
        String REGEX_INVITE_CODE = "^[0-9A-Za-z]+$";
        Pattern pattern = Pattern.compile(REGEX_INVITE_CODE);
        return pattern.matcher(str).matches();
    }

    /**
     * Only text that starts with '#' and has a later '#' is cut: "#AB12#tail" gives "AB12".
     * Without a second '#', or with "##", the text comes back unchanged.
     */
    public static String extractCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        String start = "#";
        String selectedCode = code;
        if (selectedCode.startsWith(start)) {
            String strippedCode = code.substring(1);
            int startIndex = strippedCode.indexOf(start);
            if (startIndex > 0) {
                selectedCode = strippedCode.substring(0, startIndex);
            }
        }
        return selectedCode;
    }

}
