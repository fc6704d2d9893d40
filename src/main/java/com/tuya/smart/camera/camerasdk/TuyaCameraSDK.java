/*
 * Holds one static entry point that accepts a device id and does nothing with it.
 */
package com.tuya.smart.camera.camerasdk;

/**
 * Stands in for the camera SDK's entry: the panels tell it a camera's device data changed so the
 * P2P engine takes the cloud's online state. The engine here (stubs' CameraP2PStandIn) reads the
 * online state from the home data at each connect, so there is nothing to hand on.
 */
public class TuyaCameraSDK {

    /**
     * The body is empty: devId may be null or of any type, is never read, and no state changes, so
     * when or how often it is called makes no difference.
     */
    public static void setRemoteOnline(Object devId) {
    }
}
