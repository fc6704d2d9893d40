/*
 * JS starts a batch with its id, a device id and a list of picture maps. beans turns the maps into
 * ImageOldBean objects, which go to a PlainBatchUploader, or a TitledBatchUploader for
 * uploadImagesWithTitle; the uploader is kept in batches. destroyBatch offers the id to every
 * stored uploader. The three bridge methods synchronize on the module, so adding to the list and
 * walking it never overlap.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageBatchUploader;
import unnamed.PlainBatchUploader;
import unnamed.TitledBatchUploader;

/**
 * Native module that uploads a panel's pictures encrypted to the device's cloud storage; the
 * uploaders report each picture and the batch's end to JS ("batchUploadProgress"). Each picture
 * of the list gives "image" (its Uri) and, for the titled upload, "title".
 */
public class TYRCTImageEncryptUploadManager extends ReactContextBaseJavaModule {

    private final List<ImageBatchUploader> batches = new ArrayList<>();

    public TYRCTImageEncryptUploadManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TYRCTImageEncryptUploadManager";
    }

    @ReactMethod
    public synchronized void uploadImages(String batchTaskId, String deviceId, ReadableArray images) {
        batches.add(new PlainBatchUploader(getReactApplicationContext(), batchTaskId, deviceId, beans(images)));
    }

    @ReactMethod
    public synchronized void uploadImagesWithTitle(String batchTaskId, String deviceId, ReadableArray images) {
        batches.add(new TitledBatchUploader(getReactApplicationContext(), batchTaskId, deviceId, beans(images)));
    }

    @ReactMethod
    public synchronized void destroyBatch(String batchTaskId) {
        // Every stored uploader gets the id; this loop does no matching of its own.
        for (ImageBatchUploader batch : batches) {
            batch.destroyBatch(batchTaskId);
        }
    }

    private static List<ImageOldBean> beans(ReadableArray images) {
        List<ImageOldBean> beans = new ArrayList<>();
        // A null array gives an empty list, and each entry must be a map. A missing "image" or
        // "title" key leaves that field null, so an entry with only "image" yields a bean whose
        // title is null.
        for (int i = 0; images != null && i < images.size(); i++) {
            ReadableMap image = images.getMap(i);
            ImageOldBean bean = new ImageOldBean();
            bean.image = image.hasKey("image") ? image.getString("image") : null;
            bean.title = image.hasKey("title") ? image.getString("title") : null;
            beans.add(bean);
        }
        return beans;
    }
}
