/*
 * Receives each gateway found by a search on the local network.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Each gateway heard announcing itself on the local network. */
public interface IGwSearchListener {
    void onDevFind(HgwBean hgwBean);
}
