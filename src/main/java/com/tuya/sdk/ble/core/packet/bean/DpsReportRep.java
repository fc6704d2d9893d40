/*
 * Walks the payload as a chain of data points and adds each whole one to bleDpResponseBean. The
 * offset form lets a subclass skip its own header before the first point.
 */
package com.tuya.sdk.ble.core.packet.bean;

import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;

/**
 * Data points the device reports: [dp id][type][length][value] each, as the phone sends them. A
 * payload with no whole data point, or with a cut one, did not parse.
 */
public class DpsReportRep extends Reps {
    public BLEDpResponseBean bleDpResponseBean = new BLEDpResponseBean();
    /** The report head of the P4 protocol ([version][sn (4)][b_type][flag]); such a report is acknowledged. */
    public int type;
    public int version;
    public int sn;
    public int b_type;
    public int flag;
    public boolean needAck;

    public DpsReportRep(byte[] data) {
        this(data, 0);
    }

    protected DpsReportRep(byte[] data, int offset) {
        int i = offset;
        while (data != null && i + 3 <= data.length) {
            int len = data[i + 2] & 0xFF;
            // A cut point ends the walk early: the points already read stay in the list, but
            // parsed keeps its default false.
            if (i + 3 + len > data.length) {
                return;
            }
            byte[] value = new byte[len];
            System.arraycopy(data, i + 3, value, 0, len);
            bleDpResponseBean.getDpList().add(new BLEDpBean(data[i] & 0xFF, data[i + 1] & 0xFF, value));
            i += 3 + len;
        }
        // Example: 01 02 01 05 gives dp 1, type 2, value {05} and ends at 4, which equals the
        // length, so it parses. One stray trailing byte would stop the loop short of the length
        // and leave it unparsed.
        parsed = data != null && i == data.length && !bleDpResponseBean.getDpList().isEmpty();
    }
}
