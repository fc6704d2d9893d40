/*
 * A subscriber implements this and gets scan results one at a time.
 */
package com.tuya.smart.deviceconfig.discover.event;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

/** Told (on the event bus) each device the nearby scan finds. */
public interface DeviceScanEvent {
    void onEvent(DeviceScanConfigBean bean);
}
