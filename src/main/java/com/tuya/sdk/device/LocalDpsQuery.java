/*
 * Asks for all points by passing null ids to CommandSender.queryDpsInfo, which fills in every id
 * of the cached bean. A device off the local network fails with "11001".
 */
package com.tuya.sdk.device;

import com.tuya.smart.sdk.api.IResultCallback;

/** Asks a device on the local network for all its points; they come back as a report. */
final class LocalDpsQuery {
    private LocalDpsQuery() {
    }

    static void queryDps(String devId, IResultCallback callback) {
        CommandSender.queryDpsInfo(devId, null, null, callback);
    }
}
