/*
 * Single asynchronous call: given a context, the device id, its icon URL and name, it returns the
 * page's list items through the callback.
 */
package com.tuya.smart.panel.base.data;

import android.content.Context;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.List;

/**
 * The rows of a device's or group's "more" page.
 */
public interface IPanelMoreRepository {
    void loadMenuList(Context context, String devId, String iconUrl, String name, ITuyaResultCallback<List<IUIItemBean>> callback);
}
