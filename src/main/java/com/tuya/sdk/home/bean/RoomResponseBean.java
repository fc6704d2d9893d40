package com.tuya.sdk.home.bean;

public class RoomResponseBean {
    private long id;
    private int displayOrder;

    public long getId() {
        return id;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
