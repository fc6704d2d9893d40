/*
 * Callbacks from the audio player to its screen; progress comes as a map of long values under
 * named keys.
 */
package com.tuya.smart.ipc.messagecenter.view;

import java.util.Map;

/** The screen playing a camera message's audio. */
public interface ICameraAudioView {

    /** Shows the progress and duration of the playing audio. */
    void showAudioProgress(Map<String, Long> progress);

    /** Shows the audio playing. */
    void showAudioPlaying();

    /** Shows the audio stopped. */
    void showAudioStopped();

    void finishActivity();
}
