package com.tuya.smart.android.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as text. The text is the digest in lower-case hex, safe in file names and keys.
 */
public class MD5Util {

    public static String md5AsBase64(String text) {
        if (text == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return HexUtil.bytesToHexString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The short (16 character) form: the middle of the 32 character digest. */
    public static String md5AsBase64For16(String text) {
        String full = md5AsBase64(text);
        return full == null ? null : full.substring(8, 24);
    }
}
