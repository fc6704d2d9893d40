/*
 * A single lookup keyed by string: provide returns true once the mask under that key counts as
 * shown.
 */
package com.tuya.smart.homepage.mask;

/**
 * Tells whether the guide mask under a key has been shown.
 */
public interface IGuideShownProvider {
    boolean provide(String key);
}
