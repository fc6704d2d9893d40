/*
 * Checks the byte payloads that mesh light commands build from their arguments.
 * LightModeSetAlternateCommand encodes a list of data points and reports its own sub-type, and
 * SwitchFlagsCommand encodes a flag byte with two times and a trailing number.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Control a mesh device: the payloads of the vendor commands sent to a mesh light. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LightModeSetCommandTest {

    @Test
    public void dataPointsAreIdTypeLengthValue() {
        // Each DP type is encoded its own way: 300 as four bytes high first, 0,0,1,44 (256 + 44);
        // "ab" as length 2 and its characters; bitmap 0x1234 as 0x12,0x34; and raw hex "0a0b" as
        // the bytes it spells.
        LightModeSetCommand command = new LightModeSetAlternateCommand(Arrays.asList(
                new DpCommandBean("1", "bool", true),
                new DpCommandBean("3", "value", 300),
                new DpCommandBean("5", "string", "ab"),
                new DpCommandBean("9", "bitmap", 0x1234),
                new DpCommandBean("10", "raw", "0a0b")));
        assertArrayEquals(new byte[]{0x01,
                1, 1, 1,
                3, 2, 0, 0, 1, 44,
                5, 3, 2, 'a', 'b',
                9, 5, 2, 0x12, 0x34,
                10, 0, 2, 0x0a, 0x0b}, command.derivePayload());
        assertEquals(LightModeSetAlternateCommand.ALT_TYPE_ID, command.getSubType());
    }

    @Test
    public void switchFlagsSendTimesOnlyWithBitZero() {
        // With bit zero set in the flag byte, both ints appear high byte first, followed by 9;
        // with flag 2 the same arguments are replaced by zeros.
        byte[] on = new SwitchFlagsCommand(new byte[]{1}, 0x01020304, 0x05060708, 9).derivePayload();
        assertArrayEquals(new byte[]{3, 10, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9}, on);
        byte[] off = new SwitchFlagsCommand(new byte[]{2}, 0x01020304, 0x05060708, 9).derivePayload();
        assertArrayEquals(new byte[]{3, 10, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0}, off);
    }
}
