/*
 * Contract for a TTS service: paired init and destroy calls, speak with a type and an utterance,
 * and listeners added and removed in pairs.
 */
package com.tuya.smart.pods.tts;

import unnamed.TtsType;

/**
 * Speaks texts and follows the home's devices for a speaker.
 */
public interface ITuyaTtsService {
    void init();

    void destroy();

    void speak(TtsType type, String utterance);

    void addListener(ITuyaTtsListener listener);

    void removeListener(ITuyaTtsListener listener);
}
