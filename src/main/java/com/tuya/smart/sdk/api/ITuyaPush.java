/*
 * Push settings are read and written through callbacks, either overall or per PushType. Three
 * register methods hook listeners for notices of different kinds, the last one per device id.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.push.bean.PushAlarmBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.push.MQCompensationBean;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuya.smart.sdk.bean.push.TuyaPushBean;

/**
 * Push notices: this phone's registration, which kinds it gets, and the notices that come
 * through the device channel.
 */
public interface ITuyaPush {
    void registerDevice(String pushId, String pushType, IResultCallback callback);

    /**
     * Answers through the home SDK's ITuyaResultCallback, unlike the other getters here.
     */
    void getPushStatus(ITuyaResultCallback<PushStatusBean> callback);

    void setPushStatus(boolean enable, ITuyaDataCallback<Boolean> callback);

    void getPushStatusByType(PushType pushType, ITuyaDataCallback<Boolean> callback);

    void setPushStatusByType(PushType pushType, boolean enable, ITuyaDataCallback<Boolean> callback);

    void getMarketingStatus(ITuyaDataCallback<Boolean> callback);

    /**
     * Answers at once, without a callback, from what the SDK already holds, unlike
     * getMarketingStatus.
     */
    boolean getMarketingStatusFromCache();

    void registerMQPushListener(ITuyaGetBeanCallback<MQCompensationBean> listener);

    void registerPushAlarmListener(ITuyaGetBeanCallback<PushAlarmBean> listener);

    void registerTuyaPushListener(String deviceId, ITuyaDataCallback<TuyaPushBean> listener);

    void onDestroy();
}
