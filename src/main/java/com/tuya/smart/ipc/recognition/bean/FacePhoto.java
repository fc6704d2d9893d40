package com.tuya.smart.ipc.recognition.bean;

public class FacePhoto {
    private String createTime;
    private String facePath;
    private String scenePath;

    public Object getEncryption() {
        throw new UnsupportedOperationException("FacePhoto.getEncryption");
    }

    public Object getId() {
        throw new UnsupportedOperationException("FacePhoto.getId");
    }

    public Object getDevName() {
        throw new UnsupportedOperationException("FacePhoto.getDevName");
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getScenePath() {
        return scenePath;
    }
}
