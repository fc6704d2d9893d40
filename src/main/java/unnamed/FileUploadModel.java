/*
 * Uploads a file in two steps. uploadFile asks UploadSignBusiness for a signed PUT target; on
 * success, putToCloud sends the file body to that URL with OkHttp. Each outcome is reported twice:
 * once as a BaseModel result code (1001 when signing fails, 1002 when a sign arrives, 1003 when
 * the upload fails, 1004 when it succeeds) and once to the optional listener. OkHttp's enqueue
 * callbacks run on its own threads, so the upload outcome does not arrive on the caller's thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.sdk.user.bean.StorageSign;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传的流程
 *
 */

public class FileUploadModel extends BaseModel {
    /**
     * 获取文件上传签名
     */
    private UploadSignBusiness signRequest = new UploadSignBusiness();

    public FileUploadModel(Context context) {
        super(context);
    }

    /**
     * type and biz go to the sign request unchanged. The method is fixed to PUT to match the
     * request putToCloud builds. resultListener may be null.
     */
    public void uploadFile(final String fileName, final File file, final String type, String biz, final Business.ResultListener<UploadResult> resultListener) {
        signRequest.requestUploadSign(fileName, type, "PUT", biz, new Business.ResultListener<StorageSign>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, StorageSign storageSign, String errorMessage) {
                // The listener gets a null result and an empty message; the error code and text
                // only go to the model's result.
                resultError(1001, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                if (null != resultListener) {
                    resultListener.onFailure(bizResponse, null, "");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageSign storageSign, String errorMessage) {
                // 1002 is sent before the upload starts, so observers see it even if the upload
                // later fails with 1003.
                resultSuccess(1002, "");
                putToCloud(storageSign, file, resultListener);
            }
        });
    }

    /**
     * 获取签名成功后，通过签名上传文件
     *
     * @param storageSign     签名
     * @param file            文件
     * @param resultListener  结果监听
     */
    private void putToCloud(final StorageSign storageSign, File file, final Business.ResultListener<UploadResult> resultListener) {
        // Without a signed URL there is nothing to PUT. This reports 1003 with empty details and
        // gives the listener a new, empty BusinessResponse.
        if (null == storageSign || TextUtils.isEmpty(storageSign.getUrl())) {
            resultError(1003, "", "");
            if (null != resultListener) {
                resultListener.onFailure(new BusinessResponse(), null, "");
            }
            return;
        }

        // The body's media type comes from the signed Content-Type header. String.valueOf turns a
        // missing header into the text "null", which MediaType.parse does not accept, so the media
        // type is then null.
        final MediaType mediaType = MediaType.parse(String.valueOf(storageSign.getHeaders().get("Content-Type")));
        Request.Builder requestBuilder = new Request.Builder().url(storageSign.getUrl())
                .put(RequestBody.create(mediaType, file));
        // Every signed header, Content-Type included, is added to the request as given.
        for (Map.Entry<String, String> entry : storageSign.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                resultError(1003, e.getMessage(), e.getMessage());
                if (null != resultListener) {
                    resultListener.onFailure(new BusinessResponse(), null, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status outside 200–299 counts as failure, and the HTTP code and message are
                // passed on as the error details.
                if (!response.isSuccessful()) {
                    resultError(1003, String.valueOf(response.code()), response.message());
                    if (null != resultListener) {
                        resultListener.onFailure(new BusinessResponse(), null, "");
                    }
                    return;
                }
                // The result pairs the signed end URI with the cloud key. One UploadResult is
                // built for the model result and a separate one for the listener.
                resultSuccess(1004, new UploadResult(storageSign.getEndUri(), storageSign.getCloudkey()));
                if (null != resultListener) {
                    resultListener.onSuccess(new BusinessResponse(), new UploadResult(storageSign.getEndUri(), storageSign.getCloudkey()), "");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the sign request is passed the destroy call; an upload already queued in OkHttp
        // keeps running.
        signRequest.onDestroy();
    }

    /**
     * Holds where the uploaded file ended up, as the end URI and cloud key taken from the sign
     * response.
     */
    public static class UploadResult {

        public UploadResult(String endUri, String cloudKey) {
            this.endUri = endUri;
            this.cloudKey = cloudKey;
        }

          public String endUri;
          public String cloudKey;
    }
}
