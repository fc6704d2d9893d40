package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.WeatherBean;

public interface IIGetHomeWetherSketchCallBack {

    void onSuccess(WeatherBean arg0);

    void onFailure(String arg0, String arg1);
}
