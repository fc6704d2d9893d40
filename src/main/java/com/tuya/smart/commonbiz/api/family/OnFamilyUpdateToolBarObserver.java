/*
 * Its single callback has an empty default body, so overriding it is optional.
 */
package com.tuya.smart.commonbiz.api.family;

/**
 * Told whether the family title bar may be used (false while there is no family).
 */
public interface OnFamilyUpdateToolBarObserver {

    default void onUpdateToolBar(boolean enable) {
    }
}
