package com.tuya.sdk.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

/** Told the devices found on the local network. */
public interface HardwareFindListener {
    void onFind(List<HgwBean> result);
}
