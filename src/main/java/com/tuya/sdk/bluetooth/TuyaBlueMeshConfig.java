/*
 * Chooses an activator by mesh type. A classic mesh gets either a Wi-Fi gateway activator or a
 * sub-device activator. For a SIG mesh the found devices decide: SigMeshSingleActivator when it
 * accepts them, a local activator for exactly one other device, and the quick activator otherwise.
 */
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
        if (SigMeshSingleActivator.accepts(builder.getSearchDeviceBeans())) {
            return new SigMeshSingleActivator(builder);
        }
        // one device without that beacon is configured locally with the home's pairing token
        if (builder.getSearchDeviceBeans() != null && builder.getSearchDeviceBeans().size() == 1) {
            return new SigMeshLocalActivator(new MeshActivatorConfig(builder));
        }
        // A null device list, or several devices, end up here.
        return new SigMeshQuickActivator(builder);
    }
}
