/*
 * Reassembles one message that arrives split across frames. Each frame begins with a frame index
 * in 7-bit groups, low group first, where a set high bit means more bytes follow. Frame 0 then
 * carries the total payload length in the same form, plus a flag byte. parseFrame keeps the
 * progress in fields that persist between calls and reports wait, done, error or overflow.
 * onDataReceived feeds it each frame and, once the declared length is reached, returns the joined
 * payload behind a two-byte header, padded with 0xFF to 260 bytes.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseReceiver implements FrameReceiver {

    public static final String TAG = "BaseReceiver";
    public final int RESULT_DONE = 0;
    public final int RESULT_WAIT = 1;
    public final int RESULT_ERROR = 2;
    public final int RESULT_OVERFLOW = 3;
    /**
     * Index of the last accepted frame; any later frame must carry a larger one.
     */
    public int frameIndex = 0;
    /**
     * Payload length declared by frame 0; the message is done once receivedLength equals it.
     */
    public int maxLength = 0;
    public int receivedLength = 0;
    public DataProvider dataProvider;
    public List<byte[]> chunks = new ArrayList<>();
    /**
     * High nibble of frame 0's flag byte, which becomes the first byte of the assembled output.
     */
    public int highNibble = 0;
    public int lowNibble = 0;

    public BaseReceiver(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public byte[] getInitPacket() {
        // Data for segment id=5
        return dataProvider.getSegment(5);
    }

    /**
     * Joins the data collected so far, without the header and padding that onDataReceived adds.
     */
    public byte[] assembleChunks() {
        return ByteUtils.concatBytesList(chunks);
    }

    private int parseFrame(byte[] responseData) {
        if (responseData==null || responseData.length==0) {
            return RESULT_ERROR;
        }
        int totalLength = 0;
        int index1 = 0;

        // At most four index bytes are read; the loop stops at the first byte whose high bit is
        // clear, leaving index1 on that byte.
        for (; index1<4 && index1<responseData.length; index1++) {
            int next = responseData[index1];
            int value = next & 0x7F;
            totalLength |= value << (index1 * 7);
            if (((next >> 7)&1) == 0) break;
        }
        if (index1==4) {
            return RESULT_ERROR;
        }
        int shift1 = index1 + 1;
        // E.g. for [0x00, 0x0A, 0x30, ...] the index is 0 and the length is 10. The flag 0x30
        // gives highNibble 3, and the data starts at offset 3.
        if (totalLength==0) {
            // first frame: total payload length and flag byte follow the frame index
            int maxLength = 0;
            int shift2 = 0;
            for (; shift1<=index1 + 4 && shift1<responseData.length; shift1++, shift2 += 7) {
                maxLength |= (responseData[shift1] & 0x7F) << shift2;
                if ((responseData[shift1] & 128)==0) {
                    break;
                }
            }
            this.maxLength = maxLength;
            this.receivedLength = 0;
            this.frameIndex = 0;
            // index1 + 5 is where shift1 ends when all four length bytes have the high bit set, so
            // such a frame is rejected; the frame must also still hold the flag byte after the
            // length.
            index1 += 5;
            if (shift1==index1 || responseData.length < shift1 + 2) {
                return RESULT_ERROR;
            }
            chunks.clear();
            shift1 += 1;
            highNibble = (responseData[shift1] >> 4)&0x0F;
            lowNibble = responseData[shift1] & 0x0F;
            shift1 += 1;
        }
        // frame indexes after the first must keep increasing
        if (totalLength!=0 && totalLength<=frameIndex) {
            L.e(TAG, "unpack:  something wrong lastIndex = " + frameIndex + ", index = " + totalLength);
            return RESULT_ERROR;
        }
        byte[] data = ByteUtils.copyFrom(responseData, shift1, responseData.length - shift1);
        this.receivedLength += data.length;
        this.frameIndex = totalLength;
        chunks.add(data);
        L.i(TAG, "index = " + totalLength + ",maxLength = " + maxLength + ", receLength = " + receivedLength + ",tempLength = " + data.length);
        // Data past the declared length gives overflow, e.g. 12 bytes received against 10.
        if (receivedLength < maxLength) {
            return RESULT_WAIT;
        } else if (receivedLength==maxLength) {
            return RESULT_DONE;
        }
        return RESULT_OVERFLOW;
    }

    @Override
    public byte[] onDataReceived(byte[] data) {
        int resultValue = parseFrame(data);
        if (resultValue==RESULT_DONE) {
            byte[] responseData;
            L.w(TAG, "parseDataReceived: MTP_OK start parse");
            // Chunks stay in the list after a completed message until the next frame 0 clears
            // them.
            responseData = ByteUtils.concatBytesList(chunks);
            // The header is [high nibble, payload length], so a 10-byte payload becomes 12 bytes
            // followed by 248 bytes of 0xFF.
            byte[] header = new byte[] {
                    (byte) highNibble,
                    (byte) responseData.length
            };
            responseData = ByteUtils.concatBytes(header, responseData);
            if (responseData.length > 260) {
                L.e(TAG, "parseDataReceived: payload too long, length = " + responseData.length);
                return null;
            }
            byte[] responseData1 = new byte[260 - responseData.length];
            java.util.Arrays.fill(responseData1, (byte) 0xff);
            responseData = ByteUtils.concatBytes(responseData, responseData1);
            return responseData;
        } else if (resultValue==RESULT_WAIT) {
            L.d(TAG, "parseDataReceived: wait for next frame");
        } else {
            L.e(TAG, "parseDataReceived: something wrong");
        }

        return null;
    }
}
