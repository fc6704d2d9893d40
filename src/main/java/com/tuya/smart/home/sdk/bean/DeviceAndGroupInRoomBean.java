/*
 * Plain bean that pairs an id with a type for one item placed in a room. Constants name the two
 * accepted types.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * A device or group to place in a room: its id and type (6 device, 5 group, as the cloud's
 * biz types).
 */
public class DeviceAndGroupInRoomBean {
    public static final int TYPE_GROUP = 5;
    public static final int TYPE_DEVICE = 6;

    private String id;
    /**
     * Meant to hold TYPE_GROUP or TYPE_DEVICE, but the setter accepts any int and the default is
     * 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
