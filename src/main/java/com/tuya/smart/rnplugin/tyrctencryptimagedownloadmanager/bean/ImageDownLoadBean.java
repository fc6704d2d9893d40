/*
 * Fields only, all starting null. Each Callback is a React Native callback, which the bridge
 * allows to be invoked once.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean;

import com.facebook.react.bridge.Callback;

/**
 * An encrypted image a panel wants saved: where to fetch it, its key, and the panel's callbacks.
 */
public class ImageDownLoadBean {
    public String taskId;
    public String imagePath;
    public String encryptKey;
    public Callback successCb;
    public Callback failureCb;
}
