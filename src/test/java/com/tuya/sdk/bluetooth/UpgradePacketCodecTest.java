/*
 * Checks the packet codec used for upgrades. An encrypted message is split into frames no larger
 * than PACKET_SIZE and rebuilt by BaseReceiver, and its plaintext layout is verified after
 * decryption with the same key. A second test checks that a frame header closes with the sum of
 * its fields.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradePacketCodecTest {
    /**
     * A 16-byte key used for both encrypting and decrypting.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    @Test
    public void encryptedFramesCarrySeqCommandDataAndChecksum() {
        byte[] data = {1, 1, 1, 1};
        byte[][] frames = UpgradePacketCodec.splitEncryptedFrames(2, KEY, null, 7, 0x02, data, 0);
        BaseReceiver receiver = new BaseReceiver(null);
        byte[] message = null;
        for (byte[] frame : frames) {
            // The receiver returns null until the final frame completes the message, so only the
            // last loop pass may produce one.
            assertNull(message);
            assertEquals(true, frame.length <= UpgradePacketCodec.PACKET_SIZE);
            message = receiver.onDataReceived(frame);
        }
        // flag byte: no iv, mt 2 in bits 6..4
        assertEquals(2, message[0]);
        // Byte 1 gives the cipher length, and the cipher starts at byte 2.
        byte[] cipher = Arrays.copyOfRange(message, 2, 2 + message[1]);
        byte[] plain = BleCryptoUtil.decryptBytes(cipher, KEY);
        // seq (big-endian), cmd, mtp, data, sum of all those bytes, the 0 the encryption appends
        assertArrayEquals(new byte[]{0, 7, 2, 0, 1, 1, 1, 1, 13, 0}, plain);
    }

    @Test
    public void frameHeaderEndsWithSumOfFields() {
        byte[] header = UpgradePacketCodec.buildFrameHeader(1, 2, 3, null, 0);
        // The last byte is 1+2+3 = 6, the sum of the three fields written as 4-, 4- and 2-byte
        // big-endian values.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0, 0, 2, 0, 3, 0, 0, 6}, header);
    }
}
