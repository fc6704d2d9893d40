/*
 * Runs two requests in sequence for a group picture: the upload first, and the icon update only
 * inside the upload's success callback. Both failure paths end in the same callback.onFailure with
 * no detail, so the caller cannot tell which step failed.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.interactor.repository.GroupInfoRepository;

import java.io.File;

/**
 * Stores a group's picture: the file goes to cloud storage (FileUploadModel, biz "groupIcon"),
 * then the stored file's key becomes the group's icon; the answer is the new icon's address.
 */
public class GroupApiService extends Business implements GroupInfoRepository {

    private final Context context;

    public GroupApiService(Context context) {
        this.context = context;
    }

    @Override
    public void uploadGroupImg(final long groupId, File imgFile, final UploadGroupImgCallback callback) {
        // A new FileUploadModel on every call; the file's own name is sent as the upload's name.
        new FileUploadModel(context).uploadFile(imgFile.getName(), imgFile, "image", "groupIcon", new ResultListener<FileUploadModel.UploadResult>() {
            @Override
            public void onFailure(BusinessResponse response, FileUploadModel.UploadResult result, String apiName) {
                callback.onFailure();
            }

            @Override
            public void onSuccess(BusinessResponse response, FileUploadModel.UploadResult result, String apiName) {
                // The update needs a logged-in session and sends the group id together with the
                // cloudKey that the upload returned.
                ApiParams params = new ApiParams("tuya.m.group.icon.update", "1.0");
                params.setSessionRequire(true);
                params.putPostData("groupId", groupId);
                params.putPostData("iconKey", result.cloudKey);
                asyncRequest(params, String.class, new ResultListener<String>() {
                    @Override
                    public void onFailure(BusinessResponse response, String iconUrl, String apiName) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, String iconUrl, String apiName) {
                        // The response's String is passed through unchanged as the new icon
                        // address.
                        callback.onSuccess(iconUrl);
                    }
                });
            }
        });
    }
}
