/*
 * All five callbacks have empty default bodies; two receive the loaded HomeBean, and the others
 * only a home id or a devId.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Told about the details of the current family. Implement only the calls you need.
 */
public interface OnFamilyDetailObserver {

    /** The details of the current family are loaded. */
    default void a(HomeBean homeBean) {
    }

    /** The same event as a(HomeBean). */
    default void onGetCurrentFamilyDetail(HomeBean homeBean) {
    }

    default void onHomeInfoChanged(long homeId) {
    }

    /**
     * Devices are reported by id alone, with no DeviceBean.
     */
    default void onDeviceAdded(String devId) {
    }

    default void onDeviceRemoved(String devId) {
    }
}
