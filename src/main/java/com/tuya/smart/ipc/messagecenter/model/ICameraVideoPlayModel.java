/*
 * Declares a message video player: a url, play, pause, resume and stop, audio mute, state and
 * progress queries, downloading with cancel, and listener registration.
 */
package com.tuya.smart.ipc.messagecenter.model;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;

import unnamed.CameraVideoPlayer;

public interface ICameraVideoPlayModel {

    void setVideoUrl(String p0);

    void resumeVideo();

    void bindCameraView(IRegistorIOTCListener p0);

    boolean isPlaying();

    /**
     * The state type is CameraVideoPlayer's own PlayState.
     */
    CameraVideoPlayer.PlayState getState();

    void playVideo(String p0, int p1, String p2);

    void muteAudio();

    void stopVideo();

    void unmuteAudio();

    void pauseVideo();

    void onDestroy();

    void downloadVideo(String p0, String p1);

    void registerP2PListener();

    boolean isDownloading();

    void cancelDownload();
}
