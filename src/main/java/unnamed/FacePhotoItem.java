/*
 * Holds one face sighting: the scene and face picture paths, its time, the camera name, an id and
 * encryption data. Each field is set once by the constructor and read through getters.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A face sighting as a page of the face pager shows it: the pictures, when, and the camera that
 * saw it (shown as the sighting's place).
 */
public class FacePhotoItem {
    private final String scenePath;
    private final String facePath;
    private final String createTime;
    private final String devName;
    private final String id;
    /**
     * Stored as given, not copied, so later changes made by the caller show through getEncryption.
     */
    private final JSONObject encryption;

    public FacePhotoItem(String scenePath, String facePath, String createTime, String devName, String id,
                         JSONObject encryption) {
        this.scenePath = scenePath;
        this.facePath = facePath;
        this.createTime = createTime;
        this.devName = devName;
        this.id = id;
        this.encryption = encryption;
    }

    public String getDevName() {
        return devName;
    }

    public JSONObject getEncryption() {
        return encryption;
    }

    public String getScenePath() {
        return scenePath;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Same value as getDevName: the camera's name serves as the place.
     */
    public String getLocation() {
        return devName;
    }
}
