/*
 * Declares local-network control of devices: starting and stopping the service, keeping HgwBean
 * gateway records by device id, and sending control requests whose outcome comes back through an
 * IResultCallback rather than as a return value. Listeners report online status, data point
 * messages, responses without data point data, device discovery and configuration results.
 */
package com.tuya.smart.interior.hardware;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

import unnamed.ControlRequest;
import unnamed.NormalControlRequest;

/** Control of devices over the local network. */
public interface ITuyaHardware {
    void justStartService(Context context);

    void justStopService(Context context);

    void startService(Context context);

    void stopService(Context context);

    void addHgw(HgwBean hgwBean);

    void addHgw(HgwBean hgwBean, String sessionId);

    List<HgwBean> queryDev();

    void control(ControlRequest controlRequest, IResultCallback callback);

    @Deprecated
    void normalControl(NormalControlRequest request, IResultCallback callback);

    void deleteDev(String devId);

    void putHgwBean(String devId, HgwBean hgwBean);

    /**
     * Returns an HgwBean for the given device id, not an id.
     */
    HgwBean getDevId(String devId);

    void removeHgwBean(String devId);

    void setDevLocalOnlineStatusListener(ILocalOnlineStatusListener listener);

    void setDevDpMessageListener(ILocalDpMessageRespListener listener);

    void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener listener);

    /**
     * Find and config listeners each have a matching unregister call, which should pair with this
     * one.
     */
    void registerDevFindListener(IDeviceHardwareFindListener listener);

    void unRegisterDevFindListener(IDeviceHardwareFindListener listener);

    void registerDevConfigListener(IDeviceHardwareConfigListener listener);

    void unRegisterDevConfigListener(IDeviceHardwareConfigListener listener);

    void notifyDevConfigResult(String result);

    /**
     * Logs one request by its type, device id, result code and command number.
     */
    void hardwareLog(int requestType, String devId, int code, int cmd);
}
