/*
 * Mutable public fields with no accessors; sel starts false and name null.
 */
package com.tuya.smart.family.bean;

/**
 * A room name offered when creating a home, with whether the user picked it.
 */
public class RoomCheckBean {
    public String name;
    public boolean sel;
}
