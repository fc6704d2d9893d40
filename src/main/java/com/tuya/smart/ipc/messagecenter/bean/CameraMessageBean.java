package com.tuya.smart.ipc.messagecenter.bean;

public class CameraMessageBean {
    private boolean delete;
    private String attachVideos;
    private String attachAudios;
    private String attachPics;
    private long msgTitle;

    public void setDelete(boolean p0) {
        this.delete = p0;
    }

    public Object getId() {
        throw new UnsupportedOperationException("CameraMessageBean.getId");
    }

    public Object getTime() {
        throw new UnsupportedOperationException("CameraMessageBean.getTime");
    }

    public String getAttachVideos() {
        return attachVideos;
    }

    public String getAttachAudios() {
        return attachAudios;
    }

    public String getAttachPics() {
        return attachPics;
    }

    public long getMsgTitle() {
        return msgTitle;
    }
}
