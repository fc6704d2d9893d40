/*
 * Called with the device and true when it appears, or false when it goes.
 */
package com.tuya.smart.interior.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Told when a LAN device comes or goes. */
public interface ILocalOnlineStatusListener {
    void onDevUpdate(HgwBean hgwBean, boolean onLine);
}
