/*
 * Holds only the play-mode enum, which picks live or playback video.
 */
package com.tuya.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {

    /**
     * ITuyaSmartCameraP2P takes this in getMute, setMute and snapshot to choose which stream they
     * act on.
     */
    public enum PLAYMODE {
        LIVE, PLAYBACK
    }
}
