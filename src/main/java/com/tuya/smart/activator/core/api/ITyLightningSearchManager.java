/*
 * Searches through gateways by id for devices that can be paired, and cancels chosen results.
 */
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;

import java.util.List;

/** Lightning search through the given gateways: start, stop, and cancel found devices. */
public interface ITyLightningSearchManager {
    /**
     * Found devices arrive through response, each as a SearchDeviceInfoBean.
     */
    void startSearch(List<String> gatewayIds, long timeout, long interval, IDataResponse<SearchDeviceInfoBean> response);

    void stopSearch();

    /**
     * Takes lightning beans, such as those read from SearchDeviceInfoBean.getLightningSearchBean.
     */
    void cancel(List<LightningSearchBean> devices);
}
