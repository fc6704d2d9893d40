/*
 * Static logging facade that forwards each call to one replaceable ILogger, which starts as a
 * LogcatLogger. Swapping the delegate with setLogger redirects every later call from anywhere in
 * the app.
 */
package unnamed;

import com.tuya.smart.api.logger.ILogger;

public class Logger {
    private static ILogger logger = new LogcatLogger();

    public static void setLogger(ILogger logger) {
        // Null is ignored and the previous logger kept, so the forwarding methods never see a null
        // delegate.
        if (logger == null) {
            return;
        }
        Logger.logger = logger;
    }

    public static void logVerbose(String tag, String msg) {
        logger.verbose(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        logger.info(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logger.debug(tag, msg);
    }

    public static void logDebugAlways(String tag, String msg) {
        logger.debugAlways(tag, msg);
    }

    public static void logDebugForced(String tag, String msg) {
        logger.debugForced(tag, msg);
    }

    public static void logWarn(String tag, String msg, Throwable e) {
        logger.warn(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        logger.error(tag, msg, e);
    }

}
