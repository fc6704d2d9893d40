package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;

import java.util.List;

/** Lightning search through the given gateways: start, stop, and cancel found devices. */
public interface ITyLightningSearchManager {
    void a(List<String> gatewayIds, long timeout, long interval, IDataResponse<SearchDeviceInfoBean> response);

    void a();

    void a(List<LightningSearchBean> devices);
}
