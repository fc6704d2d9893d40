/*
 * TYRCTEncryptImageDownloadManager fills the first five fields from JS and sets successCb to the
 * panel's callback. progress starts at 0 and videoUri at null. error starts as a fresh
 * BusinessResponse for each bean, never a shared one.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean;

import com.facebook.react.bridge.Callback;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * An encrypted video a panel wants saved: the cloud file and device it belongs to, where to fetch
 * it, its key, and what the download gives (progress, local path or error).
 */
public class VideoDownLoadBean {
    public String taskId;
    public String fileId;
    public String deviceId;
    public String videoPath;
    public String encryptKey;
    public Callback successCb;
    public int progress;
    public String videoUri;
    public BusinessResponse error = new BusinessResponse();
}
