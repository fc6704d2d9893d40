/*
 * Logs each command error's message under the given tag and ignores completion.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.common.utils.L;

public class LoggingCallback implements CommandListener {
    public String tag;
    public LoggingCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public void onError(Exception e) {
        L.e(tag, "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
