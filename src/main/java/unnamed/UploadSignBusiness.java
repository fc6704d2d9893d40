/*
 * Asks the storage upload sign API, version 3.0, in a logged-in session, for a signed upload
 * target for one file. The file name, type, HTTP method and biz are posted as given, and the reply
 * is mapped to a StorageSign. FileUploadModel calls it with PUT, then uploads to the returned URL.
 */
package unnamed;

import com.tuya.sdk.user.bean.StorageSign;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class UploadSignBusiness extends Business {
    public void requestUploadSign(String uploadFileName, String type, String method, String biz, ResultListener<StorageSign> listener){
        ApiParams params = new ApiParams("tuya.m.storage.upload.sign", "3.0");
        params.setSessionRequire(true);
        params.putPostData("uploadFileName", uploadFileName);
        params.putPostData("type", type);
        params.putPostData("method", method);
        params.putPostData("biz", biz);
        asyncRequest(params, StorageSign.class, listener);
    }
}
