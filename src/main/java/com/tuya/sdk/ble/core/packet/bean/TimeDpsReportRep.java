/*
 * Lets DpsReportRep read the points from byte 4, then takes bytes 0 to 3 as a big-endian dpTime;
 * for example, 00 00 01 00 gives 256. Fewer than four bytes forces parsed false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * Data points the device reports with the time it recorded them: [time in seconds (4, big-endian)]
 * then the points as in DpsReportRep.
 */
public class TimeDpsReportRep extends DpsReportRep {
    public int dpTime;

    public TimeDpsReportRep(byte[] data) {
        super(data, 4);
        if (data == null || data.length < 4) {
            parsed = false;
            return;
        }
        dpTime = (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
    }
}
