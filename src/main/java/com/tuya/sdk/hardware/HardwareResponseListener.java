package com.tuya.sdk.hardware;

import com.tuya.sdk.hardware.bean.HResponse;

/** Told each frame a LAN device answers. */
public interface HardwareResponseListener {
    void onDevResponse(HResponse hResponse);
}
