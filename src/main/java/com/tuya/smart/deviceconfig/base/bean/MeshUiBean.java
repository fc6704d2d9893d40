/*
 * Carries a mesh device between screens as a Parcelable. The four strings are written and read
 * back in one fixed order, and the parcel constructor simply feeds them to the public one.
 */
package com.tuya.smart.deviceconfig.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A mesh device added during pairing, as the result list shows it: name, id, icon and node id. */
public class MeshUiBean implements Parcelable {
    private String deviceName;
    private String deviceId;
    /**
     * iconUrl and nodeId have no accessors here; they travel only through the constructor and the
     * parcel.
     */
    private String iconUrl;
    private String nodeId;

    public MeshUiBean(String deviceName, String deviceId, String iconUrl, String nodeId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.iconUrl = iconUrl;
        this.nodeId = nodeId;
    }

    /**
     * Reads in the order writeToParcel writes: name, id, icon, node id. Changing one order without
     * the other silently swaps fields.
     */
    protected MeshUiBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceId() { return deviceId; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceId);
        dest.writeString(iconUrl);
        dest.writeString(nodeId);
    }

    /**
     * The platform finds CREATOR by this exact name to rebuild beans, and arrays of them, from a
     * parcel.
     */
    public static final Creator<MeshUiBean> CREATOR = new Creator<MeshUiBean>() {
        @Override
        public MeshUiBean createFromParcel(Parcel in) {
            return new MeshUiBean(in);
        }

        @Override
        public MeshUiBean[] newArray(int size) {
            return new MeshUiBean[size];
        }
    };
}
