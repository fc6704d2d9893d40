/*
 * A mutable record for one pairing run. The three maps are kept as the same objects the caller
 * passed in, so writes made through any getter land in the caller's maps. getInfo, getFields and
 * getEventInfo all return that same info map. The flags start false and the times start at 0 until
 * they are set, and nothing in this class enforces an order between the setters.
 */
package com.tuya.sdk.hardware;

import java.util.Map;

/**
 * What one pairing run went through, for its reports: the event info (step, type, ...), the
 * fields of the result report and of the time-out report, start and end times, and whether each
 * report was already sent.
 */
public class ActivatorTrace {
    private final Map<String, Object> info;
    private final Map<String, Object> resultParams;
    private final Map<String, Object> timeoutParams;
    private long startTime;
    private long endTime;
    private boolean finished;
    private boolean done;
    private boolean resultReported;
    private boolean timeoutReported;

    @SuppressWarnings("unchecked")
    public ActivatorTrace(Map<String, ?> info, Map<String, ?> resultParams, Map<String, ?> timeoutParams) {
        // The casts change only the static type and keep the same map objects. A value put through
        // a getter therefore lands in the caller's map whatever value type that map was declared
        // with.
        this.info = (Map<String, Object>) info;
        this.resultParams = (Map<String, Object>) resultParams;
        this.timeoutParams = (Map<String, Object>) timeoutParams;
    }

    public Map<String, Object> getInfo() { return info; }
    public Map<String, Object> getFields() { return info; }
    public Map<String, Object> getEventInfo() { return info; }
    public Map<String, Object> getResultParams() { return resultParams; }
    public Map<String, Object> getTimeoutParams() { return timeoutParams; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isDone() { return done; }
    public void setDone(boolean done) { this.done = done; }
    public boolean isResultReported() { return resultReported; }
    public void setResultReported(boolean resultReported) { this.resultReported = resultReported; }
    public boolean isTimeoutReported() { return timeoutReported; }
    public void setTimeoutReported(boolean timeoutReported) { this.timeoutReported = timeoutReported; }
}
