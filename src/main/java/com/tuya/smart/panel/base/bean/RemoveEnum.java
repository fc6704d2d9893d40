/*
 * Names the three remove actions; to() turns a constant's name back into it, so "REMOVE_GROUP"
 * gives REMOVE_GROUP.
 */
package com.tuya.smart.panel.base.bean;

/**
 * What the remove button at the bottom of a "more" page does.
 */
public enum RemoveEnum {
    REMOVE_DEVICE,
    REMOVE_GROUP,
    REMOVE_SHARE;

    /** The value named by text (as toString() gives it), or null. */
    public static RemoveEnum to(String text) {
        for (RemoveEnum value : values()) {
            // Case-sensitive; a null or unknown text matches nothing, so the call returns null.
            if (value.toString().equals(text)) {
                return value;
            }
        }
        return null;
    }
}
