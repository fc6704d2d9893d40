/*
 * Holds a day header's text, built by AlbumTools and shown as its own row in the album list.
 */
package com.tuya.smart.ipc.localphotovideo.bean;

/**
 * Day header of the phone album ("yyyy-MM-dd"); the day's photos and videos follow it.
 */
public class MediaTimeBean implements IMediaBean {
    private String time;

    public MediaTimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
