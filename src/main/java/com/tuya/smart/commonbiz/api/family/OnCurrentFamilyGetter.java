/*
 * A single callback that receives the current family's id and name.
 */
package com.tuya.smart.commonbiz.api.family;

/**
 * Told the current family as soon as it is known.
 */
public interface OnCurrentFamilyGetter {

    void onCurrentFamilyInfoGet(long homeId, String name);
}
