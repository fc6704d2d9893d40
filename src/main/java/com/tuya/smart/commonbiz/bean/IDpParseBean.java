/*
 * One data point whose current value is held as an untyped Object. That value can be read as a
 * boolean status, a display string and an icon-font name, and replaced through updateCurDpValue.
 */
package com.tuya.smart.commonbiz.bean;

/**
 * A data point of a device as the lists show it: its id, name and type ("bool", "value", "enum",
 * ...), its current value, and that value as a status (for a switch) and as a text.
 */
public interface IDpParseBean {

    String getDpId();

    String getName();

    String getType();

    Object getCurDpValue();

    void updateCurDpValue(Object value);

    /** For a bool point: true when on. */
    boolean getStatus();

    String getDisplayStatus();

    String getIconFont();

    /** The points to send when the point is tapped: a bool point switched to its other state. */
    String getDps();
}
