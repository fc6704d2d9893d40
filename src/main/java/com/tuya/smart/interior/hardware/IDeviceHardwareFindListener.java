/*
 * Gets found devices in batches, as a list of HgwBean.
 */
package com.tuya.smart.interior.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

/** Told the devices found on the local network. */
public interface IDeviceHardwareFindListener {
    void onFind(List<HgwBean> result);
}
