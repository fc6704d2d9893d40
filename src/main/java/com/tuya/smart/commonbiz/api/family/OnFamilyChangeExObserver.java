package com.tuya.smart.commonbiz.api.family;

/**
 * Also told about the failure of loading the families.
 */
public interface OnFamilyChangeExObserver extends OnFamilyChangeObserver {

    /** There is no family. */
    default void b() {
    }

    /** Loading the families failed with msg. */
    default void b(String msg) {
    }

    /** A member's alarm state in the family homeId changed (name of the device, alarm on or off). */
    default void a(long homeId, String name, boolean alarm) {
    }
}
