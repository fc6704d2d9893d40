/*
 * A single write keyed by string: save records the shown flag for that key, true or false.
 */
package com.tuya.smart.homepage.mask;

/**
 * Stores whether the guide mask under a key has been shown.
 */
public interface IGuideShownSaver {
    void save(String key, boolean hasShown);
}
