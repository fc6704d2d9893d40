/*
 * Declares the audio operations a message screen calls: play, with or without a mode, pause,
 * resume, stop, progress reset, listener setup and teardown.
 */
package com.tuya.smart.ipc.messagecenter.model;

/** Plays a camera message's audio file from the cloud. */
public interface ICameraAudioModel {

    void playAudio(String audioUrl, String encryptKey);

    void playAudioWithMode(String audioUrl, String encryptKey, int playMode);

    void pauseAudio();

    void resumeAudio();

    void stopAudio();

    void resetAudioProgress();

    void registerP2PListener();

    void removeListener();

    /**
     * The ids arrive as one String, not as an array.
     */
    void deleteByIds(String msgIds);

    void onDestroy();
}
