package com.tuya.smart.homearmed.camera.adapter;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Taps on a row of the security page's camera list. */
public interface OnItemClickListener {

    /** The row's cover was tapped. */
    void onCoverClick(int position);

    /** The row's playing video was tapped. */
    void onVideoClick(int position);

    /** The camera's panel is asked for. */
    void onDeviceClick(DeviceBean deviceBean);
}
