package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

/** Makes mesh activators. */
public interface ITuyaBlueMeshConfig {
    /** Mesh devices that go online through the Wi-Fi the builder names (mesh gateways). */
    ITuyaBlueMeshActivator newWifiActivator(TuyaBlueMeshActivatorBuilder builder);
}
