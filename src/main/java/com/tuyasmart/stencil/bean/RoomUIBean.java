/*
 * Holds a room's long id and its display name, set separately. An unset bean reads as id 0 and a
 * null name.
 */
package com.tuyasmart.stencil.bean;

/**
 * A room as a room list shows it (id -1 for "all devices").
 */
public class RoomUIBean {

    private long id;

    private String name;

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
}
