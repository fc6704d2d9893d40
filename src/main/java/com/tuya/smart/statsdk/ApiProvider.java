/*
 * Gives AnalysisManager its clock, its upload call and a logger; AnalysisManager creates one
 * instance lazily and shares it.
 */
package com.tuya.smart.statsdk;

import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.utils.Log;

/**
 * What the statistics SDK needs from the app: the time (getCurrentTime()), an upload of a JSON batch of events
 * (uploadLog(json), blocking) and a logger (getLog()).
 */
public interface ApiProvider {
    /**
     * Null makes AnalysisManager.now fall back to the device clock.
     */
    Long getCurrentTime();

    BusinessResult<Boolean> uploadLog(String json);

    Log getLog();
}
