package com.tuya.smart.statsdk;

import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.utils.Log;

/**
 * What the statistics SDK needs from the app: the time (a()), an upload of a JSON batch of events
 * (a(json), blocking) and a logger (b()).
 */
public interface ApiProvider {
    Long a();

    BusinessResult<Boolean> a(String json);

    Log b();
}
