/*
 * Receives each device a mesh search finds, then either a cancellation or a stop of the search.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * Results of a mesh device search.
 */
public interface SearchCallback {
    void onDeviceFound(SearchDeviceBean bean);

    void onSearchCanceled();

    void onSearchStopped();
}
