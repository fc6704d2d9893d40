package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaZigBeeLocalScene {

    void executeNewLocalScene(String arg0, String arg1, IResultCallback arg2);

    void executeSceneOnline(String arg0, String arg1, IResultCallback arg2);
}
