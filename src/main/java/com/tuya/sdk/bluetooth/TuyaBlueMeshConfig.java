package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

/** The SDK's mesh activators (TuyaHomeSdk.getTuyaBlueMeshConfig()). */
public class TuyaBlueMeshConfig implements ITuyaBlueMeshConfig {
    @Override
    public ITuyaBlueMeshActivator newWifiActivator(TuyaBlueMeshActivatorBuilder builder) {
        return new BlueMeshWifiActivator(builder);
    }

    @Override
    public ITuyaBlueMeshActivator newActivator(TuyaBlueMeshActivatorBuilder builder) {
        return new BlueMeshSubActivator(builder);
    }

    @Override
    public ITuyaBlueMeshActivator newSigActivator(TuyaSigMeshActivatorBuilder builder) {
        return new SigMeshQuickActivator(builder);
    }
}
