/*
 * Immutable carrier of one data point report. All four fields are set once in the constructor and
 * read directly, with no checks on the values or on a null data.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;

/** A data point report from a device: its type, handle, data type and points. */
public class DpResponse {
    public final int type;
    public final int handle;
    public final int datatype;
    public final BLEDpResponseBean data;

    public DpResponse(int type, int handle, int datatype, BLEDpResponseBean data) {
        this.type = type;
        this.handle = handle;
        this.datatype = datatype;
        this.data = data;
    }
}
