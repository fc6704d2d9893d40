/*
 * Adds two more callbacks with empty default bodies to the detail observer, so implementers
 * override only those they need.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Told when the details of the family homeId change.
 */
public interface OnFamilyDetailExObserver extends OnFamilyDetailObserver {

    default void a(long homeId, String name) {
    }

    /** The details of the current family were loaded again. */
    default void b(HomeBean homeBean) {
    }
}
