/*
 * Checks that FrameSplitter cuts a typed message into indexed frames, and that BaseReceiver joins
 * them back into the message. The receiver answers null until the last frame arrives, and it
 * ignores a frame index it already holds. It also checks how a length above 127 is encoded.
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
public class FrameSplitterTest {

    /**
     * Bytes i*7+1 differ from their neighbours, so a misplaced or repeated chunk changes the
     * reassembled data.
     */
    private static byte[] payload(int n) {
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) data[i] = (byte) (i * 7 + 1);
        return data;
    }

    @Test
    public void framesOfSplitterReassembleInReceiver() {
        byte[] data = payload(45);
        // In 20-byte frames the first spends 3 bytes on its header and carries 17 data bytes, and
        // later ones spend 1 byte on the index and carry 19: 17 + 19 = 36 leaves 9 bytes for a
        // third frame.
        byte[][] frames = FrameSplitter.splitFrames(3, data, data.length, 20);
        // header of the first frame: index 0, length 45, mt in the high nibble
        assertEquals(3, frames.length);
        assertArrayEquals(new byte[]{0, 45, 0x30}, Arrays.copyOf(frames[0], 3));
        assertEquals(20, frames[0].length);
        assertEquals(1, frames[1][0]);

        BaseReceiver receiver = new BaseReceiver(null);
        assertNull(receiver.onDataReceived(frames[0]));
        assertNull(receiver.onDataReceived(frames[1]));
        // Only the last frame yields the message; the asserts expect a 260-byte buffer starting
        // with type 3 and length 45, then the 45 data bytes.
        byte[] message = receiver.onDataReceived(frames[2]);
        assertEquals(260, message.length);
        assertEquals(3, message[0]);
        assertEquals(45, message[1]);
        assertArrayEquals(data, Arrays.copyOfRange(message, 2, 47));
        assertEquals((byte) 0xff, message[47]);
    }

    @Test
    public void repeatedFrameIndexIsRejected() {
        byte[] data = payload(45);
        byte[][] frames = FrameSplitter.splitFrames(1, data, data.length, 20);
        BaseReceiver receiver = new BaseReceiver(null);
        receiver.onDataReceived(frames[0]);
        receiver.onDataReceived(frames[1]);
        // A second copy of index 1 adds nothing, so the assembled chunks stay 17 + 19 = 36 bytes.
        assertNull(receiver.onDataReceived(frames[1]));
        assertEquals(frames[0].length - 3 + frames[1].length - 1, receiver.assembleChunks().length);
    }

    @Test
    public void lengthOver127TakesTwoBytes() {
        // The low seven bits of 200 are 0x48, sent with the continuation bit as 0xC8, followed by
        // 200 >> 7 = 1.
        assertArrayEquals(new byte[]{(byte) 0xC8, 0x01}, FrameSplitter.encodeLength(200));
    }
}
