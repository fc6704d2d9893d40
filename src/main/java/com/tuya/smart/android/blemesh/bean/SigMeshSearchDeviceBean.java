package com.tuya.smart.android.blemesh.bean;

import com.tuya.sdk.sigmesh.bean.ScanRecord;

/**
 * A SIG mesh device found by a scan: also its mesh beacon and parsed advertisement.
 */
public class SigMeshSearchDeviceBean extends SearchDeviceBean {
    private transient MeshBeacon meshBeacon;
    private transient ScanRecord scanRecordBean;

    public MeshBeacon getMeshBeacon() { return meshBeacon; }
    public void setMeshBeacon(MeshBeacon meshBeacon) { this.meshBeacon = meshBeacon; }
    public ScanRecord getScanRecordBean() { return scanRecordBean; }
    public void setScanRecordBean(ScanRecord scanRecordBean) { this.scanRecordBean = scanRecordBean; }
}
