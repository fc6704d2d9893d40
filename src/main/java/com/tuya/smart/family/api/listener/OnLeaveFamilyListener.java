/*
 * Single-method callback given a home id; it can be written as a lambda.
 */
package com.tuya.smart.family.api.listener;

public interface OnLeaveFamilyListener {

    void onLeaveFamily(long homeId);
}
