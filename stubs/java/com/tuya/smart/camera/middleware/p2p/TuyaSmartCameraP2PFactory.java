package com.tuya.smart.camera.middleware.p2p;

import com.tuya.stub.camera.CameraP2PStandIn;

/**
 * Stand-in for the camera SDK's P2P factory: every camera, whatever its SDK provider, gets the
 * plain P2P stand-in (no native video engine here).
 */
public class TuyaSmartCameraP2PFactory {

    public static ITuyaSmartCameraP2P<Object> createCameraP2P(int sdkProvider, String devId) {
        return new CameraP2PStandIn(devId);
    }
}
