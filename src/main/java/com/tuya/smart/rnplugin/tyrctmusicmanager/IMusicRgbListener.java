/*
 * Single callback. TYRCTMusicManager copies its seven ints unchanged into the "musicRgbChange" map
 * under matching keys.
 */
package com.tuya.smart.rnplugin.tyrctmusicmanager;

/**
 * Receives the colour MusicRecorder picks for the sound level: three colour values, two levels,
 * a fixed 100 and the brightness step.
 */
public interface IMusicRgbListener {
    void onRgbChanged(int r, int g, int b, int level1, int level2, int max, int step);
}
