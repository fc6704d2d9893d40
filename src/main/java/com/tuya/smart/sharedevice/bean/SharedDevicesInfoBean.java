/*
 * A mutable model of one device in a share relation. Only name and id have getters:
 * UserShareDetailActivity shows the name on each row and passes the whole bean on when that
 * device's share is to be removed. The open flag, icon and room and home names are written but
 * have no getter here.
 */
package com.tuya.smart.sharedevice.bean;

public class SharedDevicesInfoBean {
    private String name;
    private String id;
    private boolean open;
    private String iconUrl;
    private String belongRoomName;
    private String belongHomeName;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }
}
