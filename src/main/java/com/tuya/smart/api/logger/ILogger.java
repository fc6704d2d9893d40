/*
 * Fixes only the set of logging calls, each taking a tag and a message; how levels are filtered
 * and where output goes is left to each implementation.
 */
package com.tuya.smart.api.logger;

/**
 * The log output the core writes through: verbose, info, debug, debug always, forced
 * debug; warn/error with a Throwable.
 */
public interface ILogger {
    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void debugAlways(String tag, String msg);

    void debugForced(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);
}
