/*
 * Holds one message as a plain mutable bean, with a getter and setter pair for each field and no
 * checks or logic between them. Every getter returns exactly what the matching setter last stored.
 * Until a setter runs, object and list fields read as null, numbers as 0 and hasNotRead as false.
 * MessageListBean carries these beans as its datas.
 */
package com.tuya.smart.sdk.bean.message;

import java.util.List;

public class MessageBean {
    private String id;
    private String msgSrcId;
    private int msgType;
    /**
     * Stored as a raw long with no unit conversion; the bean never sets it itself.
     */
    private long time;
    private boolean hasNotRead;
    private String msgTypeContent;
    private String msgContent;
    private String icon;
    private String actionURL;
    /** Alarm level of an alarm message: 1 emergency, 2 common. */
    private int alarmType;
    /**
     * A single String, unlike the video and audio attachments, which are lists.
     */
    private String attachPics;
    /**
     * The setter stores the caller's List itself, not a copy, so later changes to that list show
     * through the getter.
     */
    private List<String> attachVideos;
    private List<String> attachAudios;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgSrcId() {
        return msgSrcId;
    }

    public void setMsgSrcId(String msgSrcId) {
        this.msgSrcId = msgSrcId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isHasNotRead() {
        return hasNotRead;
    }

    public void setHasNotRead(boolean hasNotRead) {
        this.hasNotRead = hasNotRead;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public void setMsgTypeContent(String msgTypeContent) {
        this.msgTypeContent = msgTypeContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getActionURL() {
        return actionURL;
    }

    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    public String getAttachPics() {
        return attachPics;
    }

    public void setAttachPics(String attachPics) {
        this.attachPics = attachPics;
    }

    public List<String> getAttachVideos() {
        return attachVideos;
    }

    public void setAttachVideos(List<String> attachVideos) {
        this.attachVideos = attachVideos;
    }

    public List<String> getAttachAudios() {
        return attachAudios;
    }

    public void setAttachAudios(List<String> attachAudios) {
        this.attachAudios = attachAudios;
    }

    /**
     * Reads 0 until set, and 0 is neither of the levels named on the field.
     */
    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
}
