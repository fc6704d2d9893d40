/*
 * Holds one dashboard reading (id, value, name, unit) with plain accessors, and builds the
 * reading's display text.
 */
package com.tuya.smart.dashboard.bean;


public class DashBoardBean {
    private Long id;
    private String value;
    private String name;
    private String unit;

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** The reading as shown: its name (the device's and its point's), value and unit. */
    public String text() {
        // A null name or unit is dropped, along with the name's space. Example: name "Room temp",
        // value "21", unit "°C" gives "Room temp 21°C".
        return (name == null ? "" : name + " ") + value + (unit == null ? "" : unit);
    }
}
