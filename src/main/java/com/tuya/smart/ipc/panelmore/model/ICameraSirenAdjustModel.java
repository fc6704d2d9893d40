/*
 * Siren volume and siren duration each get a position setter, a getter, an int[] range, a step, a
 * unit string and a support flag. The siren type has a string and its own flag.
 */
package com.tuya.smart.ipc.panelmore.model;

public interface ICameraSirenAdjustModel {

    void setSirenVolume(int position);

    int getSirenVolume();

    int getSirenVolumeStep();

    String getSirenVolumeUnit();

    void setSirenDuration(int position);

    int getSirenDuration();

    boolean isSirenTypeSupported();

    String getSirenType();

    int[] getSirenVolumeRange();

    int[] getSirenDurationRange();

    int getSirenDurationStep();

    boolean isSirenVolumeSupported();

    boolean isSirenDurationSupported();

    String getSirenDurationUnit();
}
