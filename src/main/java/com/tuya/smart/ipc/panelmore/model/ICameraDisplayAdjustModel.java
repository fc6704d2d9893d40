/*
 * Contract for brightness, contrast and sharpness. Each has an int getter and setter, an int[]
 * range, an int mode, a text label and an availability flag, and there are no lifecycle methods.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface ICameraDisplayAdjustModel {

    void setBrightness(int value);

    int getBrightness();

    int[] getBrightnessRange();

    int getBrightnessMode();

    String getBrightnessLabel();

    void setContrast(int value);

    int getContrast();

    int getContrastMode();

    String getContrastLabel();

    int[] getContrastRange();

    void setSharpness(int value);

    int getSharpness();

    int[] getSharpnessRange();

    int getSharpnessMode();

    String getSharpnessLabel();

    boolean isBrightnessAvailable();

    boolean isContrastAvailable();

    boolean isSharpnessAvailable();
}
