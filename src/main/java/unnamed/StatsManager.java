/*
 * Wraps AnalysisManager behind a lazily created singleton, so callers report analytics events
 * through one object. Every reporting method except reportCrashEvent first checks
 * AnalysisManager.isStatOpen() and does nothing while statistics are off, so crash reports are the
 * only events always forwarded. reportAutoTrackEvent also links each auto-track event to the one
 * before it through EventParams' shared static state.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.event.stat.api.ILinkInterceptorCallback;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdkapi.intercept.ILinkInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StatsManager {

    private StatsManager() {
    }

    static final class SingletonHolder {
        private static final StatsManager INSTANCE = new StatsManager();
    }

    public static StatsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Application application) {
        AnalysisManager.init(application);
    }

    public boolean isStatOpen() {
        return AnalysisManager.isStatOpen();
    }

    public void reportEvent(String eventId) {
        if (AnalysisManager.isStatOpen()) {
            // Plain events go out with the fixed type string "Event" and null properties.
            AnalysisManager.reportEvent(eventId, "Event", null);
        }
    }

    public void reportEventWithProps(String eventId, Map<String, Object> props) {
        if (AnalysisManager.isStatOpen()) {
            AnalysisManager.reportEvent(eventId, "Event", props);
        }
    }

    public void beginEvent(String eventId, Object tag, Map<String, Object> paramsBegin, Map<String, Object> paramsOnce, Long value) {
        if (AnalysisManager.isStatOpen()) {
            AnalysisManager.beginEvent(eventId, tag, paramsBegin, paramsOnce, value);
        }
    }

    public void trackEvent(Object actName, Map<String, Object> params1, Map<String, Object> params2) {
        if (AnalysisManager.isStatOpen()) {
            AnalysisManager.trackEvent(actName, params1, params2);
        }
    }

    public void reportCrashEvent(String eventId, String message, String url, Map<String, Object> params, boolean isBackgroundEvent) {
        // Not gated on isStatOpen, unlike the other reporting methods.
        AnalysisManager.reportCrashEvent(eventId, message, url, params, isBackgroundEvent);
    }

    public void endEvent(Object actName, Map<String, Object> params1, Map<String, Object> params2, ILinkInterceptorCallback callback) {
        if (AnalysisManager.isStatOpen()) {
            // Without a callback, no interceptor is passed. Otherwise, the callback is adapted to
            // ILinkInterceptor, so AnalysisManager gets back whatever map callback.intercept
            // returns.
            if (callback == null) {
                AnalysisManager.endEvent(actName, params1, params2, null);
            } else {
                AnalysisManager.endEvent(actName, params1, params2, new ILinkInterceptor() {
                    @Override
                    public Map<String, Object> onInterceptor(Map<String, Object> params) {
                        return callback.intercept(params);
                    }
                });
            }
        }
    }

    /**
     * Copies a string map into a new Object-valued map; null or empty input gives an empty map,
     * never null, and the input map is not changed.
     */
    public Map<String, Object> copyToMap(Map<String, String> infos) {
        Map<String, Object> infoObject = new HashMap<>(8);
        if (infos != null && infos.size() > 0) {
            Set<Map.Entry<String, String>> set = infos.entrySet();
            for (Map.Entry<String, String> item : set) {
                infoObject.put(item.getKey(), item.getValue());
            }
        }
        return infoObject;
    }

    public void reportAutoTrackEvent(String event, Map<String, Object> eventInfo, Map<String, Object> eventParams) {
        if (AnalysisManager.isStatOpen()) {
            // Order matters here. addPreviousInfo runs before buildEventParams, so eventParams
            // gets the previous event's uuid and tag before buildEventParams records this event's
            // values as the new previous ones. A null eventParams becomes a new map.
            eventParams = EventParams.addPreviousInfo(eventParams);
            AnalysisManager.reportEventWithInfo(EventParams.buildEventParams(event, "AutoTrack"), eventInfo, eventParams);
        }
    }

    public void scheduleTemporaryEvent(String eventTag, String eventId, Map<String, Object> params, int intevalTime, ITemporaryCallBack temporaryTask) {
        if (AnalysisManager.isStatOpen()) {
            AnalysisManager.temporaryEvent(eventTag, eventId, params, intevalTime, temporaryTask);
        }
    }

    public void pushTemporaryEvent(String eventTag, String eventId, ITemporaryCallBack temporaryTask) {
        if (AnalysisManager.isStatOpen()) {
            AnalysisManager.pushTemporaryEvent(eventTag, eventId, temporaryTask);
        }
    }

}
