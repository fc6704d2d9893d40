/*
 * Plain mutable holder for a home that a message's device or scene belongs to: its id, its name
 * and a sharing flag.
 */
package com.tuya.smart.message.base.bean;

public class GroupBean {
    /**
     * Boxed, so it is null until set.
     */
    private Long id;
    private String name;
    private boolean sharing;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }
}
