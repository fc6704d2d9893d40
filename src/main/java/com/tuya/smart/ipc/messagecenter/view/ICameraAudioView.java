package com.tuya.smart.ipc.messagecenter.view;

import java.util.Map;

/** The screen playing a camera message's audio. */
public interface ICameraAudioView {

    /** Shows the progress and duration of the playing audio. */
    void a(Map<String, Long> progress);

    /** Shows the audio playing. */
    void a();

    /** Shows the audio stopped. */
    void b();

    void finishActivity();
}
