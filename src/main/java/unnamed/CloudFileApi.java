/*
 * Wraps three session-bound server calls for cloud photo storage. requestStorageSign asks for an
 * upload URL and headers for one file, and addFile or addFileWithTitle then registers the uploaded
 * file by its cloud and local keys. Each call runs asynchronously and reports through the given
 * listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign;

public class CloudFileApi extends Business {

    public void requestStorageSign(String deviceId, String fileName, String mediaType, long fileSize, ResultListener<StorageSign> listener) {
        ApiParams api = new ApiParams("tuya.m.photo.file.path", "1.0");
        api.setSessionRequire(true);
        api.putPostData("devId", deviceId);
        api.putPostData("fileName", fileName);
        api.putPostData("size", fileSize);
        // mediaType is a bare file extension, so "png" gives the content type "image/png" and an
        // empty extension gives "image/".
        api.putPostData("contentType", ("image/" + mediaType));
        asyncRequest(api, StorageSign.class, listener);
    }

    public void addFile(String deviceId, String cloudKey, String localKey, long fileSize, ResultListener<String> listener) {
        ApiParams api = new ApiParams("tuya.m.photo.file.add", "1.0");
        api.setSessionRequire(true);
        api.putPostData("devId", deviceId);
        api.putPostData("cloudKey", cloudKey);
        api.putPostData("localKey", localKey);
        api.putPostData("size", fileSize);
        asyncRequest(api, String.class, listener);
    }

    public void addFileWithTitle(String deviceId, String cloudKey, String localKey, String title, long fileSize, ResultListener<String> listener) {
        // Uses the same endpoint as addFile but at version 2.0, which also takes a title.
        ApiParams api = new ApiParams("tuya.m.photo.file.add", "2.0");
        api.setSessionRequire(true);
        api.putPostData("devId", deviceId);
        api.putPostData("cloudKey", cloudKey);
        api.putPostData("localKey", localKey);
        api.putPostData("size", fileSize);
        api.putPostData("title", title);
        asyncRequest(api, String.class, listener);
    }

}
