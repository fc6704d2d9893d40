/*
 * Describes one album file: its absolute path, TYPE_PHOTO or TYPE_VIDEO, and a time in epoch
 * milliseconds (AlbumTools passes the file's lastModified). Selection is the only mutable state.
 * It starts false and the album screen flips it.
 */
package com.tuya.smart.ipc.localphotovideo.bean;

/**
 * A photo or video of a camera kept on the phone: its file, when it was made, and whether it is
 * selected on the album.
 */
public class MediaBean implements IMediaBean {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    private String path;
    private int type;
    private long time;
    /**
     * False when constructed. There is no constructor parameter for it.
     */
    private boolean select;

    public MediaBean(String path, int type, long time) {
        this.path = path;
        this.type = type;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
