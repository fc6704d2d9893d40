/*
 * Holds three strings, type, name and id, each written and read through its own accessor; nothing
 * is checked, so any of them may be null.
 */
package com.tuya.smart.scene.base.bean;

public class FacePersonGroupBean {
    private String type;
    private String name;
    private String id;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
