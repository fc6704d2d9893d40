/*
 * Each reporting entry point returns early while open is false, copies the caller's map, stamps
 * the time from now() and hands a BigData to report. Everything after that runs on the single
 * UPLOADER thread in submission order. A link event lives in LINKS under the caller's tag from
 * beginEvent until endEvent removes it, gathering parameters and timestamped points.
 * getApiProvider lazily creates the one ApiProvider that serves the time and the uploads. init
 * must come first, because events before it are not queued.
 */
package com.tuya.smart.statsdk;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.statsdk.bean.BigData;
import com.tuya.smart.statsdkapi.intercept.ILinkInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnalysisApiProvider;
import unnamed.AppConfig;
import unnamed.EventLogWriter;
import unnamed.LogDao;
import unnamed.ModeHolder;
import unnamed.TuyaStatLog;

/**
 * The app's usage statistics: events are stored (EventLogWriter) and uploaded in batches through
 * the ApiProvider; an event that cannot be stored is uploaded on its own. Link events run from
 * beginEvent through trackEvent points to endEvent, which reports them as one event whose
 * "list" holds the points. Nothing is reported before init.
 */
public final class AnalysisManager {

    /**
     * uploadStored asks LogDao for this many logs starting at 0 once per report, with no loop to
     * drain more, so further rows go out with later reports.
     */
    private static final int UPLOAD_BATCH = 50;

    /**
     * Read without a lock by every entry point and written inside synchronized init; volatile
     * makes that write visible to other threads.
     */
    private static volatile boolean open;
    private static ApiProvider apiProvider;
    /**
     * With one thread, storing and uploading run strictly one after another, off the caller's
     * thread, so uploadStored never overlaps itself.
     */
    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();
    /**
     * Keys are caller tags. ConcurrentHashMap rejects null keys, so a null tag throws. A second
     * beginEvent with the same tag replaces the earlier link, whose points are never reported.
     */
    private static final Map<Object, Link> LINKS = new ConcurrentHashMap<>();

    /**
     * paramsOnce maps from every call merge into params, and a later key overwrites an earlier
     * one. Each begin, track or end call adds one timestamped point.
     */
    private static final class Link {
        final String eventId;
        final Map<String, Object> params = new HashMap<>();
        final List<Map<String, Object>> points = new ArrayList<>();

        Link(String eventId) {
            this.eventId = eventId;
        }
    }

    private AnalysisManager() {
    }

    public static synchronized void init(Application application) {
        // Creates the provider before opening, so the first report finds it ready.
        getApiProvider();
        open = true;
    }

    public static boolean isStatOpen() {
        return open;
    }

    public static synchronized ApiProvider getApiProvider() {
        // Guarded by the class lock, so concurrent callers get the same instance.
        if (apiProvider == null) {
            apiProvider = new AnalysisApiProvider();
        }
        return apiProvider;
    }

    /** The cloud environment the events belong to (ONLINE, PREVIEW, DAILY). */
    public static String getEnv() {
        ModeHolder.Environment2 env = AppConfig.getEnvironment();
        // Returns an empty string rather than null when no environment is configured.
        return env == null ? "" : env.name();
    }

    public static void reportEvent(String eventId, String type, Map<String, Object> params) {
        if (!open) return;
        // The map is copied, so the caller changing it later does not alter the queued event; null
        // becomes an empty map.
        report(new BigData(eventId, type, params == null ? new HashMap<String, Object>() : new HashMap<>(params), now()));
    }

    /** An event whose id comes from event (EventParams: eventID, eventTag, event), with its info. */
    public static void reportEventWithInfo(Map<String, String> event, Map<String, Object> info, Map<String, Object> params) {
        if (!open) return;
        // info goes in first, then params, then eventTag, so a later source wins on a clashing
        // key: info {a:1} with params {a:2} gives a=2. event must be non-null.
        Map<String, Object> attributes = new HashMap<>();
        if (info != null) attributes.putAll(info);
        if (params != null) attributes.putAll(params);
        attributes.put("eventTag", event.get("eventTag"));
        report(new BigData(event.get("eventID"), event.get("event"), attributes, now()));
    }

    public static void reportCrashEvent(String eventId, String message, String url, Map<String, Object> params, boolean isBackgroundEvent) {
        if (!open) return;
        Map<String, Object> attributes = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
        // These three keys are written after the copy, so they overwrite any same-named keys in
        // params.
        attributes.put("message", message);
        attributes.put("url", url);
        attributes.put("background", isBackgroundEvent);
        report(new BigData(eventId, "Crash", attributes, now()));
    }

