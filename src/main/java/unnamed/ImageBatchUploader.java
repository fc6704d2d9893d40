/*
 * Runs one batch of encrypted image uploads and reports it to React Native as
 * "batchUploadProgress" events. The constructor resolves each content Uri to a file path and
 * queues it on a shared executor. Each task requests a storage sign, encrypts the file with the
 * sign's localKey into the external "Image" directory, PUTs the encrypted copy to the signed URL
 * through OkHttp, and then passes the bean to the subclass's uploadOne. Every outcome ends in
 * recordSuccess or recordFailure, which emit progress and, once the batch is done or canceled, a
 * complete event.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class ImageBatchUploader {

    private String batchTaskId;
    protected String deviceId;

    /**
     * Results are collected from network threads and touched only inside the synchronized record
     * methods, which also run sendProgress under the same lock.
     */
    private List<ImageOldBean> uploadedBeans = new ArrayList<>(9);
    private List<ImageOldBean> failedBeans = new ArrayList<>(9);
    /**
     * Holds the number of images given to the constructor; the complete event fires when uploaded
     * plus failed equals it. With a null list it stays 0 and no upload starts, so no event is
     * sent.
     */
    private int totalCount;

    private ReactContext reactContext;
    protected CloudFileApi api;

    private File cacheDir;
    /**
     * Set by destroyBatch. Once it is true, progress events drop their error, and the complete
     * event reports empty lists with canceled set.
     */
    private boolean canceled;

    public ImageBatchUploader(ReactApplicationContext reactContext, String batchTaskId, String deviceId, List<ImageOldBean> images) {
        this.reactContext = reactContext;
        this.batchTaskId = batchTaskId;
        this.deviceId = deviceId;

        api = new CloudFileApi();

        cacheDir = this.reactContext.getExternalFilesDir("Image");

        if (images == null) {
            return;
        }
        // totalCount is set before the first upload is queued, because queued tasks can already
        // call sendProgress while this loop still runs.
        totalCount = images.size();
        for (ImageOldBean image : images) {
            // Each content Uri is resolved to a file path before queuing. An unresolved Uri leaves
            // a null path, which is recorded as a failure on the worker thread.
            String imagePath = getPathFromUri(Uri.parse(image.image));
            image.image = imagePath;
            // Uploads start inside the constructor, so a subclass's uploadOne can run before that
            // subclass's own constructor has finished.
            uploadImage(image);
        }

    }

    /**
     * Does nothing for other batch ids. Canceling the OkHttp calls makes their onFailure callbacks
     * record failures, which then emit the canceled complete event; once canceled, each later
     * record emits a complete event again. The encrypted copies are then deleted from the cache
     * directory.
     */
    public void destroyBatch(String batchTaskId) {
        if (batchTaskId.equals(this.batchTaskId)) {
            canceled = true;
            cancelUploads();
            if (api != null) {
                api.onDestroy();
            }
            deleteDirContents(cacheDir);
        }
    }

    private void uploadImage(final ImageOldBean bean) {
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (bean.image == null) {
                    recordFailure(bean.image, "", "", localError("file not found"));
                    return;
                }
                final File imageFile = new File(bean.image);
                // A missing file is recorded as a failure, so uploaded + failed still reaches
                // totalCount and the complete event is emitted for the batch.
                if (!imageFile.exists() || !imageFile.isFile()) {
                    recordFailure(bean.image, "", "", localError("file not found"));
                    return;
                }

                String name = imageFile.getName();
                String extension = getFileExtension(imageFile);
                long length = imageFile.length();
                // The sign request runs asynchronously. On success its callback goes on to encrypt
                // and upload; a server error is recorded with the file path and no key.
                api.requestStorageSign(deviceId, name, extension, length, new Business.ResultListener<StorageSign>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, StorageSign storageSign, String s) {
                        handleFailure(businessResponse, storageSign, s);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, StorageSign storageSign, String s) {
                        handleSuccess(businessResponse, storageSign, s);
                    }

                    public void handleFailure(BusinessResponse businessResponse, StorageSign storageSign, String s) {
                        recordFailure(bean.image, "", "", businessResponse);
                    }

                    public void handleSuccess(BusinessResponse businessResponse, StorageSign storageSign, String s) {
                        uploadToCloud(bean, imageFile, storageSign);
                    }
                });
            }
        });
    }

    /**
     * Reads the "_data" column of the first row the content resolver returns for the Uri. It
     * returns null if there is no cursor, the column is absent or there are no rows, and the
     * cursor is closed before returning.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = reactContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex("_data");
            if (dataIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(dataIndex);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Builds a device-side error with an empty code and the given message, so it reaches
     * JavaScript in the same shape as server errors.
     */
    private static BusinessResponse localError(String message) {
        BusinessResponse response = new BusinessResponse();
        response.setErrorCode("");
        response.setErrorMsg(message);
        return response;
    }

    /**
     * Locks uploadCalls because calls are added from sign callbacks on other threads while a
     * cancel may run.
     */
    private void cancelUploads() {
        synchronized (uploadCalls) {
            for (Call call : uploadCalls) {
                call.cancel();
            }
        }
    }

    /**
     * Returns the text after the last dot. For example, "a.b.png" gives "png", while "noext" and
     * ".hidden" give "".
     */
    private static String getFileExtension(File f) {
        String imageName = f.getName();
        if (imageName.lastIndexOf(".") == -1 || imageName.lastIndexOf(".") == 0) {
            return "";
        }
        return imageName.substring(imageName.lastIndexOf(".") + 1);
    }

    private final List<Call> uploadCalls = new ArrayList<>();

    /**
     * A null sign or a failed encryption is also recorded as a failure, so the batch still
     * completes.
     */
    private void uploadToCloud(final ImageOldBean imageBean, final File imageFile, final StorageSign storageSign) {

        if (storageSign == null) {
            recordFailure(imageFile.getAbsolutePath(), "", "", localError("no storage sign"));
            return;
        }

        // Both keys come from the sign's headers: cloudKey is reported as the file id, and
        // localKey is the string used as this file's AES key.
        final String cloudKey = storageSign.getHeaders().get("cloudKey");
        final String localKey = storageSign.getHeaders().get("localKey");
        String mediaType = storageSign.getHeaders().get("Content-Type");
        String msDate = storageSign.getHeaders().get("x-ms-date");
        String blobType = storageSign.getHeaders().get("x-ms-blob-type");
        String date = storageSign.getHeaders().get("Date");

        // The encrypted copy is named after the original file inside cacheDir. It is deleted after
        // a successful registration and otherwise left until destroyBatch clears the directory.
        final File encryptedFile = FileCrypto.encryptFile(localKey, imageFile, cacheDir + File.separator + imageFile.getName());

        if (encryptedFile == null) {
            recordFailure(imageFile.getAbsolutePath(), "", cloudKey, localError("encryption failed"));
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(null != mediaType ?
                mediaType : ""), encryptedFile);

        // Missing sign headers are sent as empty values rather than left out; only Authorization
        // is omitted when absent.
        Request.Builder builder = new Request.Builder()
                .url(storageSign.getUrl())
                .put(requestBody)
                .addHeader("Content-Type", (mediaType == null ? "" : mediaType))
                .addHeader("x-ms-date", (msDate == null ? "" : msDate))
                .addHeader("x-ms-blob-type", (blobType == null ? "" : blobType))
                .addHeader("Date", (date == null ? "" : date));

        String authHeader = storageSign.getHeaders().get("Authorization");
        if (authHeader != null) {
            builder.addHeader("Authorization", authHeader);
        }

        // Every call is kept in uploadCalls, so a cancel stops all uploads of the batch.
        final Call call = TuyaSmartNetWork.getOkHttpClient().newBuilder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build().newCall(builder.build());
        // Calls stay in the list after they finish, so a cancel also reaches finished calls, where
        // OkHttp's cancel has no effect.
        synchronized (uploadCalls) {
            uploadCalls.add(call);
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BusinessResponse response = new BusinessResponse();
                response.setErrorCode("");
                response.setErrorMsg(e.getMessage());
                recordFailure(imageFile.getAbsolutePath(), encryptedFile.getAbsolutePath(), cloudKey, response);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a 2xx status counts as stored. The bean then carries the paths, keys and
                // encrypted size that uploadOne sends to the server.
                if (response.isSuccessful()) {
                    imageBean.originPath = imageFile.getAbsolutePath();
                    imageBean.destPath = encryptedFile.getAbsolutePath();
                    imageBean.localKey = localKey;
                    imageBean.cloudKey = cloudKey;
                    // This is the size of the encrypted copy, not of the image: 64 header bytes
                    // plus the padded ciphertext, so a 1000-byte image gives 64 + 1008 = 1072.
                    imageBean.fileSize = encryptedFile.length();

                    // The signed URL, not the cloud key, is passed as uploadOne's first argument,
                    // and it ends up as encryptFileId in the subclasses' progress events.
                    uploadOne(storageSign.getUrl(), imageBean);
                } else {
                    BusinessResponse r = new BusinessResponse();
                    r.setErrorCode("" + response.code());
                    r.setErrorMsg(response.message());
                    recordFailure(imageFile.getAbsolutePath(), encryptedFile.getAbsolutePath(), cloudKey, r);
                }
            }
        });
    }

    /**
     * Keeps only the original path and cloud key in the results, deletes the encrypted copy, and
     * reports encryptedPath as currentImage.
     */
    protected synchronized void recordSuccess(String imagePath, String encryptedPath, String cloudKey) {
        ImageOldBean bean = new ImageOldBean();
        bean.fileId = cloudKey;
        bean.image = imagePath;
        uploadedBeans.add(bean);

        deleteFile(new File(encryptedPath));
        sendProgress(encryptedPath, cloudKey, null);
    }

    /**
     * imagePath here is the encrypted copy's path, or "" when the failure came before encryption.
     * It is reported as currentImage, while originPath goes into the failed list.
     */
    protected synchronized void recordFailure(String originPath, String imagePath, String encryptKey, BusinessResponse error) {
        ImageOldBean bean = new ImageOldBean();
        bean.image = originPath;
        bean.error = error.getErrorMsg();
        failedBeans.add(bean);
        sendProgress(imagePath, encryptKey, error);
    }

    /**
     * Registers an uploaded file with the server. Implementations must end in recordSuccess or
     * recordFailure, because the complete event depends on the counts reaching totalCount.
     */
    abstract void uploadOne(String cloud, ImageOldBean bean);

    /**
     * Called from network callback threads, always under the lock held by recordSuccess and
     * recordFailure, so the lists and counts stay consistent.
     */
    private void sendProgress(String imagePath, String cloudKey, BusinessResponse error) {
        //incrementally
        WritableMap rnProgress = Arguments.createMap();
        // The counts are read once, so the progress and complete events report the same numbers.
        // With totalCount 3, for example, the record that brings uploaded to 2 and failed to 1
        // also sends the complete event.
        int uploaded = uploadedBeans.size();
        int failed = failedBeans.size();
        rnProgress.putString("batchTaskId", batchTaskId);
        rnProgress.putBoolean("complete", false);
        rnProgress.putInt("uploaded", uploaded);
        rnProgress.putInt("failed", failed);
        rnProgress.putString("currentImage", imagePath);
        rnProgress.putString("encryptFileId", cloudKey);
        // Errors are left out once the batch is canceled, since the cancel itself fails the
        // remaining calls.
        if (error != null && !canceled) {
            rnProgress.putMap("error", errorToMap(error));
        }
        RnEventEmitter2.instance.emit2(reactContext, "batchUploadProgress", rnProgress);
        if (uploaded + failed == totalCount || canceled) {
            //complete
            WritableMap rnComplete = Arguments.createMap();
            rnComplete.putString("batchTaskId", batchTaskId);
            rnComplete.putBoolean("complete", true);
            rnComplete.putInt("uploaded", uploaded);
            rnComplete.putInt("failed", failed);
            rnComplete.putBoolean("canceled", canceled);
            rnComplete.putArray("uploadedImages", uploadedArray());
            rnComplete.putArray("failedImages", failedArray());

            RnEventEmitter2.instance.emit2(reactContext, "batchUploadProgress", rnComplete);
        }
    }

    private WritableMap errorToMap(BusinessResponse errResponse) {
        WritableMap error = Arguments.createMap();
        error.putString("code", errResponse.getErrorCode());
        error.putString("message", errResponse.getErrorMsg());
        return error;
    }

    private WritableArray uploadedArray() {
        WritableArray array = Arguments.createArray();
        if (canceled) {
            return array;
        }

        for (ImageOldBean uploadedBean : uploadedBeans) {
            WritableMap image = Arguments.createMap();
            image.putString("imagePath", uploadedBean.image);
            image.putString("fileId", uploadedBean.fileId);
            array.pushMap(image);
        }

        return array;
    }

    private WritableArray failedArray() {
        WritableArray array = Arguments.createArray();
        if (canceled) {
            return array;
        }

        for (ImageOldBean failedBean : failedBeans) {
            WritableMap failedImage = Arguments.createMap();
            failedImage.putString("imagePath", failedBean.image);
            failedImage.putString("error", failedBean.error);
            array.pushMap(failedImage);
        }

        return array;
    }

    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes only the direct entries of dir; File.delete fails on a non-empty subdirectory, which
     * is then left in place.
     */
    private void deleteDirContents(File dir) {
        if (dir == null) {
            return;
        }
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    /**
     * Unlike destroyBatch, this neither sets canceled nor clears the cache directory, so failures
     * from the canceled calls are reported with their errors.
     */
    public void destroy() {
        cancelUploads();
        api.onDestroy();
    }

}
