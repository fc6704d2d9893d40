package com.tuya.smart.activator.core.api.listener;

/** A pairing listener for mesh runs, which also hears when the whole run has finished. */
public interface ITyMeshDeviceActiveListener extends ITyDeviceActiveListener {
    /** The mesh run is over (every device bound, failed or timed out). */
    void onFinish();
}
