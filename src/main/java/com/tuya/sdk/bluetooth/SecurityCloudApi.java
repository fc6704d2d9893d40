/*
 * Wraps the cloud API calls for the P4 security handshake and for uploading stored data points.
 * Each handshake method builds ApiParams for one fixed API name at version 1.0 and adds its inputs
 * as post data under fixed keys. It then hands the request and the caller's listener to the
 * inherited async request, so results arrive later through that listener. The class keeps no state
 * between calls, so any order between the handshake steps is kept by the code that calls them.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.connect.bean.SecurityRandomEncrypt;
import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.base.ApiParams;

/**
 * The cloud side of the P4 security handshake (the server's certificate, sealing the device's
 * random with it, checking the device's certificate and the device's answer) and the upload of
 * data points a device kept while it was offline (as ReportUploader's batch report).
 */
public class SecurityCloudApi extends Business {
    public static final String API_SERVER_CERT = "tuya.m.device.ble.security.cert.get";
    public static final String API_ENCRYPT_RANDOM = "tuya.m.device.ble.security.random.encrypt";
    public static final String API_VALIDATE_DEVICE_CERT = "tuya.m.device.ble.security.cert.validate";
    public static final String API_CHECK_DEVICE_ENCRYPT = "tuya.m.device.ble.security.encrypt.check";

    /**
     * Sends no post data; the response is parsed into a SecurityServerCert.
     */
    public void getServerCert(ResultListener<SecurityServerCert> listener) {
        asyncRequest(new ApiParams(API_SERVER_CERT, "1.0"), SecurityServerCert.class, listener);
    }

    /**
     * Posts the random under the key "random" and parses the answer into a SecurityRandomEncrypt.
     */
    public void encryptDataByServerCert(String random, ResultListener<SecurityRandomEncrypt> listener) {
        ApiParams params = new ApiParams(API_ENCRYPT_RANDOM, "1.0");
        params.putPostData("random", random);
        asyncRequest(params, SecurityRandomEncrypt.class, listener);
    }

    /**
     * Posts the certificate and the key together; the listener receives the response as a plain
     * String.
     */
    public void validateDeviceCert(String deviceCert, String deviceKey, ResultListener<String> listener) {
        ApiParams params = new ApiParams(API_VALIDATE_DEVICE_CERT, "1.0");
        params.putPostData("deviceCert", deviceCert);
        params.putPostData("deviceKey", deviceKey);
        asyncRequest(params, String.class, listener);
    }

    public void checkServerEncryptData(String deviceKey, String serverData, String deviceEncrypt,
                                       ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_CHECK_DEVICE_ENCRYPT, "1.0");
        params.putPostData("deviceKey", deviceKey);
        params.putPostData("serverData", serverData);
        params.putPostData("deviceEncrypt", deviceEncrypt);
        // Uses the Boolean variant of the request, so the listener receives a Boolean result.
        asyncRequestBoolean(params, listener);
    }

    /** History data points ([{dpsTime, dps}] JSON) go up as a batch of cached reports (ReportUploader's). */
    public void uploadBigData(String devId, String uuid, String dpsList, ResultListener<Boolean> listener) {
        // Goes through a new ReportUploader on each call rather than through this class's own
        // request methods.
        new ReportUploader().upload(devId, uuid, dpsList, listener);
    }
}
