/*
 * A name key and a url string with getters only; this class declares no setters.
 */
package com.tuya.smart.scene.base.bean;

public class SceneThirdInfoBean {
    private String nameKey;
    private String url;

    public String getNameKey() {
        return nameKey;
    }

    public String getUrl() {
        return url;
    }
}
