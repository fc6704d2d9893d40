package com.tuya.smart.commonbiz.api.family;

/**
 * Also told when there is no family and when the current family is renamed.
 */
public interface OnFamilyChangeExObserver extends OnFamilyChangeObserver {

    /** There is no family. */
    default void onNoFamily() {
    }

    /** The current family is now named name (the home page and the scene list show it). */
    default void onFamilyRenamed(String name) {
    }

    /** A member's alarm state in the family homeId changed (name of the device, alarm on or off). */
    default void a(long homeId, String name, boolean alarm) {
    }
}
