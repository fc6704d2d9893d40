/*
 * Holds one camera event message as plain fields behind getters and setters, with no checks; each
 * field starts as null, 0 or false until set.
 */
package com.tuya.smart.ipc.messagecenter.bean;

/**
 * An event message of a camera (motion, doorbell, ...) as the cloud's message list gives it: its
 * id, time (seconds), title and the urls of its attached videos, audios and picture. The delete
 * flag marks it selected for deletion on the list.
 */
public class CameraMessageBean {
    private String id;
    private long time;
    private String msgTitle;
    private String msgContent;
    private String msgCode;
    /**
     * The getters hand back this array itself, without a copy, so a caller who changes its
     * elements changes this message.
     */
    private String[] attachVideos;
    private String[] attachAudios;
    /**
     * Unlike the video and audio lists, the picture is a single String.
     */
    private String attachPics;
    private boolean delete;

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

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String[] getAttachVideos() {
        return attachVideos;
    }

    public void setAttachVideos(String[] attachVideos) {
        this.attachVideos = attachVideos;
    }

    public String[] getAttachAudios() {
        return attachAudios;
    }

    public void setAttachAudios(String[] attachAudios) {
        this.attachAudios = attachAudios;
    }

    public String getAttachPics() {
        return attachPics;
    }

    public void setAttachPics(String attachPics) {
        this.attachPics = attachPics;
    }

    /**
     * Starts false; no setter here checks whether the message may be deleted.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
