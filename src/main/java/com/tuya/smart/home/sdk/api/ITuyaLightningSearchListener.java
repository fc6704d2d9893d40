/*
 * Receives found devices one at a time as gateways hear them during a search.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;

/** Each device a gateway hears during a lightning search. */
public interface ITuyaLightningSearchListener {
    void onSearchResponse(LightningSearchBean bean);
}
