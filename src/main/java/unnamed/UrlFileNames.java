/*
 * Maps a URL to a fixed-length lowercase hex digest for use as a file name.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names of cached files taken from their URLs: the MD5 of the URL in hex, so one URL always maps
 * to the same file and the name holds no characters a file name can't.
 */
public final class UrlFileNames {

    private UrlFileNames() {
    }

    public static String toFileName(String url) {
        try {
            // UTF-8 gives the same bytes for a URL on every device. MD5 yields 16 bytes, so names
            // are 32 characters long. A null url throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a byte such as -1 into 255, which prints as "ff"; %02x pads 10 to
                // "0a".
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5, the name is the decimal hashCode, which may start with a minus sign.
            return String.valueOf(url.hashCode());
        }
    }
}
