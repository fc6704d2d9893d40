package com.tuya.sdk.bluetooth;

import android.os.ParcelUuid;

/** Keys of the advertisement fields the mesh scanners read. */
public class ScanAdvType {
    /** Service data of the Mesh Provisioning Service (0x1827): the unprovisioned node's device UUID first. */
    public static final ParcelUuid MESH_SERVICE_DATA = ParcelUuid.fromString("00001827-0000-1000-8000-00805f9b34fb");
}
