/*
 * Serializable bean for one history entry: a string id, a long time and a file name, each with
 * plain accessors.
 */
package com.tuya.smart.android.sweeper.bean;

/** One past cleaning: its id, when it ran and the map file it left. */
public class SweeperHistoryBean implements java.io.Serializable {
    private String id;
    private long time;
    private String file;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getFile() { return file; }
    public void setFile(String file) { this.file = file; }
}
