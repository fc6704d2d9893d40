/*
 * Encodes bytes with java.util.Base64; for example, 4 input bytes give 8 output bytes ending in
 * ==.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 (standard alphabet, padded, no line breaks).
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
