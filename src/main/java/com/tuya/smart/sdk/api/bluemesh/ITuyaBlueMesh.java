/*
 * Lookup into one mesh's cached devices; onDestroy releases the handle when it is no longer
 * needed.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * One mesh network's devices as the SDK caches them.
 */
public interface ITuyaBlueMesh {
    /** The mesh's device of this id, or null when the mesh has none. */
    DeviceBean getMeshSubDevBean(String devId);

    void onDestroy();
}
