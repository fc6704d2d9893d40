/*
 * A plain holder for one message kind; getMsgCode returns the stored array itself, without a copy.
 */
package com.tuya.smart.ipc.messagecenter.bean;

/**
 * A kind of event message a camera sends (motion, doorbell, ...): its name and the message codes
 * it covers, as the cloud's tag list gives them; the selected kind filters the message list.
 */
public class CameraMessageClassifyBean {
    private String describe;
    private String[] msgCode;
    /**
     * Starts false; nothing here keeps other kinds unselected when one is selected.
     */
    private boolean selected;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String[] getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String[] msgCode) {
        this.msgCode = msgCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
