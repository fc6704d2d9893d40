/*
 * Message lists are paged by offset and limit and filtered by MessageType, and can also be
 * filtered by source id. The device-alarm do-not-disturb switch and its periods are read and
 * changed here as well.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;

/**
 * The signed-in user's messages in the cloud.
 */
public interface ITuyaMessage {
    void getMessageListByMsgType(int offset, int limit, MessageType msgType, ITuyaDataCallback<MessageListBean> callback);

    void getMessageListByMsgSrcId(int offset, int limit, MessageType msgType, String msgSrcId, boolean hasNotRead, ITuyaDataCallback<MessageListBean> callback);

    void cancelAll();

    /** Whether do-not-disturb of device alarms is on. */
    void getDeviceDNDSetting(ITuyaDataCallback<Boolean> callback);

    /**
     * Answers the switch state as a Boolean through the callback.
     */
    void setDeviceDNDSetting(boolean open, ITuyaDataCallback<Boolean> callback);

    /** The do-not-disturb periods. */
    void getDNDList(ITuyaDataCallback<ArrayList<DeviceAlarmNotDisturbVO>> callback);

    /** The devices a period can cover. */
    void getDNDDeviceList(ITuyaDataCallback<ArrayList<NodisturbDevicesBean>> callback);

    /** Adds a period; answers its id. */
    void addDNDWithStartTime(String loops, String startTime, String endTime, String devIds, ITuyaDataCallback<Long> callback);

    /**
     * Changes a period by the id that addDNDWithStartTime answered. devIds is a single string, not
     * a list.
     */
    void modifyDNDWithTimerId(long id, String loops, String startTime, String endTime, String devIds, ITuyaDataCallback<Boolean> callback);

    void removeDNDWithTimerId(long id, ITuyaDataCallback<Boolean> callback);
}
