/*
 * ILogger that writes to android.util.Log. Verbose, info and debug print only while
 * AppInitializer.debugEnabled is true; debugAlways, debugForced, warn and error always print.
 * Logger uses this class as its default delegate.
 */
package unnamed;

import android.util.Log;

import com.tuya.smart.api.logger.ILogger;

public class LogcatLogger implements ILogger {
    @Override
    public void verbose(String tag, String msg) {
        if (AppInitializer.debugEnabled)
            Log.v(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        if (AppInitializer.debugEnabled)
            Log.i(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        if (AppInitializer.debugEnabled)
            Log.d(tag, msg);
    }

    /**
     * Ignores the debug flag, like debugForced, so both always emit at debug level.
     */
    @Override
    public void debugAlways(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void debugForced(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
