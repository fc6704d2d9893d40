package com.tuya.smart.android.blemesh.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mesh device found by a scan: its address, mesh name and what it advertises.
 */
public class SearchDeviceBean implements Parcelable {
    private transient BluetoothDevice device;
    private String macAdress;
    private String meshName;
    private int rssi;
    private byte[] scanRecord;
    private int vendorId;
    private int meshAddress;
    private int status;
    private String version;
    private byte[] productId;
    private int type;
    private String category;

    public SearchDeviceBean() {
    }

    /** The found devices go to the pairing page in its arguments. */
    protected SearchDeviceBean(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        macAdress = in.readString();
        meshName = in.readString();
        rssi = in.readInt();
        scanRecord = in.createByteArray();
        vendorId = in.readInt();
        meshAddress = in.readInt();
        status = in.readInt();
        version = in.readString();
        productId = in.createByteArray();
        type = in.readInt();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(macAdress);
        dest.writeString(meshName);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeInt(vendorId);
        dest.writeInt(meshAddress);
        dest.writeInt(status);
        dest.writeString(version);
        dest.writeByteArray(productId);
        dest.writeInt(type);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchDeviceBean> CREATOR = new Creator<SearchDeviceBean>() {
        @Override
        public SearchDeviceBean createFromParcel(Parcel in) {
            return new SearchDeviceBean(in);
        }

        @Override
        public SearchDeviceBean[] newArray(int size) {
            return new SearchDeviceBean[size];
        }
    };

    public BluetoothDevice getDevice() { return device; }
    public void setDevice(BluetoothDevice device) { this.device = device; }
    public String getMacAdress() { return macAdress; }
    public void setMacAdress(String macAdress) { this.macAdress = macAdress; }
    public String getMeshName() { return meshName; }
    public void setMeshName(String meshName) { this.meshName = meshName; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public byte[] getScanRecord() { return scanRecord; }
    public void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }
    public int getVendorId() { return vendorId; }
    public void setVendorId(int vendorId) { this.vendorId = vendorId; }
    public int getMeshAddress() { return meshAddress; }
    public void setMeshAddress(int meshAddress) { this.meshAddress = meshAddress; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public byte[] getProductId() { return productId; }
    public void setProductId(byte[] productId) { this.productId = productId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
}
