/*
 * Both bind calls take the home id, the device's token and a time-zone id, and report back through
 * a callback rather than a return value.
 */
package com.tuya.smart.deviceconfig.data.imodel;

import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;

/** Binds a device that is online by itself to a home: by its token (bindDevice) or as an NB-IoT device (bindNbDevice). */
public interface IDeviceBindModel {
    void bindDevice(long gid, String token, String timezoneId, IDataCallBack callBack);

    void bindNbDevice(long gid, String token, String timezoneId, IDataCallBack callBack);

    /** Cancels the requests. */
    void onDestroy();
}
