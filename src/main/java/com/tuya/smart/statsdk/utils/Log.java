/*
 * A single-method logging sink handed out by ApiProvider.getLog.
 */
package com.tuya.smart.statsdk.utils;

/** Where the statistics SDK writes its debug lines. */
public interface Log {
    void debug(String tag, String msg);
}
