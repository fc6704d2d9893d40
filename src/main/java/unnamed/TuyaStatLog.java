/*
 * Debug logger for the statistics code, off by default. When enabled, it sends messages to the
 * statistics SDK's Log with a "TuyaStat-" tag prefix.
 */
package unnamed;

import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdk.utils.Log;

public class TuyaStatLog {

    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean debugEnabled) {
        TuyaStatLog.debugEnabled = debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log log = getLogger();
            // Without a Log the message is dropped without notice.
            if (log != null) {
                log.debug("TuyaStat-" + tag, msg);
            }
        }
    }

    private static Log getLogger() {
        return AnalysisManager.getApiProvider().getLog();
    }
}
