/*
 * Mutable record of a discovered device, with public fields plus accessors. It is both
 * Serializable and Parcelable: writeToParcel sends the five fields in a fixed order, and CREATOR
 * reads them back in the same order into a new bean.
 */
package com.tuya.smart.android.hardware.bean;

/**
 * A device found on the local network: its id, address and the protocol version it speaks.
 */
public class HgwBean implements java.io.Serializable, android.os.Parcelable {
    public String gwId;
    public String ip;
    public String version;
    public String productKey;
    public boolean active;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Handed to the bind screen in its arguments ("hgwBean"). */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(gwId);
        dest.writeString(ip);
        dest.writeString(version);
        dest.writeString(productKey);
        // The flag goes as an int, 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(active ? 1 : 0);
    }

    public static final Creator<HgwBean> CREATOR = new Creator<HgwBean>() {
        @Override
        public HgwBean createFromParcel(android.os.Parcel in) {
            // Built through the no-argument constructor with the public fields set directly, so
            // the read order here must stay matched to writeToParcel.
            HgwBean bean = new HgwBean();
            bean.gwId = in.readString();
            bean.ip = in.readString();
            bean.version = in.readString();
            bean.productKey = in.readString();
            bean.active = in.readInt() == 1;
            return bean;
        }

        @Override
        public HgwBean[] newArray(int size) {
            return new HgwBean[size];
        }
    };
}
