package com.tuya.sdk.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Told when a LAN device comes or goes. */
public interface HardwareOnlineListener {
    void onDevUpdate(HgwBean hgwBean, boolean onLine);
}
