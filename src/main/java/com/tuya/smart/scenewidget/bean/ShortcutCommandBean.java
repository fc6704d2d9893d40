/*
 * A single mutable id with plain accessors; it is null until set.
 */
package com.tuya.smart.scenewidget.bean;

/** A tap on a widget item: the scene to run. */
public class ShortcutCommandBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
