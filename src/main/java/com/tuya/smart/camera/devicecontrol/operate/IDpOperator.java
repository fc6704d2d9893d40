package com.tuya.smart.camera.devicecontrol.operate;

/**
 * Operator of one camera data point: its id and code, whether the device carries it, its value
 * and limits, the command that sets it, and posting its state as a camera event.
 */
public interface IDpOperator {

    /** Data point id. */
    String b();

    /** Data point code. */
    String c();

    /** Whether the device carries the point with a value. */
    boolean d();

    /** Current value. */
    Object e();

    /** Minimum. */
    int f();

    /** Maximum. */
    int g();

    /** Step. */
    int h();

    /** Unit. */
    String i();

    /** The command (JSON dps) that sets the point to the value. */
    String b(Object value);

    /** Takes a new current value. */
    void c(Object value);

    /** Posts the current value as an event. */
    void a(int percent);

    /** Posts a change of the named point as an event. */
    void a(String dpName, String dpId, int percent);
}
