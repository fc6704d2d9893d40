/*
 * Filled from the room add, list and sort answers. id becomes RoomBean's roomId and is the key
 * RoomSortCache matches on.
 */
package com.tuya.sdk.home.bean;

/**
 * A room as the cloud answers it.
 */
public class RoomResponseBean {
    private long id;
    private String name;
    /**
     * The value that RoomSortCache applies to cached rooms after a sort.
     */
    private int displayOrder;
    private String background;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
