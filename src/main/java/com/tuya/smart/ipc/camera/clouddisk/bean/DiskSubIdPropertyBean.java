/*
 * Holds one sub-device's node id, whether it stores on the cloud disk, and an error code field.
 */
package com.tuya.smart.ipc.camera.clouddisk.bean;

/** A sub-device of an NVR and whether it records to the cloud disk. */
public class DiskSubIdPropertyBean {
    private String nodeId;
    /**
     * The activity labels a row "on" or "off" from this value and negates it to request a switch.
     */
    private boolean openStatus;
    private String errorLocalCode;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public String getErrorLocalCode() {
        return errorLocalCode;
    }

    public void setErrorLocalCode(String errorLocalCode) {
        this.errorLocalCode = errorLocalCode;
    }
}
