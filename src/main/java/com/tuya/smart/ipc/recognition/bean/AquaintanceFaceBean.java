/*
 * Plain holder for one acquaintance face, with getters and setters and no logic of its own.
 */
package com.tuya.smart.ipc.recognition.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A face the family knows (an acquaintance) as the cloud lists it: its name, picture and the key
 * to decrypt the picture, its id and type.
 */
public class AquaintanceFaceBean {
    /**
     * The face's id as the cloud returns it.
     */
    private String id;
    private String name;
    private String path;
    private String type;
    /**
     * Kept as the raw fastjson object; no code here reads its keys, so whoever decrypts the
     * picture must interpret it.
     */
    private JSONObject encryption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getEncryption() {
        return encryption;
    }

    public void setEncryption(JSONObject encryption) {
        this.encryption = encryption;
    }
}
