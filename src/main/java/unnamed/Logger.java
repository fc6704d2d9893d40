package unnamed;

import com.tuya.smart.api.logger.ILogger;

/**
 * Static logging facade delegating to a swappable ILogger that defaults to logcat.
 */
public class Logger {
    private static ILogger logger = new LogcatLogger();

    public static void setLogger(ILogger logger) {
        // A null logger is ignored, so the current logger is never null.
        if (logger == null) {
            return;
        }
        Logger.logger = logger;
    }

    public static void logVerbose(String tag, String msg) {
        logger.a(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        logger.b(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logger.c(tag, msg);
    }

    public static void logDebugAlways(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void logDebugForced(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void logWarn(String tag, String msg, Throwable e) {
        logger.a(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        logger.b(tag, msg, e);
    }

}
