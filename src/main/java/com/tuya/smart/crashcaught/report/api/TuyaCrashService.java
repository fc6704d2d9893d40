/*
 * An abstract service whose only abstract method takes crash text. The map overload turns its map
 * into a JSON string with fastjson and passes that on, so subclasses handle a single form.
 */
package com.tuya.smart.crashcaught.report.api;

import android.content.Context;

import unnamed.Service2;

/**
 * Service that records crashes of the app.
 */
public abstract class TuyaCrashService extends Service2 {

    /** Records a Java crash described by message. */
    public abstract void reportJavaCrash(Context context, String message);

    /** Records a Java crash described by named values (e.g. "crash" -> log text). */
    public void reportJavaCrash(Context context, java.util.Map<String, Object> info) {
        reportJavaCrash(context, com.alibaba.fastjson.JSON.toJSONString(info));
    }
}
