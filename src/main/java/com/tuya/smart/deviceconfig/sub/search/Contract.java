/*
 * Defines the calls between a gateway's sub-device search and its screen. The presenter starts
 * with the gateway id and stops when asked. It reports each found device, an over-limit tip, an
 * empty result, or the end of a search that found devices.
 */
package com.tuya.smart.deviceconfig.sub.search;

import android.graphics.Rect;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

/** Searching the sub-devices a gateway adds (Zigbee/433): the found devices as bubbles. */
public interface Contract {
    interface View {
        /** A device was found: its bubble's place (null past the first 8) and how many are shown. */
        void showFoundDevice(DeviceScanConfigBean device, Rect place, int count);

        /** The gateway has as many sub-devices as it can take. */
        void showOverLimitTip(String tip);

        /** Nothing was found. */
        void showSearchFailed();

        /** The search time is over with devices found. */
        void onSearchTimeout();
    }

    interface Presenter {
        void startScan(String gwId);

        void stopScan();
    }
}
