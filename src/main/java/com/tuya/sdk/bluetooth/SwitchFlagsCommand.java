/*
 * Builds a switch-flags payload: a three-byte header (0x03, 0x0a, flag byte) followed by start
 * time, end time and level. These fields hold real values only when bit 0 of the flag byte is set,
 * and are zeros otherwise.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchFlagsCommand extends BaseMeshCommand {
    public static final int TIMEOUT_MS = 2000;

    public byte[] flags;
    public int startTime;
    public int endTime;
    public int level;

    public static int DEFAULT_TYPE = 202;

    public static int TYPE_ID = 205;

    public SwitchFlagsCommand(byte[] flags, int startTime, int endTime, int level) {
        this(flags, startTime, endTime, level, DEFAULT_TYPE);
    }

    /**
     * Passes the type to BaseMeshCommand as the sub-type, alongside the fixed first argument,
     * TIMEOUT_MS and TYPE_ID.
     */
    public SwitchFlagsCommand(byte[] flags, int startTime, int endTime, int level, int type) {
        super(131072004, TIMEOUT_MS, type, TYPE_ID,  null);
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
    }

    @Override
    public byte[] derivePayload() {
        derivedKey = SecureUtils.deriveKey(key);
        int flagsInt = 0;
        byte[] headBytes = new byte[3];
        headBytes[0] = (byte) 0x3;
        headBytes[1] = (byte) 0xa;
        // Only flags[0] is used; null or empty flags give a zero flag byte, so every field is
        // zero.
        if (flags != null && flags.length > 0) {
            flagsInt = (flags[0] & 0xFF);
            headBytes[2] = flags[0];//flags value
        }

        byte[] startTimeBytes = new byte[4];
        byte[] endTimeBytes = new byte[4];
        byte[] levelBytes = new byte[1];
        // bit 0: times and level are sent, otherwise zeros
        if ((flagsInt >> 0 & 0x01) == 0x01) {
            // Times are written as given in big-endian order, and level keeps only its low 8 bits,
            // so a level of 300 is sent as 44 (0x2C).
            startTimeBytes = ByteUtils4.intToBytesBigEndian(startTime);
            endTimeBytes = ByteUtils4.intToBytesBigEndian(endTime);
            Arrays.fill(levelBytes, (byte) level);
        } else {
            Arrays.fill(startTimeBytes, (byte) 0);
            Arrays.fill(endTimeBytes, (byte) 0);
            Arrays.fill(levelBytes, (byte) 0);
        }
        // Fields are joined as header, start, end, level; with bit 0 clear they are the
        // zero-filled 4-, 4- and 1-byte arrays.
        List<byte[]> payLoadList = new ArrayList<>();
        payLoadList.add(headBytes);
        payLoadList.add(startTimeBytes);
        payLoadList.add(endTimeBytes);
        payLoadList.add(levelBytes);
        return ByteUtils4.concatByteList(payLoadList);
    }

    @Override
    public int getCtl() {
        return TYPE_ID;
    }

    public int getDefaultType() {
        return DEFAULT_TYPE;
    }
}
