/*
 * Each start posts one request to the "tuya.m.i18n.get" API for the product set by setProduct. On
 * success it writes the returned map as UTF-8 JSON to a file whose path is built from the product
 * id and i18nTime. For each completed request the listener hears exactly one of onSuccess or
 * onError. setProduct must be called before start, because both the request and the file path read
 * those fields.
 */
package com.tuyasmart.stencil.global.model;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import unnamed.FileUtil2;

/**
 * Fetches a product's panel i18n strings (language -> strings) from the cloud and stores them in
 * the product's i18n file; start(listener) starts, cancel() cancels.
 */
public class I18nUpdateModel {

    public interface I18nUpdateListener {
        void onSuccess();

        void onError(String errorCode, String errorMsg);
    }

    /**
     * One Business instance backs every request, so cancel() drops all of them at once.
     */
    private final Business business = new Business();
    private String productId;
    private long i18nTime;

    public void setProduct(String productId, long i18nTime) {
        this.productId = productId;
        this.i18nTime = i18nTime;
    }

    public void start(final I18nUpdateListener listener) {
        ApiParams params = new ApiParams("tuya.m.i18n.get", "1.0");
        params.putPostData("productId", productId);
        business.asyncHashMap(params, Object.class, new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String, Object> bizResult, String apiName) {
                // Passes the cloud's error code and message on unchanged.
                listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String, Object> langs, String apiName) {
                File file = new File(FileUtil2.getI18nFilePath(productId, i18nTime));
                // Creates any missing parent folders first; if that fails, the stream constructor
                // throws and the failure is reported as a write error.
                file.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(file)) {
                    os.write(JSON.toJSONString(langs).getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // A failed write reports the fixed code "WRITE_ERROR" with the exception
                    // message. The return keeps onSuccess from also firing.
                    listener.onError("WRITE_ERROR", e.getMessage());
                    return;
                }
                listener.onSuccess();
            }
        });
    }

    public void cancel() {
        business.cancelAll();
    }
}