    public static void beginEvent(String eventId, Object tag, Map<String, Object> paramsBegin, Map<String, Object> paramsOnce, Long value) {
        if (!open) return;
        // Only beginEvent checks open among the link calls; trackEvent needs no check, because
        // without a begun link it finds nothing.
        Link link = new Link(eventId);
        if (paramsOnce != null) link.params.putAll(paramsOnce);
        // The value goes into the shared params, so it is reported once, beside "list", not per
        // point.
        if (value != null) link.params.put("value", value);
        link.points.add(point(paramsBegin));
        LINKS.put(tag, link);
    }

    public static void trackEvent(Object tag, Map<String, Object> paramsOnce, Map<String, Object> params) {
        Link link = LINKS.get(tag);
        if (link == null) return;
        if (paramsOnce != null) link.params.putAll(paramsOnce);
        link.points.add(point(params));
    }

    public static void endEvent(Object tag, Map<String, Object> paramsOnce, Map<String, Object> params, ILinkInterceptor interceptor) {
        // The link is removed first, so a repeated endEvent for the same tag reports nothing, and
        // the link is discarded even when nothing is reported.
        Link link = LINKS.remove(tag);
        if (link == null || !open) return;
        if (paramsOnce != null) link.params.putAll(paramsOnce);
        link.points.add(point(params));
        Map<String, Object> attributes = new HashMap<>(link.params);
        // Begin, track, track, end gives a "list" of four maps in call order, each with its own
        // timestamp.
        attributes.put("list", link.points);
        if (interceptor != null) {
            // Whatever map the interceptor returns replaces the attributes entirely.
            attributes = interceptor.onInterceptor(attributes);
        }
        report(new BigData(link.eventId, "Link", attributes, now()));
    }

    /** Collects a repeated event under repeatKey; the callback decides what is reported. */
    public static void temporaryEvent(String repeatKey, String eventId, Map<String, Object> params, int threshold, ITemporaryCallBack callBack) {
        if (!open) return;
        BigData data = new BigData(eventId, "Temporary", params == null ? new HashMap<String, Object>() : new HashMap<>(params), now());
        // Unlike report, this write runs on the calling thread.
        EventLogWriter.getInstance().writeTemporaryEvent(data, eventId, repeatKey, threshold, callBack);
    }

    /** Reports what was collected under repeatKey now. */
    public static void pushTemporaryEvent(final String repeatKey, final String eventId, final ITemporaryCallBack callBack) {
        if (!open) return;
        // Queued on UPLOADER, so it runs after every report queued before it.
        UPLOADER.execute(() -> EventLogWriter.getInstance().reportTemporaryEvents(eventId, repeatKey, callBack));
    }

    private static Map<String, Object> point(Map<String, Object> params) {
        Map<String, Object> point = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
        // Overwrites any "timestamp" key the caller passed.
        point.put("timestamp", now());
        return point;
    }

    private static long now() {
        Long time = getApiProvider().getCurrentTime();
        // Uses the provider's time when it gives one, otherwise the device clock.
        return time == null ? System.currentTimeMillis() : time;
    }

    private static void report(final BigData data) {
        // Logging happens on the caller's thread; storing and uploading happen later on UPLOADER.
        TuyaStatLog.log("AnalysisManager", "event " + data.getEventID());
        UPLOADER.execute(() -> {
            long id;
            try {
                id = EventLogWriter.getInstance().writeEventNow(data);
            } catch (Throwable storeUnavailable) {
                // The encrypted store's native library could not be loaded.
                id = -1;
            }
            // A negative id means the event was not stored. It goes out alone as a one-element
            // array, the same shape as a stored batch, and since nothing holds it, the upload
            // result is not acted on.
            if (id < 0) {
                upload(JSON.toJSONString(java.util.Collections.singletonList(data)));
            } else {
                // The event just stored goes out in this batch only if it is among the rows
                // returned.
                uploadStored();
            }
        });
    }

    /**
     * Each stored text is parsed back to JSON, so the batch is an array of objects rather than of
     * strings. Rows are deleted only after a successful upload, so a failed batch is sent again
     * with the next report; no rows means no network call.
     */
    private static void uploadStored() {
        ArrayList<LogBean> logs = LogDao.queryLogs(0, UPLOAD_BATCH);
        if (logs == null || logs.isEmpty()) return;
        List<Object> events = new ArrayList<>();
        for (LogBean log : logs) {
            events.add(JSON.parse(log.getLog()));
        }
        if (upload(JSON.toJSONString(events))) {
            LogDao.deleteLogs(logs);
        }
    }

    private static boolean upload(String json) {
        BusinessResult<Boolean> result = getApiProvider().uploadLog(json);
        // A null result, a null business response or an unsuccessful response all count as
        // failure.
        return result != null && result.getBizResponse() != null && result.getBizResponse().isSuccess();
    }
}
