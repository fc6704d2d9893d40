/*
 * Runs cloud calls by POSTing a JSON body built from ApiParams to getCloudUrl() and turning the
 * JSON answer into a BusinessResponse plus a converted result. Every async entry point funnels
 * into request. request runs execute on a shared daemon pool, converts the result with a per-call
 * Parser, then posts the outcome to the main looper. syncRequest runs the same execute and
 * conversion on the caller's thread. The cancels counter is the only per-instance state: request
 * snapshots it, and a later cancelAll makes the posted delivery drop the answer. Each answer
 * carrying a time also updates TimeStampManager.
 */
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.bean.PanelParams;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.TimeStampManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends cloud calls. Each call (api name, version, post data) is posted as JSON to the cloud
 * endpoint named by the system property {@value #CLOUD_URL_PROPERTY}; the answer
 * ({"success", "result", "errorCode", "errorMsg", "t"}) is parsed and handed to the listener on
 * the main thread.
 */
public class Business {

    private static final String TAG = "Business";

    /** The setting that names the cloud endpoint. */
    public static final String CLOUD_URL_PROPERTY = "tuya.cloud.url";
    public static final String DEFAULT_CLOUD_URL = "http://127.0.0.1:18680/api";

    /**
     * Codes that execute sets when no cloud answer was read; BusinessErrorHelper sorts them into
     * types 1, 2 and 3.
     */
    public static final String ERROR_NETWORK = "NETWORK_ERROR";
    public static final String ERROR_NETWORK_UNAVAILABLE = "NETWORK_UNAVAILABLE";
    public static final String ERROR_SSL = "SSL_ERROR";
    /**
     * Set when an answer arrived but its result could not be converted; BusinessErrorHelper gives
     * it -1.
     */
    public static final String ERROR_PARSE = "PARSE_ERROR";

    /**
     * One cached pool serves all instances: idle threads are reused and new ones are made as
     * needed. The threads are daemons, so they never hold the process open.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "business");
        t.setDaemon(true);
        return t;
    });

    /** Raised by each cancelAll; a call made before it drops its answer. */
    private volatile int cancels;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /**
     * Converts the answer's raw JSON result into the listener's type on the pool thread; any
     * exception it throws turns the call into an ERROR_PARSE failure.
     */
    private interface Parser<T> {
        T parse(Object value) throws Exception;
    }

    /** A response with its result value as the answer's JSON holds it. */
    private static class Answer {
        final BusinessResponse response = new BusinessResponse();
        /**
         * The raw JSON value of "result" (object, array, string, number or boolean), or null when
         * it is absent or the call failed.
         */
        Object value;
    }

    /**
     * Read on every call, so setting the property at run time redirects the next request.
     */
    public static String getCloudUrl() {
        return System.getProperty(CLOUD_URL_PROPERTY, DEFAULT_CLOUD_URL);
    }

    /** The result is handed over as parsed JSON (a JSONObject for an object result). */
    public <T> void asyncRequest(ApiParams params, ResultListener<T> listener) {
        // The cast is unchecked under erasure, so a mismatch between T and the actual JSON value
        // only surfaces as a ClassCastException inside the listener.
        request(params, value -> (T) value, listener);
    }

    public void asyncRequest(ApiParams params) {
        // With no listener the call still runs and updates the clock, but request's delivery step
        // drops its outcome.
        request(params, value -> null, null);
    }

    public <T> void asyncRequest(ApiParams params, final Class<T> clazz, ResultListener<T> listener) {
        request(params, value -> parseResult(value, clazz), listener);
    }

    /** The result's field of that name, parsed into the class. */
    public <T> void asyncRequest(ApiParams params, final Class<T> clazz, final String key, ResultListener<T> listener) {
        // A result that is not an object, or lacks the key, gives null while the response stays
        // successful.
        request(params, value -> value instanceof JSONObject ? parseResult(((JSONObject) value).get(key), clazz) : null, listener);
    }

    public void asyncRequestBoolean(ApiParams params, ResultListener<Boolean> listener) {
        // A true/false result is already a Boolean, so parseResult returns it by cast without
        // re-parsing.
        asyncRequest(params, Boolean.class, listener);
    }

    public <T> void asyncArrayList(ApiParams params, final Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        // Re-serializing the raw value lets parseArray build each element as the class; a null
        // result gives a null list, not an empty one.
        request(params, value -> value == null ? null : new ArrayList<>(JSON.parseArray(JSON.toJSONString(value), clazz)), listener);
    }

    public <T> void asyncHashMap(ApiParams params, final Class<T> clazz, ResultListener<Map<String, T>> listener) {
        request(params, value -> {
            if (value == null) return null;
            // A result that is not an object throws ClassCastException here, which request turns
            // into an ERROR_PARSE failure.
            JSONObject object = (JSONObject) value;
            Map<String, T> map = new HashMap<>();
            for (String key : object.keySet()) {
                // Each value is converted on its own, and the HashMap does not keep the answer's
                // key order.
                map.put(key, object.getObject(key, clazz));
            }
            return map;
        }, listener);
    }

    /** Blocking call: runs on the caller's thread. */
    public <T> BusinessResult<T> syncRequest(ApiParams params, Class<T> clazz) {
        // execute does the network I/O on this thread and blocks for up to the connect and read
        // timeouts, so keep this off Android's main thread.
        Answer answer = execute(params);
        BusinessResponse response = answer.response;
        T result = null;
        if (response.isSuccess()) {
            try {
                result = parseResult(answer.value, clazz);
            } catch (Exception e) {
                parseFailed(response, e);
            }
        }
        return new BusinessResult<>(response, result);
    }

    /**
     * Drops the answers of the calls on their way. A shared business (the SDK's singletons) keeps
     * serving the calls made after it.
     */
    public void cancelAll() {
        // Calls already in flight still run and update the clock; only their delivery is skipped.
        // Example: a call made with cancels at 2 sees 3 after this and drops its answer, while a
        // call made afterwards snapshots 3 and is delivered.
        cancels++;
    }

    public void onDestroy() {
        cancelAll();
    }

    private static <T> T parseResult(Object value, Class<T> clazz) {
        // Order matters. A value that already matches is cast, e.g. a Boolean for Boolean.class or
        // a JSON string for String.class. A non-string value asked for as String becomes its JSON
        // text. Anything else round-trips through JSON text into the class.
        if (value == null) return null;
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        if (clazz == String.class) {
            return clazz.cast(JSON.toJSONString(value));
        }
        return JSON.parseObject(JSON.toJSONString(value), clazz);
    }

    private <T> void request(final ApiParams params, final Parser<T> parser, final ResultListener<T> listener) {
        // The snapshot is taken on the calling thread before queuing, so a cancelAll made even
        // before the task starts is still detected.
        final int cancelsAtCall = cancels;
        EXECUTOR.execute(() -> {
            Answer answer = execute(params);
            BusinessResponse response = answer.response;
            T result = null;
            // Only a successful answer is converted; on failure the result stays null and the
            // response carries the error code.
            if (response.isSuccess()) {
                try {
                    result = parser.parse(answer.value);
                } catch (Exception e) {
                    parseFailed(response, e);
                }
            }
            final T bizResult = result;
            // Listeners always run on the main thread, and the cancel check happens there at
            // delivery time rather than when the answer arrives.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cancels != cancelsAtCall || listener == null) return;
                if (response.isSuccess()) {
                    listener.onSuccess(response, bizResult, params.getApiName());
                } else {
                    // bizResult is null here whenever the response failed, because conversion only
                    // runs on success and a throwing parser never assigns it.
                    listener.onFailure(response, bizResult, params.getApiName());
                }
            });
        });
    }

    private static void parseFailed(BusinessResponse response, Exception e) {
        L.e(TAG, "parse " + response.getApiName() + " failed", e);
        // Flipping the response to failed makes the listener's onFailure fire instead of onSuccess
        // with a null result.
        response.setSuccess(false);
        response.setErrorCode(ERROR_PARSE);
        response.setErrorMsg(e.getMessage());
    }

    private static Answer execute(ApiParams params) {
        Answer result = new Answer();
        BusinessResponse response = result.response;
        response.setApiName(params.getApiName());
        JSONObject body = new JSONObject();
        body.put("a", params.getApiName());
        body.put("v", params.getApiVersion());
        body.put("postData", params.getPostData());
        // A zero gid and a null countryCode are left out of the body rather than sent as empty
        // values.
        if (params.getGid() != 0) body.put("gid", params.getGid());
        if (params.getCountryCode() != null) body.put("countryCode", params.getCountryCode());
        PanelParams panel = params.getPanelParams();
        if (panel != null) {
            body.put("devId", panel.getDevId());
            body.put("pid", panel.getPid());
            body.put("uiId", panel.getUiId());
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(getCloudUrl()).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // 10 s to connect and 30 s to read; a timeout throws and is reported as ERROR_NETWORK.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Error statuses are read from the error stream and parsed the same way, so a cloud
            // error answer keeps its own errorCode; a missing stream reads as empty text.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : readAll(in);
            JSONObject answer = JSON.parseObject(text);
            // A body that yields no JSON object becomes an exception, so the catch block reports
            // it as ERROR_NETWORK.
            if (answer == null) {
                throw new IllegalStateException("http " + code + " with empty answer");
            }
            // getBooleanValue gives false when "success" is absent, so an answer without it counts
            // as a failure.
            response.setSuccess(answer.getBooleanValue("success"));
            response.setErrorCode(answer.getString("errorCode"));
            response.setErrorMsg(answer.getString("errorMsg"));
            // The result is kept twice: as text on the response for callers, and as the raw JSON
            // value for the Parser.
            response.setResult(answer.getString("result"));
            result.value = answer.get("result");
            response.setT(answer.getLongValue("t"));
            // A missing "t" reads as 0, which setServerTime ignores, so the clock offset keeps its
            // last value.
            TimeStampManager.instance().setServerTime(response.getT());
        } catch (Exception e) {
            L.e(TAG, params.getApiName() + " failed: " + e.getMessage());
            response.setSuccess(false);
            // The exception type picks the code. SSLException gives ERROR_SSL and
            // UnknownHostException gives ERROR_NETWORK_UNAVAILABLE. Everything else (timeouts,
            // unreadable JSON, the empty-answer exception) gives ERROR_NETWORK.
            response.setErrorCode(e instanceof javax.net.ssl.SSLException ? ERROR_SSL
                    : e instanceof java.net.UnknownHostException ? ERROR_NETWORK_UNAVAILABLE : ERROR_NETWORK);
            response.setErrorMsg(e.getMessage());
        } finally {
            // Disconnecting in finally releases the connection even when writing or reading threw.
            if (conn != null) conn.disconnect();
        }
        return result;
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = is.read(b)) > 0) buf.write(b, 0, n);
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character split
            // across two reads is not broken.
            return buf.toString("UTF-8");
        }
    }
}
