/*
 * Gives an int spread over the full int range, negatives included, from one shared SecureRandom.
 */
package com.tuya.sdk.bluetooth;

import java.security.SecureRandom;

/** Random numbers for the tails of device commands. */
public class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int nextRandom() {
        return RANDOM.nextInt();
    }
}
