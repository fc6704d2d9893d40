package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;

/** Search for gateways on the local network: a(response) starts, a() stops. */
public interface ITyLocalNetworkSearchManager {
    void a(IDataResponse<SearchDeviceInfoBean> response);

    void a();
}
