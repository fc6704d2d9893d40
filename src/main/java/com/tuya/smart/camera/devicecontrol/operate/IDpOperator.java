package com.tuya.smart.camera.devicecontrol.operate;

/**
 * Operator of one camera data point: its id and code, whether the device carries it, its value
 * and limits, the command that sets it, and posting its state as a camera event.
 */
public interface IDpOperator {

    /** Data point id. */
    String getId();

    /** Data point code. */
    String getCode();

    /** Whether the device carries the point with a value. */
    boolean isValid();

    /** Current value. */
    Object getCurDpValue();

    /** Minimum. */
    int getMin();

    /** Maximum. */
    int getMax();

    /** Step. */
    int getStep();

    /** Unit. */
    String getUnit();

    /** The command (JSON dps) that sets the point to the value. */
    String getDps(Object value);

    /** Takes a new current value. */
    void setCurDpValue(Object value);

    /** Posts the current value as an event. */
    void dispatchValue(int owner);

    /** Posts a change of the named point as an event. */
    void dispatchEvent(String dpName, String dpId, int owner);
}
