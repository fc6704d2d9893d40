/*
 * Holds the nested callback through which binding results come back. Both of its methods carry the
 * search bean, which tells the caller which device finished.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** What an activator hears from the code that finishes a device. */
public interface ActivatorInterface {

    /** The device was bound in the cloud (its device bean), or binding it failed. */
    interface ActivatorCallback {
        void onSuccess(SearchDeviceBean device, DeviceBean deviceBean);

        /**
         * The error code arrives as a String, not an int.
         */
        void onError(SearchDeviceBean device, String code, String msg);
    }
}
