/*
 * The answer comes through the callback: a page of products through onDevicesLoaded, or a call to
 * onDataNotAvailable.
 */
package com.tuya.smart.deviceconfig.search.interactors;

import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;

/** Products matching a keyword, a page at a time. */
public interface DevicesRepository {
    void searchDevices(String keyword, int page, int pageSize, GetDevicesListCallback callback);

    interface GetDevicesListCallback {
        void onDevicesLoaded(PageDevicesBean page);

        void onDataNotAvailable();
    }
}
