/*
 * Looks up a SIG mesh's sub-devices by mesh id in the SDK's mesh device list, for callers that
 * need an ITuyaBlueMesh.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A SIG mesh's devices as the SDK's device cache holds them.
 */
public class SigMeshBlueMesh implements ITuyaBlueMesh {
    private final String meshId;

    public SigMeshBlueMesh(String meshId) {
        this.meshId = meshId;
    }

    @Override
    public DeviceBean getMeshSubDevBean(String devId) {
        // Scans the current mesh device list on every call. The first device whose id equals devId
        // is returned, and null means none matched.
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) {
            if (TextUtils.equals(bean.getDevId(), devId)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
