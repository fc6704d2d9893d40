/*
 * Adds SIG mesh state to a scan result. The beacon, parsed scan record and node objects are
 * transient and live only in memory, while the product, version and company identifiers travel
 * through a Parcel, written after the superclass's fields and read back in the same order.
 */
package com.tuya.smart.android.blemesh.bean;

import android.os.Parcel;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

/**
 * A SIG mesh device found by a scan: also its mesh beacon and parsed advertisement.
 */
public class SigMeshSearchDeviceBean extends SearchDeviceBean {
    /**
     * Transient and left out of writeToParcel, so a bean restored from a Parcel has these four
     * fields null.
     */
    private transient MeshBeacon meshBeacon;
    private transient ScanRecord scanRecordBean;
    private transient UnprovisionedMeshNode unprovisionedMeshNode;
    private transient ProvisionedMeshNode provisionedMeshNode;

    public MeshBeacon getMeshBeacon() { return meshBeacon; }
    public void setMeshBeacon(MeshBeacon meshBeacon) { this.meshBeacon = meshBeacon; }
    public ScanRecord getScanRecordBean() { return scanRecordBean; }
    public void setScanRecordBean(ScanRecord scanRecordBean) { this.scanRecordBean = scanRecordBean; }

    /** What the node told about itself while being given its address in a fast batch. */
    private int productIdentifier;
    private String versionIdentifier;
    private int companyIdentifier;

    /**
     * Identifiers start as 0, null and 0 until set.
     */
    public SigMeshSearchDeviceBean() {
    }

    /** Restored from the pairing page's arguments: the found device and what the node told. */
    protected SigMeshSearchDeviceBean(Parcel in) {
        // The read order must match writeToParcel exactly, superclass first, then int, string,
        // int; reordering either side shifts values into the wrong fields.
        super(in);
        productIdentifier = in.readInt();
        versionIdentifier = in.readString();
        companyIdentifier = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(productIdentifier);
        dest.writeString(versionIdentifier);
        dest.writeInt(companyIdentifier);
    }

    /**
     * Android finds a Parcelable's CREATOR by this field; delegating to the Parcel constructor
     * brings back this subclass rather than a plain SearchDeviceBean.
     */
    public static final Creator<SigMeshSearchDeviceBean> CREATOR = new Creator<SigMeshSearchDeviceBean>() {
        @Override
        public SigMeshSearchDeviceBean createFromParcel(Parcel in) {
            return new SigMeshSearchDeviceBean(in);
        }

        @Override
        public SigMeshSearchDeviceBean[] newArray(int size) {
            return new SigMeshSearchDeviceBean[size];
        }
    };

    public int getProductIdentifier() { return productIdentifier; }
    public void setProductIdentifier(int productIdentifier) { this.productIdentifier = productIdentifier; }
    public String getVersionIdentifier() { return versionIdentifier; }
    public void setVersionIdentifier(String versionIdentifier) { this.versionIdentifier = versionIdentifier; }
    public int getCompanyIdentifier() { return companyIdentifier; }
    public void setCompanyIdentifier(int companyIdentifier) { this.companyIdentifier = companyIdentifier; }
    public UnprovisionedMeshNode getUnprovisionedMeshNode() { return unprovisionedMeshNode; }
    public void setUnprovisionedMeshNode(UnprovisionedMeshNode node) { this.unprovisionedMeshNode = node; }
    public ProvisionedMeshNode getProvisionedMeshNode() { return provisionedMeshNode; }
    public void setProvisionedMeshNode(ProvisionedMeshNode node) { this.provisionedMeshNode = node; }
}
