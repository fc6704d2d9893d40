/*
 * Holds one int brightness, fixed at construction; no range is checked, so any value the report
 * gave is kept.
 */
package com.tuya.sdk.bluetooth;

/** A mesh node's power report: its brightness, 0 meaning off. */
public class PowerState {
    private final int brightness;

    public PowerState(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }
}
