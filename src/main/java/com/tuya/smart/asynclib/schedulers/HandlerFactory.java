/*
 * Given a Looper, returns the Handler an implementation chooses for it.
 */
package com.tuya.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the Handler for a new looper thread.
 */
public interface HandlerFactory {
    Handler create(Looper looper);
}
