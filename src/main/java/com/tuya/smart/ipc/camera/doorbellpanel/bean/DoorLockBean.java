/*
 * Carries a door lock's device id, used both to bind or remove it and to look up its name.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.bean;

public class DoorLockBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
