/*
 * Callbacks from the video model to its screen: play state, video info as string pairs, stop,
 * download progress and end, and connection events.
 */
package com.tuya.smart.ipc.messagecenter.view;

import java.util.Map;
import com.tuya.smart.ipc.messagecenter.videoplayer.VideoPlayerController;

public interface ICameraVideoPlayView {

    void setControllerState(VideoPlayerController.ControllerState p0);

    void finishActivity();

    void onP2PRegistered();

    void updateVideoInfo(Map<String,String> p0);

    void onVideoStopped();

    void onP2PDisconnected();

    void onVideoDownloaded();

    void onDownloadProgress(int p0);
}
