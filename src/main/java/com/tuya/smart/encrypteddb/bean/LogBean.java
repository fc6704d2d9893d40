/*
 * Plain mutable holder for one log row, handed to LogSetAsyn and TemporaryLogSetAsyn to be stored.
 * It has no behaviour beyond its accessors: every field is private and changes only through its
 * setter. The time is a primitive long, so an unset time reads as 0.
 */
package com.tuya.smart.encrypteddb.bean;

/**
 * One stored log line: its row id, type, text, time, event id, the id of the record it belongs
 * to, and (for temporary logs) the key that groups repeated lines.
 */
public class LogBean {
    /**
     * Boxed, so it can be null; unboxing getId() without a null check can throw.
     */
    private Long id;
    private int type;
    private String log;
    private long t;
    private String eventId;
    private String createId;
    private String repeatKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getRepeatKey() {
        return repeatKey;
    }

    public void setRepeatKey(String repeatKey) {
        this.repeatKey = repeatKey;
    }
}
