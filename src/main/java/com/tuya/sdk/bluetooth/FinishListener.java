/*
 * onStep and onError name the device they concern, while onFinish closes the whole run with no
 * device.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * Progress of a mesh search or provisioning run: steps per device (a step code), errors, and
 * the end of the run.
 */
public interface FinishListener {
    void onStep(SearchDeviceBean device, String step);

    void onError(SearchDeviceBean device, String code, String msg);

    void onFinish();
}
