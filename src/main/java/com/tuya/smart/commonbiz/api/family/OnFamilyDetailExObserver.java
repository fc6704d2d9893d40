package com.tuya.smart.commonbiz.api.family;

/**
 * Told when the details of the family homeId change.
 */
public interface OnFamilyDetailExObserver extends OnFamilyDetailObserver {

    default void a(long homeId, String name) {
    }
}
