/*
 * Ties one gateway id to at most one sub-device listener, registered with the SDK's device event
 * dispatcher under that id so that its sub-devices' reports reach it; onDestroy removes it. The
 * sub-device list comes from the data instance by the same id.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * A gateway known to the SDK; its sub-devices' reports reach the registered listener by node id.
 */
public class TuyaGateway implements ITuyaGateway {

    private final String gwId;
    private ISubDevListener listener;

    public TuyaGateway(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public void registerSubDevListener(ISubDevListener listener) {
        // Any earlier listener is unregistered first, so the dispatcher never holds two for this
        // gateway; passing null just clears it.
        unRegisterSubDevListener();
        this.listener = listener;
        if (listener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().registerGateway(gwId, listener);
        }
    }

    @Override
    public void unRegisterSubDevListener() {
        if (listener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().unregisterGateway(gwId, listener);
            listener = null;
        }
    }

    @Override
    public void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback) {
        TuyaHomeSdk.getDataInstance().getSubDevList(gwId, callback);
    }

    @Override
    public void onDestroy() {
        unRegisterSubDevListener();
    }
}
