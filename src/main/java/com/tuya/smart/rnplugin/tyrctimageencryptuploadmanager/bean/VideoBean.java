/*
 * Fields only, in two layers: the bean for the video and a nested VideoThumb for its cover. Each
 * layer has its own cloudKey, localKey and encrypted destFile, so the cover's keys and copy never
 * share fields with the video's.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

import com.facebook.react.bridge.Callback;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;

/**
 * A video a panel uploads encrypted, with its cover picture: what the panel gives (task, name,
 * local uri, size, duration, frame size, callback) and what the upload gives (keys, urls, the
 * encrypted copies, progress, file id or error).
 */
public class VideoBean {

    /** The video's cover picture. */
    public static class VideoThumb {
        public String imageUri;
        public File videoThumbFile;
        public String imageUrl = "";
        public String cloudKey;
        public String localKey;
        public File destFile;
    }

    public String taskId;
    public String name;
    public String videoUri;
    public int size;
    public int duration;
    public int videoWidth;
    public int videoHeight;
    public Callback callBack;
    /**
     * Created with the bean, so the cover's fields can be written without a null check. error
     * likewise starts as its own BusinessResponse.
     */
    public VideoThumb videoThumb = new VideoThumb();

    public String videoUrl = "";
    public String cloudKey;
    public String localKey;
    public File destFile;
    public int progress;
    public boolean isCancel;
    public long fileId;
    public BusinessResponse error = new BusinessResponse();
}
