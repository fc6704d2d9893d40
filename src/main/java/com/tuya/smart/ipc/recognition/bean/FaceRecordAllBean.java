/*
 * Holds one sighting together with UI selection state that the record list toggles.
 */
package com.tuya.smart.ipc.recognition.bean;

/**
 * A sighting of a recognised face as the cloud lists it (its time in seconds), and whether it is
 * selected in the record list.
 */
public class FaceRecordAllBean {
    private String id;
    /**
     * Seconds, which FaceDetailChildAdapter scales by 1000 before formatting.
     */
    private long time;
    /**
     * UI state only, false by default; FaceDetailChildAdapter flips it on taps in editing mode and
     * clears it on clearSelection.
     */
    private boolean select;

    /** The record's id (what deleting it names). */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
