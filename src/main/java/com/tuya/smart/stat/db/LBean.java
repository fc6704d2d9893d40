/*
 * A plain row holder. id is a boxed Long, so a row not yet given an id carries null, while t is a
 * primitive long that defaults to 0.
 */
package com.tuya.smart.stat.db;

/**
 * One statistics log row: id, text, time and event id.
 */
public class LBean {
    private Long id;
    private String log;
    private long t;
    private String eventId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
