package com.tuya.smart.api.logger;

/**
 * The log output the core writes through: a verbose, b info, c debug, d debug always, e forced
 * debug; a/b with a Throwable: warning/error.
 */
public interface ILogger {
    void a(String tag, String msg);

    void b(String tag, String msg);

    void c(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void a(String tag, String msg, Throwable tr);

    void b(String tag, String msg, Throwable tr);
}
