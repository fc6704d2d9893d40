/*
 * Model of a doorbell's chime settings. readChimeSettings fills what the getters report, and the
 * ring time comes with its least and greatest values for bounded controls. The setters and
 * resetChime write the settings back.
 */
package com.tuya.smart.ipc.old.panelmore.model;

import unnamed.Stabilization;

/** The old chime page of a doorbell: the chime's kind and the digital chime's ring time. */
public interface ICameraChimeModel {

    /** Reads the chime's kind and ring time from the device. */
    void readChimeSettings();

    /** The chime's kind. */
    Stabilization getChimeMode();

    /** Whether the ring time can be set. */
    boolean isRingTimeSupported();

    /** The ring time. */
    int getRingTime();

    /** The least ring time. */
    int getRingTimeMin();

    /** The greatest ring time. */
    int getRingTimeMax();

    void setRingTime(int p0);

    void resetChime();

    void setChimeMode(Stabilization p0);
}
