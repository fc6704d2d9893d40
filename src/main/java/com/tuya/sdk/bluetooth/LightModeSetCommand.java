/*
 * Encodes a list of data-point commands into a mesh payload. Each DpCommandBean becomes a small
 * record of id byte, value-type code, optional length byte and value bytes. The records are joined
 * in list order, and a leading 0x01 command byte is added. The constructors fix the control id to
 * TYPE_ID and pass a sub-type to BaseMeshCommand, which defaults to DEFAULT_TYPE. derivePayload
 * also refreshes the inherited derivedKey from the inherited key before it builds the bytes.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class LightModeSetCommand extends BaseMeshCommand {

    public static final int TIMEOUT_MS = 2000;
    public static final String ACTION_NAME = "LightModeSetAction";

    /**
     * Commands that derivePayload encodes in list order; the list is stored as given, not copied.
     */
    public List<DpCommandBean> dpCommands;
    public static int TYPE_ID = 205;
    public static int DEFAULT_TYPE = 201;

    public LightModeSetCommand(List<DpCommandBean> dpCommands) {
        this(dpCommands, DEFAULT_TYPE);
    }

    /**
     * The type argument becomes the sub-type handed to BaseMeshCommand, together with the fixed
     * first argument, TIMEOUT_MS and TYPE_ID; getCtl later reports TYPE_ID.
     */
    public LightModeSetCommand(List<DpCommandBean> dpCommands, int type) {
        super(131072004, TIMEOUT_MS, type, TYPE_ID,  null);
        this.dpCommands = dpCommands;
    }

    @Override
    public byte[] derivePayload() {
        // Recomputes the inherited derivedKey from the inherited key each time a payload is built.
        derivedKey = SecureUtils.deriveKey(key);
        ArrayList<ByteBuffer> dpArrayList = new ArrayList<>();
        for (int i = 0; i < dpCommands.size(); i++) {
            DpCommandBean dpCommand = dpCommands.get(i);
            String dpId = dpCommand.dpId;
            // The data-point id must be a decimal string and only its low 8 bits are kept, so "20"
            // becomes 0x14; a non-numeric id throws NumberFormatException.
            byte[] dpIdByte = new byte[]{(byte) (Integer.parseInt(dpId) & 0xFF)};
            byte[] dpValueTypeByte = null;
            byte[] dpValueByte = null;
            String dpType = dpCommand.getDpType();
            int dpValueType = 1;
            int allLen = 0;
            // Type codes are bool 1, value 2, string 3, enum 4, bitmap 5 and anything else 0. bool
            // and enum write one value byte and value uses ByteArrayUtils2.intToBytes; none of
            // these three carries a length byte.
            if (TextUtils.equals(dpType, "bool")) {
                boolean dpValue = (boolean) dpCommand.getDpValue();
                dpValueByte = new byte[]{(byte) (dpValue ? 1 : 0)};
                dpValueType = 1;
            } else if (TextUtils.equals(dpType, "value")) {
                int dpValue = (int) dpCommand.getDpValue();
                dpValueByte = ByteArrayUtils2.intToBytes(dpValue);
                dpValueType = 2;
            } else if (TextUtils.equals(dpType, "string")) {
                String dpValue = (String) dpCommand.getDpValue();
                dpValueByte = dpValue.getBytes();
                // String values carry a length byte that holds only the low 8 bits of the byte
                // count, and getBytes() uses the platform default charset.
                dpValueTypeByte = new byte[]{(byte) (dpValueByte.length & 0xFF)};
                dpValueType = 3;
            } else if (TextUtils.equals(dpType, "enum")) {
                int dpValue = (int) dpCommand.getDpValue();
                dpValueByte = new byte[]{(byte) (dpValue & 0xFF)};
                dpValueType = 4;
            } else if (TextUtils.equals(dpType, "bitmap")) {
                int dpValue = (int) dpCommand.getDpValue();
                // Bitmap width is picked by magnitude. 0x80 gives length 1, 0x1234 gives length 2
                // with bytes 0x12 0x34, and anything above 0xFFFF takes the four-byte branch.
                if (dpValue <= 0xFF) {//一个字节
                    dpValueTypeByte = new byte[]{1};
                    dpValueByte = new byte[]{(byte) (dpValue & 0xff)};
                } else if (dpValue <= 0xFFFF) {//2个字节
                    dpValueTypeByte = new byte[]{2};
                    dpValueByte = new byte[]{(byte) ((dpValue >> 8) & 0xFF), (byte) (dpValue & 0xff)};
                } else {//4个字节
                    dpValueTypeByte = new byte[]{4};
                    dpValueByte = ByteArrayUtils2.intToBytes(dpValue);
                }


                dpValueType = 5;
            } else {
                // Any other dpType is read as a hex string of raw bytes with type code 0. If
                // HexUtils2 returns null, the record still carries a zero length byte but no value
                // bytes.
                String dpValue = (String) dpCommand.getDpValue();
                dpValueByte = HexUtils2.hexToBytes(dpValue);
                if (dpValueByte == null) {
                    dpValueTypeByte = new byte[]{(byte) 0};
                } else {
                    dpValueTypeByte = new byte[]{(byte) (dpValueByte.length & 0xFF)};
                }
                dpValueType = 0;
            }
            // Record size is the value length plus 2 (id and type), or plus 3 when a length byte
            // is present. For example, bool true for id 20 gives the 3 bytes 0x14 0x01 0x01, and
            // string "ab" gives 5 bytes.
            allLen = dpValueByte != null ? dpValueByte.length : allLen;
            ByteBuffer dpByteBuffer;
            if (dpValueTypeByte != null) {
                allLen += 3;
                dpByteBuffer = ByteBuffer.allocate(allLen);
            } else {
                allLen += 2;
                dpByteBuffer = ByteBuffer.allocate(allLen);
            }
            dpByteBuffer.put(dpIdByte);
            byte valueTypeByte = (byte) dpValueType;
            dpByteBuffer.put(valueTypeByte);
            if (dpValueTypeByte != null) {
                dpByteBuffer.put(dpValueTypeByte);
            }
            if (dpValueByte != null) {
                dpByteBuffer.put(dpValueByte);
            }
            dpArrayList.add(dpByteBuffer);
        }
        // Joins the records in list order by reallocating a buffer that holds the old bytes
        // followed by the new ones. An empty command list leaves a zero-length array, so the
        // payload is just the single 0x01 byte.
        ByteBuffer bytesNew = ByteBuffer.allocate(0);
        for (int i = 0; i < dpArrayList.size(); i++) {
            byte[] newData = dpArrayList.get(i).array();
            byte[] oldData = bytesNew.array();
            if (oldData == null || oldData.length == 0) {
                bytesNew = ByteBuffer.allocate(newData.length);
                bytesNew.put(newData);
            } else {
                bytesNew = ByteBuffer.allocate(newData.length + oldData.length);
                bytesNew.put(oldData);
                bytesNew.put(newData);
            }
        }
        byte[] allBytes = bytesNew.array();
        ByteBuffer allBytesHead = ByteBuffer.allocate(allBytes.length + 1);
        //加上命令字
        allBytesHead.put((byte) 0x01);
        allBytesHead.put(allBytes);
        return allBytesHead.array();
    }

    @Override
    public int getCtl() {
        return TYPE_ID;
    }

    /**
     * Returns DEFAULT_TYPE whatever type the constructor received; LightModeSetAlternateCommand
     * overrides it.
     */
    public int getSubType() {
        return DEFAULT_TYPE;
    }

    public List<DpCommandBean> getDpCommands() {
        return dpCommands;
    }
}
