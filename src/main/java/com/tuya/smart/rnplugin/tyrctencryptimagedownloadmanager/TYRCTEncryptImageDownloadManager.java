/*
 * Routes every JS call to one VideoDownloader made with the React context. downloadVideo turns the
 * JS map into a VideoDownLoadBean and starts it, while cancelTask and exportVideo pass their
 * String straight through. Teardown of the React instance cancels everything.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.VideoDownLoadBean;

import unnamed.VideoDownloader;

/**
 * Native module that saves a panel's encrypted cloud videos decrypted to the phone; progress and
 * the saved path go to JS as VideoDownloader's events. The params carry the bean's fields by
 * name (taskId, fileId, deviceId, videoPath, encryptKey).
 */
public class TYRCTEncryptImageDownloadManager extends ReactContextBaseJavaModule {

    /**
     * One downloader per module, shared by every call, so a second downloadVideo reuses it with a
     * new bean.
     */
    private final VideoDownloader videoDownloader;

    public TYRCTEncryptImageDownloadManager(ReactApplicationContext reactContext) {
        super(reactContext);
        videoDownloader = new VideoDownloader(reactContext);
    }

    @Override
    public String getName() {
        return "TYRCTEncryptImageDownloadManager";
    }

    @ReactMethod
    public void downloadVideo(ReadableMap params, Callback successCb) {
        VideoDownLoadBean bean = new VideoDownLoadBean();
        bean.taskId = string(params, "taskId");
        bean.fileId = string(params, "fileId");
        bean.deviceId = string(params, "deviceId");
        bean.videoPath = string(params, "videoPath");
        bean.encryptKey = string(params, "encryptKey");
        bean.successCb = successCb;
        // downloadVideo takes no argument, so the bean has to be handed over before it is called.
        videoDownloader.setVideoBean(bean);
        videoDownloader.downloadVideo();
    }

    @ReactMethod
    public void cancelTask(String taskId) {
        videoDownloader.cancelTask(taskId);
    }

    @ReactMethod
    public void exportVideo(String videoPath) {
        videoDownloader.exportVideo(videoPath);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        videoDownloader.cancelAll();
    }

    /**
     * A key missing from the map gives null instead of being read, so absent fields stay null in
     * the bean.
     */
    private static String string(ReadableMap params, String key) {
        return params.hasKey(key) ? params.getString(key) : null;
    }
}
