/*
 * Builds a WifiInfoAction from a zero key, an ssid, a null password and a token, then pulls its
 * pieces with nextPacket until it returns null. The expected arrays show the piece layout byte by
 * byte, including the sums.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wi-Fi info to a mesh node goes in 10-byte pieces: index (0xFF for the last), length, data, sum. */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoActionTest {
    @Test
    public void splitsThePayloadIntoCheckedPieces() {
        // A null password encodes as a zero length.
        WifiInfoAction action = new WifiInfoBuilder().setKey(new byte[16]).setSsid("ab").setPassword(null)
                .setToken("xyz").build();
        // payload: total 9, ssid 2 "ab", password 0, token 3 "xyz"
        assertArrayEquals(new byte[]{0, 7, 9, 2, 'a', 'b', 0, 3, 'x', (byte) (7 + 9 + 2 + 'a' + 'b' + 3 + 'x')},
                action.nextPacket());
        // The sum treats 0xFF as the byte -1. The unused tail of the 10-byte piece is filled with
        // zeros.
        assertArrayEquals(new byte[]{(byte) 0xFF, 2, 'y', 'z', (byte) (-1 + 2 + 'y' + 'z'), 0, 0, 0, 0, 0},
                action.nextPacket());
        // Two pieces carry the whole payload, so a third call returns null.
        assertNull(action.nextPacket());
    }
}
