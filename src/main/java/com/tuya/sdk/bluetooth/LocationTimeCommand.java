/*
 * Builds a location-and-time payload in which the first flag byte selects the fields that carry
 * real data. The payload is a three-byte header (0x02, 0x0b, flag byte) followed by time,
 * time-zone offset, longitude and latitude. Any field that is not selected is zero-filled.
 * Coordinates come from the latitude and longitude strings given to the constructor.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationTimeCommand extends BaseMeshCommand {
    public static final int TIMEOUT_MS = 2000;

    /**
     * Only flags[0] is read; null or empty flags leave the flag byte and every field at zero.
     */
    public byte[] flags;
    public String latitude;
    public String longitude;

    public static int DEFAULT_TYPE = 202;

    public static int TYPE_ID = 205;

    /**
     * Uses DEFAULT_TYPE as the sub-type passed to BaseMeshCommand.
     */
    public LocationTimeCommand(byte[] flags, String latitude, String longitude) {
        this(flags, latitude, longitude, DEFAULT_TYPE);
    }

    public LocationTimeCommand(byte[] flags, String latitude, String longitude, int type) {
        super(131072004, TIMEOUT_MS, type, TYPE_ID,  null);
        this.flags = flags;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public byte[] derivePayload() {
        derivedKey = SecureUtils.deriveKey(key);
        int flagsInt = 0;
        byte[] headBytes = new byte[3];
        headBytes[0] = (byte) 0x02;
        headBytes[1] = (byte) 0x0b;
        if (flags != null && flags.length > 0) {
            flagsInt = (flags[0] & 0xFF);
            headBytes[2] = flags[0];//flags value
        }

        byte[] timeBytes = new byte[4];
        byte[] timeZoneBytes = new byte[2];
        byte[] latitudeBytes = new byte[2];
        byte[] longitudeBytes = new byte[2];

        // bit 2: current time in seconds
        if ((flagsInt >> 2 & 0x01) == 0x01) {
            // Seconds since the Unix epoch, truncated to int and sent big-endian. For example,
            // flags 0x05 sets bits 2 and 0, which fills time and coordinates while the time-zone
            // field stays zero.
            long currentTimeMillis = System.currentTimeMillis();
            int currentTimeSecond = (int) (currentTimeMillis / 1000);
            timeBytes = ByteUtils4.intToBytesBigEndian(currentTimeSecond);
        } else
            Arrays.fill(timeBytes, (byte) 0);

        // bit 1: time zone offset
        if ((flagsInt >> 1 & 0x01) == 0x01) {
            int timeZoneOffsetMinute = (int) ByteUtils4.getTimeZoneOffsetPercent();
            timeZoneBytes = ByteUtils4.shortToBytesBigEndian(timeZoneOffsetMinute);
        } else
            Arrays.fill(timeZoneBytes, (byte) 0);

        // bit 0: latitude and longitude, scaled by 100
        if ((flagsInt >> 0 & 0x01) == 0x01) {
            // Coordinates are scaled by 100 and truncated toward zero before the two-byte
            // encoding, so "12.5" becomes 1250 and "-121.5" becomes -12150; an unparsable string
            // counts as 0.0.
            int latitudePercent = (int) (parseLatitudeAndLongitude(latitude) * 100.0d);
            int longitudePercent = (int) (parseLatitudeAndLongitude(longitude) * 100.0d);
            latitudeBytes = ByteUtils4.shortToBytesBigEndian(latitudePercent);
            longitudeBytes = ByteUtils4.shortToBytesBigEndian(longitudePercent);
        } else {
            Arrays.fill(latitudeBytes, (byte) 0);
            Arrays.fill(longitudeBytes, (byte) 0);
        }
        List<byte[]> payLoadList = new ArrayList<>();
        payLoadList.add(headBytes);
        payLoadList.add(timeBytes);
        payLoadList.add(timeZoneBytes);
        // Longitude is placed before latitude in the payload, the reverse of the constructor's
        // argument order.
        payLoadList.add(longitudeBytes);
        payLoadList.add(latitudeBytes);
        return ByteUtils4.concatByteList(payLoadList);
    }

    @Override
    public int getCtl() {
        return TYPE_ID;
    }

    public int getDefaultType() {
        return DEFAULT_TYPE;
    }

    /**
     * Returns 0.0 when the string is null or not a number, and prints the stack trace instead of
     * failing the command.
     */
    private double parseLatitudeAndLongitude(String location) {
        double percent = 0.0d;
        try {
            percent = Double.parseDouble(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return percent;
    }
}
