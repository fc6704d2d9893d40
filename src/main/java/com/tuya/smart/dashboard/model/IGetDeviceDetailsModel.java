package com.tuya.smart.dashboard.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetDeviceDetailsModel {

    void a(long arg0, int arg1, JSONObject arg2);

    void a(String arg0);
}
