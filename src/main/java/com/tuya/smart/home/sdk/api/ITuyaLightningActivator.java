/*
 * Lightning pairing runs in two phases: first a search through gateways, then activation of the
 * devices found.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder;

import java.util.List;

/**
 * Lightning pairing through gateways: search for devices nearby (gateway ids, search time,
 * report interval), stop or cancel found devices, and activate found devices.
 */
public interface ITuyaLightningActivator {
    void startSearch(List<String> gatewayIds, long time, long interval, ITuyaLightningSearchListener listener);

    void stopSearch();

    void cancel(List<LightningSearchBean> devices);

    /**
     * Activation settings come from the builder.
     */
    void startActive(TuyaLightningDevActivatorBuilder builder);

    void stopActive();
}
