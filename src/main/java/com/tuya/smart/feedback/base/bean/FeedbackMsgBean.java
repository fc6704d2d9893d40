/*
 * One feedback message, with its id, a ctime, a type, its content, and the hdId and hdType of the
 * feedback type it belongs to. FeedbackMsgListBean holds a list of these.
 */
package com.tuya.smart.feedback.base.bean;

public class FeedbackMsgBean {
    private long id;
    /**
     * ctime is kept as a raw long; nothing here converts or formats it.
     */
    private long ctime;
    private int type;
    private String content;
    private String hdId;
    private int hdType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

}
