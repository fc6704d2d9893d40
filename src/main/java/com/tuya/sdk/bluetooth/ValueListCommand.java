/*
 * Encodes a list of decimal strings as 0x01, a count byte, then one byte per value. For example,
 * ["3","260"] gives 0x01 0x02 0x03 0x04, because only the low 8 bits of the count and of each
 * value are kept.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.nio.ByteBuffer;
import java.util.List;

public class ValueListCommand extends BaseMeshCommand {
    public static final int TIMEOUT_MS = 2000;

    public List<String> values;

    public static int ALT_TYPE_ID = 204;
    public static int TYPE_ID = 205;

    public ValueListCommand(List<String> values) {
        super(131072004, TIMEOUT_MS, ALT_TYPE_ID, TYPE_ID,  null);
        this.values = values;
    }

    @Override
    public byte[] derivePayload() {
        derivedKey = SecureUtils.deriveKey(key);
        // The buffer is sized exactly for the two header bytes plus one byte per value; a
        // non-numeric entry throws NumberFormatException.
        ByteBuffer allBytesHead = ByteBuffer.allocate(values.size() + 2);
        allBytesHead.put((byte) 0x01);
        byte[] typeLenArray = {(byte) (values.size() & 0xFF)};
        allBytesHead.put(typeLenArray);
        for (int i = 0; i < values.size(); i++) {
            allBytesHead.put((byte) (Integer.parseInt(values.get(i)) & 0xFF));
        }
        return allBytesHead.array();
    }

    @Override
    public int getCtl() {
        return TYPE_ID;
    }
}
