package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that forwards each message to its callback. After destroy() it drops pending
 * messages and forwards nothing more, so a closed screen gets no late results.
 */
public class SafeHandler extends Handler {

    private Handler.Callback callback;

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    /** The owner (a screen) is not kept: only the callback is. */
    public SafeHandler(Object owner, Handler.Callback callback) {
        this(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback cb = callback;
        if (cb != null) {
            cb.handleMessage(msg);
        }
    }

    public void destroy() {
        callback = null;
        removeCallbacksAndMessages(null);
    }
}
