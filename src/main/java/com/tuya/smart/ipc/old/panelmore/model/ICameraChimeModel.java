package com.tuya.smart.ipc.old.panelmore.model;

import unnamed.Stabilization;

/** The old chime page of a doorbell: the chime's kind and the digital chime's ring time. */
public interface ICameraChimeModel {

    /** Reads the chime's kind and ring time from the device. */
    void b();

    /** The chime's kind. */
    Stabilization g();

    /** Whether the ring time can be set. */
    boolean f();

    /** The ring time. */
    int h();

    /** The least ring time. */
    int e();

    /** The greatest ring time. */
    int d();

    void a(int p0);

    void c();

    void a(Stabilization p0);
}
