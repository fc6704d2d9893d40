/*
 * Plain holder for one sighting, with getters and setters and no logic. Nothing here checks that
 * the paths or the time are present.
 */
package com.tuya.smart.ipc.recognition.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A sighting of a face as the cloud lists it: the whole picture (scenePath) and the face cut
 * out of it (facePath), with the key to decrypt them (encryption), when (createTime, seconds) and
 * by which camera (devName).
 */
public class FacePhoto {
    private String id;
    /**
     * Held as a String, not a number, so any caller that orders or formats sightings by time has
     * to parse it first.
     */
    private String createTime;
    private String facePath;
    private String scenePath;
    /**
     * The camera's display name, not its id.
     */
    private String devName;
    /**
     * The raw fastjson object used for both facePath and scenePath; no code here reads its keys.
     */
    private JSONObject encryption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JSONObject getEncryption() {
        return encryption;
    }

    public void setEncryption(JSONObject encryption) {
        this.encryption = encryption;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getScenePath() {
        return scenePath;
    }

    public void setScenePath(String scenePath) {
        this.scenePath = scenePath;
    }
}
