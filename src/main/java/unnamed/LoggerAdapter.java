package unnamed;

import android.util.Log;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.logger.ILogger;

/**
 * Logger adapter that bridges ILogger interface to L utility
 * Provides logging interface for Tuya SDK components
 */
public class LoggerAdapter implements ILogger {

    @Override
    public void verbose(String tag, String message) {
        // Verbose log
        L.v(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        // Info log
        L.i(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        // Debug log
        L.d(tag, message);
    }

    /**
     * This overload logs at debug level, the same as debug.
     */
    @Override
    public void debugAlways(String tag, String message) {
        // Debug log (alternate)
        L.d(tag, message);
    }

    @Override
    public void debugForced(String tag, String message) {
        // Error log
        L.e(tag, message);
    }

    /**
     * warn logs at warning level with the stack trace appended after a newline.
     */
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        // Warning with throwable
        L.w(tag, message + "\n" + Log.getStackTraceString(throwable));
    }

    /**
     * error logs at error level with the stack trace appended after a newline.
     */
    @Override
    public void error(String tag, String message, Throwable throwable) {
        // Error with throwable
        L.e(tag, message + "\n" + Log.getStackTraceString(throwable));
    }
}
