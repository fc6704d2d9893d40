/*
 * Plain public fields: a matched point's type, id and name, plus the trace id of its run.
 */
package com.tuya.android.tracker.core.bean;

/**
 * A matched tracking point with the trace id of its group's run.
 */
public class TraceData {

    public String groupPointType;

    public String pointId;

    public String pointName;

    public String traceId;
}
