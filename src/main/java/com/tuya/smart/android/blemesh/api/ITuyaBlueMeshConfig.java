package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

/** Makes mesh activators. */
public interface ITuyaBlueMeshConfig {
    /** Mesh devices that go online through the Wi-Fi the builder names (mesh gateways). */
    ITuyaBlueMeshActivator newWifiActivator(TuyaBlueMeshActivatorBuilder builder);

    /** Mesh devices joined to the mesh through the phone. */
    ITuyaBlueMeshActivator newActivator(TuyaBlueMeshActivatorBuilder builder);

    /** SIG mesh devices joined to the SIG mesh through the phone. */
    ITuyaBlueMeshActivator newSigActivator(TuyaSigMeshActivatorBuilder builder);
}
