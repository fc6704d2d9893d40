/*
 * Holds a camera device and the Uri of its cover picture for one list row; both are plain fields,
 * null until set.
 */
package com.tuya.smart.homearmed.data.bean;

import android.net.Uri;

import com.tuya.smart.sdk.bean.DeviceBean;

/** A camera of the security page's list with the cover last taken from its video. */
public class DeviceWrapperBean {
    private DeviceBean deviceBean;
    private Uri coverUrl;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public Uri getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(Uri coverUrl) {
        this.coverUrl = coverUrl;
    }
}
