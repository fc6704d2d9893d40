/*
 * Searches the local network, delivering found devices through a response until stopped.
 */
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;

/** Search for gateways on the local network: startSearch(response) starts, stopSearch() stops. */
public interface ITyLocalNetworkSearchManager {
    /**
     * Results arrive through response as SearchDeviceInfoBean.
     */
    void startSearch(IDataResponse<SearchDeviceInfoBean> response);

    void stopSearch();
}
