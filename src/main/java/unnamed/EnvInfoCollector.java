/*
 * Builds a map of environment fields for the stats SDK: always the env value and the provider's
 * current time as a UTC timestamp, plus device details when debugMode is set.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.tuya.smart.statsdk.AnalysisManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Collect environment system information
 */
public class EnvInfoCollector {

    public static Map<String, Object> collectInfo(boolean debugMode) {
        Map<String, Object> map = new HashMap<>(12);
        map.put("env", AnalysisManager.getEnv());
        // A new formatter per call keeps this free of shared SimpleDateFormat state; time 0 would
        // format as 1970-01-01 00:00:00.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        map.put("utc", df.format(new Date(AnalysisManager.getApiProvider().getCurrentTime())));
        if (debugMode) {
            map.put("cpuUsage", "");
            map.put("memoryUsage", DeviceMemoryUtil.getMemInfo());
            map.put("fps", "");
            map.put("appStartTimeConsuming", String.valueOf(SystemClock.currentThreadTimeMillis()));
            map.put("disk", DeviceMemoryUtil.getMemSummary());
            map.put("cpuArch", Build.CPU_ABI);
        }

        return map;
    }
}
