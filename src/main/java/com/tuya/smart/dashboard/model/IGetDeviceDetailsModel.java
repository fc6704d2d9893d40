/*
 * Both queries return void, so callers get no result from the call itself.
 */
package com.tuya.smart.dashboard.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetDeviceDetailsModel {

    void queryDeviceDetails(long gid, int filter, JSONObject params);

    void queryUnit(String city);
}
