package com.tuya.smart.deviceconfig.search.interactors;

import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;

/** Products matching a keyword, a page at a time. */
public interface DevicesRepository {
    void a(String keyword, int page, int pageSize, GetDevicesListCallback callback);

    interface GetDevicesListCallback {
        void a(PageDevicesBean page);

        void a();
    }
}
