/*
 * Carries only the pause or play state passed to setControllerState.
 */
package com.tuya.smart.ipc.messagecenter.videoplayer;

public class VideoPlayerController {

    public enum ControllerState {
        PAUSE, PLAY
    }
}
