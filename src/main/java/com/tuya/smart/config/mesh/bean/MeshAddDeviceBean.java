/*
 * A mutable row record: data and mac are fixed at construction, while status and devId change as
 * adding goes on. devId stays null until setDevId is called, and status can be set to any int
 * because nothing here checks its range.
 */
package com.tuya.smart.config.mesh.bean;

/**
 * One row of the add-mesh-device dialog: the found device as JSON (data), its mac, and its state
 * (MeshNewAddDeviceAdapter's states); devId once the cloud has it.
 */
public class MeshAddDeviceBean {
    private String data;
    private String mac;
    private int status;
    private String devId;

    public MeshAddDeviceBean(String data, String mac, int status) {
        this.data = data;
        this.mac = mac;
        this.status = status;
    }

    public String getData() { return data; }
    public String getMac() { return mac; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
}
