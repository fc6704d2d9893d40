package com.tuya.smart.panel.base.data.source;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.List;

/**
 * Builds the rows of a device's or group's "more" page.
 */
public interface IPanelMoreSource {
    /** The device (or group id) the page is for, its name and position. */
    void setDevInfo(String devId, String devName, String devPosition);

    /** Builds the rows; they come back through the callback (again when late rows arrive). */
    void loadMenuList(ITuyaResultCallback<List<IUIItemBean>> callback);
}
