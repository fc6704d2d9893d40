/*
 * Converts ints and byte arrays into hex or text strings; the methods are independent and keep no
 * state.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.blelib.utils.WtUtil;

import java.nio.charset.Charset;
import java.util.Formatter;

public class HexStringUtil {
    /**
     * Turn the str to full byte hex string.
     *
     * @return hex string
     */
    public static String toHexByteString(int str) {
        String hexString = Integer.toHexString(str);
        if (hexString.length() % 2 == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    /**
     * Produces uppercase digit pairs with no separators, or an empty string for null or empty
     * input.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            stringBuilder.append(WtUtil.format("%02X", src[i]));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null for null or empty input. trim removes trailing zero padding along with
     * whitespace.
     */
    public static String bytesToString(byte[] src) {
        if (src != null && src.length > 0) {
            return new String(src, Charset.defaultCharset()).trim();
        }
        return null;
    }

    /**
     * Each byte is cast straight to char, so values above 0x7F become sign-extended characters
     * such as U+FF80. src must be non-null.
     */
    public static String bytesToAsciiString(byte[] src) {
        StringBuffer sb = new StringBuffer();
        char[] a = new char[src.length];
        for (int i = 0; i < src.length; i++) {
            a[i] = (char) src[i];
        }
        sb.append(a);
        return sb.toString();
    }

    /**
     * {0x0A, 0xFF} with ":" gives "0A:FF". An empty delimiter joins the pairs directly, since the
     * formatter writes into the same builder.
     */
    public static String bytesToStringWithDelimiter(byte[] src, String delimiter) {
        if (src == null || src.length == 0) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        final Formatter formatter = new Formatter(builder);
        formatter.format("%02X", src[0]);
        for (int i = 1; i < src.length; i++) {
            if (!TextUtils.isEmpty(delimiter)) {
                builder.append(delimiter);
            }
            formatter.format("%02X", src[i]);
        }
        formatter.flush();
        formatter.close();
        return builder.toString();
    }
}
