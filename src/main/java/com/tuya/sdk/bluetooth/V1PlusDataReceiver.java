/*
 * Rebuilds V1PLUS messages from frames: each parseDataReceived call feeds one frame to
 * receiveFrame, which decodes a 7-bit-per-byte index and, on index 0, the total length and key
 * byte, then appends the payload. State lives in the fields across calls; index 0 resets it, and
 * later indexes must rise. When the received bytes equal the declared length, the frames are
 * merged, decrypted with the key picked by the first frame and reshaped into an array of at least
 * 260 bytes; otherwise the method returns null.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A FrameReceiver for V1PLUS protocol
 */
public class V1PlusDataReceiver implements FrameReceiver {
    public static final String TAG = "V1PlusDataReceiver";
    public final int STATUS_OK = 0;
    /**
     * wait for next frame
     */
    public final int STATUS_WAIT_NEXT = 1;
    /**
     * something error
     */
    public final int STATUS_ERROR = 2;
    /**
     * data length over maxLength, something wrong
     */
    public final int STATUS_OVERFLOW = 3;

    /**
     * Index of the last accepted frame; a later frame must be larger.
     */
    public int lastIndex = 0;

    public int maxLength = 0;

    public int receivedLength = 0;

    /**
     * Payloads in arrival order, cleared when a new first frame is accepted.
     */
    public List<byte[]> frames = new ArrayList<>();

    public int keyIndex = 0;
    public int keyVersion = 0;

    public KeyProvider keyProvider;

    public V1PlusDataReceiver(KeyProvider aProtocolFactory) {
        this.keyProvider = aProtocolFactory;
    }

    @Override
    public byte[] getSessionKey() {
        return keyProvider.getKey(5);
    }

    public byte[] getAssembledData() {
        return ByteUtil.mergeFrames(frames);
    }

    private int receiveFrame(byte[] data) {
        if (data == null || data.length == 0) {
            return STATUS_ERROR;
        }
        int indexEnd = 0;
        int index = 0;
        //Start decoding the index, 7 bits per byte, the msb marks a following byte
        for (; indexEnd < 4 && indexEnd < data.length; indexEnd++) {
            //Remove msb and add the remaining 7 bits to index
            index |= (data[indexEnd] & 0x7F) << indexEnd * 7;
            if (((data[indexEnd] >> 7) & 0x1) == 0) {
                break;
            }
        }
        //data invalid
        if (indexEnd == 4) {
            // A fourth byte with its high bit set leaves indexEnd at 4, so more than four index
            // bytes are refused.
            return STATUS_ERROR;
        }
        int offset = indexEnd + 1;
        //the first frame carries the data length and the key info
        if (index == 0) {
            int len = 0;
            for (; offset <= indexEnd + 4 && offset < data.length; offset++) {
                //Skip first bit and accumulate the remaining 7 bits
                len |= (data[offset] & 0x7F) << (offset - 1 - indexEnd) * 7;
                if (((data[offset] >> 7) & 0x1) == 0) {
                    break;
                }
            }
            //initialize the definition parameters
            maxLength = len;
            receivedLength = 0;
            lastIndex = 0;
            //length field without end, or no room for the key byte
            if (offset == indexEnd + 5 || data.length < offset + 2) {
                return STATUS_ERROR;
            }
            frames.clear();
            //high nibble is the key index, low nibble the key version
            int keyPos = offset + 1;
            // With key byte 0x21, keyIndex is 2 and keyVersion is 1; the payload starts at the
            // next byte.
            keyIndex = (data[keyPos] >> 4) & 0x0F;
            keyVersion = data[keyPos] & 0x0F;
            offset = keyPos + 1;
        }
        // A non-zero index that does not rise is refused and no state changes.
        if (index != 0 && index <= lastIndex) {
            L.e("V1PlusDataReceiver", "unpack:  something wrong lastIndex = " + lastIndex + ", index = " + index);
            return STATUS_ERROR;
        }
        byte[] tempData = ByteUtil.subBytes(data, offset, data.length - offset);
        receivedLength += tempData.length;
        lastIndex = index;
        frames.add(tempData);

        L.i(TAG, "index = " + index + ",maxLength = " + maxLength + ", receLength = " + receivedLength + ",tempLength = " + tempData.length);
        // Example: declared length 5 with payloads of 3 then 2 bytes gives WAIT_NEXT, then OK; a
        // third byte would give OVERFLOW.
        if (receivedLength < maxLength) {
            return STATUS_WAIT_NEXT;
        } else if (receivedLength == maxLength) {
            return STATUS_OK;
        } else {
            return STATUS_OVERFLOW;
        }
    }

    @Override
    public byte[] parseDataReceived(byte[] bytes) {
        int status = receiveFrame(bytes);
        if (status == STATUS_OK) {
            L.w(TAG, "parseDataReceived: MTP_OK start parse");
            byte[] ret = getAssembledData();
            // Decrypts with the key selected by the first frame's high nibble.
            ret = BleCipher.decrypt(ret, keyProvider.getKey(keyIndex));

            // A failed or too-short decrypt still returns 260 bytes, all 0xFF, instead of null.
            if (ret == null || ret.length <= 4) {
                L.e(TAG, "parseDataReceived: decrypt error = " + HexUtil.toHexString(ret));
                ret = new byte[260];
                Arrays.fill(ret, (byte) 0xFF);
                return ret;
            } else {
                ByteBuffer parser = ByteBuffer.wrap(ret);
                // Skips bytes 0 and 1; bytes 2 and 3 are read as ver and iv.
                parser.get(new byte[2]);

                int ver  = parser.get() & 0xFF;
                int iv   = parser.get() & 0xFF;
                byte[] payload = ByteUtil.subBytes(ret, 4, ret.length - 4);

                // The result is bytes 2 onward of the decrypted data; for 10 decrypted bytes, 8
                // are kept and 252 bytes of 0xFF pad the array to 260. Longer data gets no
                // padding.
                byte[] assembled = ByteUtil.concat(new byte[]{(byte) ver, (byte) iv}, payload);
                byte[] padding = new byte[Math.max(0, 260 - assembled.length)];
                Arrays.fill(padding, (byte) 0xFF);

                return ByteUtil.concat(assembled, padding);
            }
        } else if (status != STATUS_WAIT_NEXT) {
            L.e(TAG, "parseDataReceived: something wrong");
        } else {
            L.d(TAG, "parseDataReceived: wait for next frame");
        }
        return null;
    }
}
