/*
 * Times each activity from start to stop and reports that duration as a page-view event. It also
 * reports the app startup time or a return to the foreground. Lifecycle callbacks call the static
 * helpers, which share a map of open pages and a start counter. A stop only reports if a matching
 * start was recorded earlier.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.tuya.smart.statsdk.AnalysisManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 页面访问路径统计
 */
public class PageViewTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * 统计单个页面访问时间
     */
    private static HashMap<Integer, Pair<Long, String>> pageStarts = new HashMap<>();
    /**
     * 启动计数，即正常启动和从后台进入前台使用次数，启动时间只在第一次统计
     */
    private static int startCount = 0;

    private static void recordStart(Object obj) {
        if (obj == null) {
            return;
        }
        Pair<Long, String> pair = new Pair<>(System.currentTimeMillis(), obj.getClass().getSimpleName());
        // Keyed by hashCode, so starting the same activity again overwrites its earlier start
        // time.
        pageStarts.put(obj.hashCode(), pair);
    }

    private static void recordStop(Object obj) {
        if (obj == null) {
            return;
        }
        Pair<Long, String> start = pageStarts.remove(obj.hashCode());
        if (start != null) {
            // Integer division truncates to whole seconds, e.g. 2500 ms gives 2.
            Long time = (System.currentTimeMillis() - start.first) / 1000;
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("duration", String.valueOf(time));
            AnalysisManager.reportEvent(start.second, "PageView", parameters);
        }
    }

    private void reportStartup() {
        // Elapsed milliseconds since AnalyticsStarter.startTime; nothing is reported unless this
        // is positive.
        long start = System.currentTimeMillis() - AnalyticsStarter.startTime;
        if (start > 0) {
            Map<String, Object> parameters = new HashMap<>(2);
            parameters.put("startupTime", start);
            // 启动时间：参数 startupTime
            AnalysisManager.reportEvent("0b2cca8f89350ce0e83ae38c9a8eda54", "Event", parameters);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        recordStart(activity);
        // One entry right after a start means no other activity was open, so the app has just come
        // to the foreground.
        if (pageStarts.size() == 1) {
            if (startCount == 0) {
                reportStartup();
            } else {
                // 从后台进入前台
                AnalysisManager.reportEvent("6f38b3c41c4702c6aa51db66520ad3c6", "Event", null);
            }
            // Counts each foreground entry, so only the first one reports startup time.
            startCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Removes the entry, so the next start with an otherwise empty map counts as a new
        // foreground entry.
        recordStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
